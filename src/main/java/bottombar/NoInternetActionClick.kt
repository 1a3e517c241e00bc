/*
 * The click asks the manager's noInternetSlot to hide the bar before it runs the action's
 * clickListener, so the hide is requested before the action does its own work.
 */
package bottombar

import android.view.View
import com.lanviren.taxi.passenger.widget.bottombar.BottomBarManager

/** The no-internet bar's action: hides the bar, then runs the action. */
class NoInternetActionClick(
    private val manager: BottomBarManager,
    private val bar: BottomBar,
    private val action: BottomBarManager.Action
) : View.OnClickListener {
    override fun onClick(view: View) {
        manager.noInternetSlot.hide(bar)
        action.clickListener.run()
    }
}
