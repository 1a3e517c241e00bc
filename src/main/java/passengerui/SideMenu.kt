package passengerui

import android.app.Activity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.qvota.client.R

/** The side menu: the drawer R.id.side_menu_drawer of the activity's DrawerLayout. */
class SideMenu(private val activity: Activity) {
    private val drawer: View get() = activity.findViewById(R.id.side_menu_drawer)

    fun open() = (drawer.parent as DrawerLayout).openDrawer(drawer)

    fun close() = (drawer.parent as DrawerLayout).closeDrawer(drawer)
}
