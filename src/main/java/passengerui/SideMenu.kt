/*
 * Implements SideMenuView over the drawer view found in the activity at construction.
 */
package passengerui

import android.app.Activity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.qvota.client.R
import menu.SideMenuView

/** The side menu of a screen: the side_menu_drawer view, the drawer of its parent DrawerLayout. */
class SideMenu(activity: Activity) : SideMenuView {
    private val menu: View = activity.findViewById(R.id.side_menu_drawer)
    /**
     * The cast needs the drawer view's direct parent to be a DrawerLayout; otherwise construction
     * throws ClassCastException.
     */
    private val drawer = menu.parent as DrawerLayout

    override fun open() = drawer.openDrawer(menu)

    override fun close() = drawer.closeDrawer(menu)
}
