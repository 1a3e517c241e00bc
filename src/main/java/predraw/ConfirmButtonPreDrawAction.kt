/*
 * Sets the activity's isAnimationDisabled flag before animating, then moves the button from below
 * into its place.
 */
package predraw

import android.view.View
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity

/**
 * Run once before the confirm button is drawn: slides the button up from one full height below
 * its place, and disables the animation so it plays only once.
 */
class ConfirmButtonPreDrawAction(
    private val view: View,
    private val activity: PassengerSelectOnMapActivity,
    private val button: View
) : Runnable {
    override fun run() {
        activity.isAnimationDisabled = true
        // The offset uses view's height. For a view 1920 px tall, the button starts 1920 px down
        // and slides to 0.
        button.translationY = view.height.toFloat()
        button.animate().translationY(0f).start()
    }
}
