/*
 * Sets the activity's hasAnimatedBottomPanel flag first, then offsets the panel and animates it
 * back to its laid-out place.
 */
package passengerui

import android.view.View
import com.lanviren.taxi.passenger.view.PassengerMainActivity

/**
 * Run once before the bottom panel is drawn: slides the panel up from one full height below its
 * place, and marks the activity's panel as animated so it slides in only once.
 */
class BottomPanelAnimation(
    private val view: View,
    private val panel: View,
    private val activity: PassengerMainActivity
) : Runnable {
    override fun run() {
        activity.hasAnimatedBottomPanel = true
        // The offset uses view's height, not the panel's. With view 600 px tall, the panel starts
        // 600 px lower and animates to 0 over the default duration.
        panel.translationY = view.height.toFloat()
        panel.animate().translationY(0f).start()
    }
}
