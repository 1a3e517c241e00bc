/*
 * Shows or hides a progress bar in the BottomBarManager's progressSlot. A non-null message is
 * inflated into a progress layout and wrapped in a BottomBar. When asked to act as SOS, the bar is
 * placed where the SOS button sits. Shown and hidden events reach a ProgressVisibilityConsumer
 * built for the given reason.
 */
package bottombar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanviren.taxi.passenger.widget.bottombar.BottomBarManager
import com.lanviren.taxi.passenger.widget.bottombar.layout.ProgressBottomBarLayout
import com.qvota.client.R
import java.util.function.BiConsumer
import viewcontract.BottomBarController
import visibility.ProgressVisibilityConsumer

class ProgressBottomBarController(private val bottomBarManager: BottomBarManager): BottomBarController {

    override fun showProgress(message: String?, reason: Int, actAsSos: Boolean) {
        // A null message means hide, and reason and actAsSos are then ignored.
        if (message == null) {
            bottomBarManager.progressSlot.hide()
        } else {
            // The two notifiers below share this consumer and differ only in their second
            // argument: 0 for onShown and 1 for onHidden.
            val visibilityConsumer = ProgressVisibilityConsumer(this, reason)
            val layout = LayoutInflater.from(bottomBarManager.layout.context)
                .inflate(R.layout.progress_bottom_bar_layout, bottomBarManager.layout, false) as ProgressBottomBarLayout
            layout.setText(message)
            val bar = BottomBar(bottomBarManager.layout, layout, true)
            if (actAsSos) {
                val sosButton: View? = bottomBarManager.layout.findViewById(R.id.sos_button)
                // The SOS button's params are reused only if they are CoordinatorLayout params.
                // With no button, or with another params type, the bar gets full-size params and a
                // new placeholder FrameLayout.
                if (sosButton != null && sosButton.layoutParams is CoordinatorLayout.LayoutParams) {
                    // Take the place of the SOS button
                    bar.applyLayout(sosButton.layoutParams as CoordinatorLayout.LayoutParams, null)
                } else {
                    val placeholder = FrameLayout(bottomBarManager.layout.context)
                    // A generated id cannot clash with ids already used in the layout.
                    placeholder.id = View.generateViewId()
                    bar.applyLayout(CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placeholder)
                }
            }
            bottomBarManager.progressSlot.show(
                bar,
                onShown = VisibilityNotifier(visibilityConsumer, 0),
                onHidden = VisibilityNotifier(visibilityConsumer, 1)
            )
        }
    }

    /**
     * Holds what setVisibilityConsumer hands over; showProgress builds its own consumer and does
     * not read this field.
     */
    @JvmField
    var visibilityConsumer: BiConsumer<Int, Boolean>? = null

    override fun setVisible(visible: Boolean) {

    }

    override fun setEnabled(enabled: Boolean) {

    }

    override fun setVisibilityConsumer(consumer: BiConsumer<Int, Boolean>) {
        visibilityConsumer = consumer
    }
}
