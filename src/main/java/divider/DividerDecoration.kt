/*
 * Supplies ItemDecoration's line predicate from a DividerStyle.
 */
package divider

import android.content.Context
import androidx.annotation.DimenRes
import decorations.ItemDecoration

/** Divider lines between the rows of a list, as [style] places them. */
class DividerDecoration(context: Context, @DimenRes thickness: Int, @DimenRes inset: Int, color: Int, style: DividerStyle) :
    ItemDecoration(context, thickness, inset, color, { parent, position ->
        when (style) {
            // With 5 rows, positions 0 to 3 qualify, so no line follows the last row. A missing
            // adapter counts as 0 rows, so no row qualifies.
            DividerStyle.DEFAULT -> position < (parent.adapter?.itemCount ?: 0) - 1
        }
    })
