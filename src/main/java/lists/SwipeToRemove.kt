/*
 * An ItemTouchHelper callback that removes a row from its BaseListAdapter when the row is swiped
 * left or right. It paints the factory's background in the gap the row leaves. Dragging is off: no
 * drag directions are given and onMove refuses. list.enabled is read at every swipe check, so
 * turning the list off stops new swipes at once.
 */
package lists

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import factories.RemovableViewFactory

/**
 * Lets the rows of a list be removed by a swipe to either side, while the list is enabled; the
 * factory's remove background shows in the space the row leaves.
 */
class SwipeToRemove(
    private val list: BaseListAdapter<*>,
    private val factory: RemovableViewFactory
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    /**
     * The background is fetched on the first swipe drawn and then reused, bounds included, for the
     * life of this callback.
     */
    private val background: Drawable by lazy { factory.removeBackground() }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        if (list.enabled) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // list.remove drops the item and notifies its removal. A holder that no longer has an
        // adapter position is ignored.
        if (position != RecyclerView.NO_POSITION) list.remove(position)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Only a swipe with a real offset paints. The background is drawn before super moves the
        // row, so the row is drawn over it.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0f) drawBehind(c, viewHolder.itemView, dX, background)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    companion object {
        /** Draws the background in the space a row swiped by dX uncovers. */
        @JvmStatic
        fun drawBehind(c: Canvas, row: View, dX: Float, background: Drawable) {
            val left = if (dX > 0) row.left else row.right + dX.toInt()
            // For a row spanning 0 to 1080, dX = 300 gives bounds 0 to 300, and dX = -300 gives
            // bounds 780 to 1080.
            val right = if (dX > 0) row.left + dX.toInt() else row.right
            background.setBounds(left, row.top, right, row.bottom)
            background.draw(c)
        }

        /** Attaches the swipe to the list's RecyclerView. */
        @JvmStatic
        fun attach(list: BaseListAdapter<*>, factory: RemovableViewFactory) =
            ItemTouchHelper(SwipeToRemove(list, factory)).attachToRecyclerView(list.recyclerView)
    }
}
