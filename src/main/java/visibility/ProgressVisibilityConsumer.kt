/*
 * Turns a state number into the bar-shown flag for the controller's consumer, tagged with this
 * instance's reason.
 */
package visibility

import bottombar.ProgressBottomBarController

/** Hands the controller's visibility consumer the progress reason and whether its bar shows (state 0). */
class ProgressVisibilityConsumer(private val controller: ProgressBottomBarController, private val reason: Int) {
    fun accept(state: Int) {
        // State 0 counts as shown and any other state as hidden. With no consumer set, nothing is
        // called.
        controller.visibilityConsumer?.accept(reason, state == 0)
    }
}
