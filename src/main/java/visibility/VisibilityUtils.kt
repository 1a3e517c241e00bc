/*
 * Hidden views use GONE, so they take no layout space.
 */
package visibility

import android.view.View

object VisibilityUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
