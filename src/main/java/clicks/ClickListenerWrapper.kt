/*
 * Turns a Runnable into a click listener; the clicked view is ignored.
 */
package clicks

import android.view.View

/** A click listener that runs the action. */
class ClickListenerWrapper(private val action: Runnable) : View.OnClickListener {
    override fun onClick(v: View) = action.run()
}
