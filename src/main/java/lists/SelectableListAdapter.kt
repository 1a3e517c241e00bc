/*
 * Keeps one selected position beside the rows of a ListAdapter. A click listener, set once per
 * holder in onCreateViewHolder, calls select. select rebinds the old and the new row.
 * onBindViewHolder then marks each bound row by comparing its position with selectedPosition. The
 * selection listener hears only clicks; a call to select from code does not reach it.
 */
package lists

import adapters.ViewHolderFactory
import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import selection.Selectable
import java.util.function.Consumer

/**
 * A list with one selected row. A click on a row selects it (while the list is enabled and
 * autoSelectEnabled); the selected row's view is marked selected, and a [Selectable] row is told.
 */
open class SelectableListAdapter<T> @JvmOverloads constructor(
    recyclerView: RecyclerView,
    factory: ViewHolderFactory,
    layoutManager: RecyclerView.LayoutManager? = null,
    private val scrollToSelected: Boolean = false,
    decoration: RecyclerView.ItemDecoration? = null
) : ListAdapter<T>(recyclerView, factory, layoutManager, false, decoration) {

    @JvmOverloads
    constructor(
        activity: Activity,
        @IdRes id: Int,
        factory: ViewHolderFactory,
        layoutManager: RecyclerView.LayoutManager? = null,
        scrollToSelected: Boolean = false,
        decoration: RecyclerView.ItemDecoration? = null
    ) : this(activity.findViewById<RecyclerView>(id), factory, layoutManager, scrollToSelected, decoration)

    /** A linear list in the given orientation (LinearLayoutManager.HORIZONTAL or VERTICAL). */
    @JvmOverloads
    constructor(
        activity: Activity,
        @IdRes id: Int,
        factory: ViewHolderFactory,
        orientation: Int,
        scrollToSelected: Boolean = false,
        spacing: RecyclerView.ItemDecoration? = null
    ) : this(activity.findViewById<RecyclerView>(id), factory, LinearLayoutManager(activity, orientation, false), scrollToSelected, spacing)

    /** While false, no row is marked selected. */
    @JvmField
    var selectable = true

    /** While false, a click does not select its row. */
    @JvmField
    var autoSelectEnabled = true

    /**
     * NO_POSITION (-1) means nothing is selected, and select(NO_POSITION) clears the selection.
     * The selection is a position, not an item. Adding or removing rows above it leaves it on
     * whichever row now has that index.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    private var selectionListener: Consumer<Int>? = null

    /** Padding at both ends of the list, which scrolls under it. */
    var horizontalPadding: Int = 0
        set(value) {
            field = value
            recyclerView.clipToPadding = false
            // Setting clipToPadding to false lets rows scroll into the padding. Only the start and
            // end padding change; top and bottom are kept.
            recyclerView.setPaddingRelative(value, recyclerView.paddingTop, value, recyclerView.paddingBottom)
        }

    /** The listener gets the position of each row selected by a click. */
    fun setSelectionListener(listener: Consumer<Int>?) {
        selectionListener = listener
    }

    /**
     * Going from 2 to 5 rebinds rows 2 and 5, and scrolls to 5 when scrollToSelected is set.
     * Selecting the same position again rebinds it again. The position is not checked against the
     * item count.
     */
    fun select(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position)
            if (scrollToSelected) recyclerView.smoothScrollToPosition(position)
        }
    }

    /** The row is marked first, so a selection that its binder sets stands. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With selectable false, every row shows unselected but selectedPosition is kept. Changing
        // the flag notifies nothing, so rows show the change only when next bound.
        val selected = selectable && position == selectedPosition
        holder.itemView.isSelected = selected
        (holder as? Selectable)?.setSelected(selected)
        super.onBindViewHolder(holder, position)
    }

    /** Set once, so a row binder that binds its own click on the row's view replaces it. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        super.onCreateViewHolder(parent, viewType).also { holder ->
            holder.itemView.setOnClickListener {
                // The position is read at click time, so it follows rows that moved since the
                // holder was made. A click during a pending removal gives NO_POSITION and is
                // ignored.
                val clicked = holder.bindingAdapterPosition
                if (enabled && autoSelectEnabled && clicked != RecyclerView.NO_POSITION) {
                    select(clicked)
                    // The listener runs after select, with the same position; a click on the row
                    // already selected still reaches it.
                    selectionListener?.accept(clicked)
                }
            }
        }
}
