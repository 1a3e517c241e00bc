/*
 * Forwards edge-to-edge drawing to ViewUtils.setEdgeToEdge.
 */
package uiutils

import android.app.Activity
import ui.ViewUtils

object ActivityUtils {
    @JvmStatic
    fun setEdgeToEdge(activity: Activity, edgeToEdge: Boolean) = ViewUtils.setEdgeToEdge(activity, edgeToEdge)
}
