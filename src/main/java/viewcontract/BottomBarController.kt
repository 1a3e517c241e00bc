/*
 * The contract for a bottom bar that shows a progress message. The reason passed to showProgress
 * is the one the visibility consumer receives.
 */
package viewcontract

import java.util.function.BiConsumer

interface BottomBarController {
    /** Shows the progress bar with the message, or hides it when the message is null. */
    fun showProgress(message: String?, reason: Int, actAsSos: Boolean)

    fun setVisible(visible: Boolean)

    fun setEnabled(enabled: Boolean)

    /** The consumer gets the reason of the progress and whether its bar is now shown. */
    fun setVisibilityConsumer(consumer: BiConsumer<Int, Boolean>)
}
