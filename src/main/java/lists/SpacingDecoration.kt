/*
 * Sets item offsets for a LinearLayoutManager list. The first row gets edge before it, every other
 * row gets spacing before it, and the last row gets edge after it. Both sizes are turned into
 * pixels once, when the decoration is built.
 */
package lists

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the rows of a linear list (spacing), and before the first and after the last row
 * (edge, or spacing when no edge is given).
 */
class SpacingDecoration(resources: Resources, @DimenRes spacing: Int, @DimenRes edge: Int?) : RecyclerView.ItemDecoration() {
    private val spacing = resources.getDimensionPixelOffset(spacing)
    private val edge = if (edge != null) resources.getDimensionPixelOffset(edge) else this.spacing

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps the offsets already in
        // outRect.
        if (position == RecyclerView.NO_POSITION) return
        val start = if (position == 0) edge else spacing
        // With 3 rows, spacing 8 and edge 16: row 0 gets 16 before, row 1 gets 8 before, and row 2
        // gets 8 before and 16 after. A single row gets 16 on both sides.
        val end = if (position == state.itemCount - 1) edge else 0
        // A layout manager that is not a LinearLayoutManager counts as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        when {
            !horizontal -> outRect.set(0, start, 0, end)
            // In a right-to-left layout the start offset goes on the right, so the edge space
            // stays at the list's start.
            parent.layoutDirection == View.LAYOUT_DIRECTION_RTL -> outRect.set(end, 0, start, 0)
            else -> outRect.set(start, 0, end, 0)
        }
    }
}
