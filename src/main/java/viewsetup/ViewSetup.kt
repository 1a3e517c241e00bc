/*
 * Marking the view clickable lets it take press states and clicks.
 */
package viewsetup

import android.view.View

object ViewSetup {
    /** Makes a custom view act as a button: it takes clicks. */
    @JvmStatic
    fun setup(view: View) {
        view.isClickable = true
    }
}
