/*
 * A Runnable that opens the view's side menu each time it runs.
 */
package actions

import mainscreen.MainView

/** Opens the screen's side menu. */
class OpenSideMenuAction(private val view: MainView) : Runnable {
    override fun run() = view.sideMenuView().open()
}
