/*
 * Finishes setting up a BaseListAdapter on its RecyclerView during construction. It sets the
 * layout manager, fixed size and decoration, installs itself as the adapter, and adds swipe
 * handling chosen by the kind of factory. The secondary constructors find the RecyclerView by id
 * in an activity; the orientation one builds a LinearLayoutManager that is not reversed.
 */
package lists

import adapters.ViewHolderFactory
import android.app.Activity
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A list set up on its RecyclerView: layout manager (vertical by default) and decoration. */
open class ListAdapter<T> @JvmOverloads constructor(
    recyclerView: RecyclerView,
    factory: ViewHolderFactory,
    layoutManager: RecyclerView.LayoutManager? = null,
    hasFixedSize: Boolean = false,
    decoration: RecyclerView.ItemDecoration? = null
) : BaseListAdapter<T>(recyclerView, factory) {

    init {
        // A RecyclerView with no layout manager lays out no rows, so a vertical
        // LinearLayoutManager is the default.
        recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(hasFixedSize)
        decoration?.let(recyclerView::addItemDecoration)
        recyclerView.adapter = this
        if (factory is factories.RemovableViewFactory) SwipeToRemove.attach(this, factory)
        // The two checks are independent, so a factory of both kinds attaches two touch helpers to
        // the same RecyclerView.
        if (factory is adapters.SwipeViewHolderFactory) androidx.recyclerview.widget.ItemTouchHelper(swipe.SwipeCallback(factory)).attachToRecyclerView(recyclerView)
    }

    /**
     * findViewById must find a RecyclerView with this id; a null passed on to the primary
     * constructor's non-null parameter throws.
     */
    @JvmOverloads
    constructor(
        activity: Activity,
        @IdRes id: Int,
        factory: ViewHolderFactory,
        layoutManager: RecyclerView.LayoutManager? = null,
        hasFixedSize: Boolean = false,
        decoration: RecyclerView.ItemDecoration? = null
    ) : this(activity.findViewById<RecyclerView>(id), factory, layoutManager, hasFixedSize, decoration)

    /** A linear list in the given orientation (LinearLayoutManager.HORIZONTAL or VERTICAL). */
    @JvmOverloads
    constructor(
        activity: Activity,
        @IdRes id: Int,
        factory: ViewHolderFactory,
        orientation: Int,
        hasFixedSize: Boolean = false,
        spacing: RecyclerView.ItemDecoration? = null
    ) : this(activity.findViewById<RecyclerView>(id), factory, LinearLayoutManager(activity, orientation, false), hasFixedSize, spacing)
}
