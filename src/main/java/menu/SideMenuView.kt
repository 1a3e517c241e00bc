/*
 * Implemented by SideMenu, which opens and closes a DrawerLayout drawer.
 */
package menu

/** The side menu, opened and closed by its screen. */
interface SideMenuView {
    fun open()

    fun close()
}
