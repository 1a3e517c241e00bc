/*
 * Shares the activity's isFirstLayout flag with the activity and passes the pickup card's bottom
 * edge to the map fragment as the map's top padding. The flag is read on every layout and set
 * after each padding update.
 */
package listeners

import android.view.View
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity

/**
 * Keeps the map's content clear of the pickup card: on the card's first layout, and whenever its
 * bottom moves, the map's top padding is set to the card's bottom.
 */
class PickupLayoutListener(private val activity: PassengerOrderSummaryActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // While isFirstLayout is false, every layout pads the map. Once it is true, a layout that
        // leaves the bottom unchanged (480 to 480) is skipped. A layout that moves it (480 to 520)
        // repads the map to 520.
        if (activity.isFirstLayout && bottom == oldBottom) return
        activity.isFirstLayout = true
        activity.mapFragment.setMapPadding(0, bottom, 0, 0)
    }
}
