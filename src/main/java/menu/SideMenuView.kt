package menu

import passengerui.SideMenu

/** A screen with the side menu. */
interface SideMenuView {
    val sideMenu: SideMenu
}
