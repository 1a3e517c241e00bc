/*
 * Draws a horizontal line under each row that a predicate selects. getItemOffsets and onDraw ask
 * the same predicate, so space is reserved exactly where a line is painted.
 */
package decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider line of the given thickness and colour under each row that [hasDivider] accepts (it gets
 * the list and the row's adapter position), inset by [inset] at both ends.
 */
open class ItemDecoration(
    context: Context,
    @DimenRes thickness: Int,
    @DimenRes inset: Int,
    color: Int,
    private val hasDivider: (RecyclerView, Int) -> Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * getDimensionPixelSize rounds the size and keeps a nonzero size at least 1px.
     * getDimensionPixelOffset truncates the inset.
     */
    private val thickness = context.resources.getDimensionPixelSize(thickness)
    private val inset = context.resources.getDimensionPixelOffset(inset)
    private val paint = Paint().apply { this.color = color }

    private fun divides(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A row with NO_POSITION, such as one being removed, gets no line, and the predicate is
        // never asked about it.
        return position != RecyclerView.NO_POSITION && hasDivider(parent, position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap below a selected row equals the line's thickness. For example, a 1px line pushes
        // the next row down 1px, and onDraw paints into that gap.
        outRect.set(0, 0, 0, if (divides(view, parent)) thickness else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (divides(child, parent)) {
                // Adding translationY keeps the line under its row while item animations move the
                // row.
                val top = child.bottom.toFloat() + child.translationY
                c.drawRect(parent.paddingLeft + inset.toFloat(), top,
                    parent.width - parent.paddingRight - inset.toFloat(), top + thickness, paint)
            }
        }
    }
}
