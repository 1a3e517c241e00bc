/*
 * A screen's bottom bar lets the screen hide it and show a no-internet message, whose action text,
 * click listener and delayed callback may each be null. It also gives the bar's progress
 * controller and its presenter, which may be absent.
 */
package host

import viewcontract.BottomBarController
import viewcontract.BottomBarPresenter

/** A screen with a bottom bar: the no-internet message and the progress bar. */
interface BottomBarHost {
    fun hideBottomBar()

    fun showNoInternet(errorMessage: String, actionText: String?, clickListener: Runnable?, delayedCallback: Runnable?)

    fun progressController(): BottomBarController

    fun getBottomBarPresenter(): BottomBarPresenter?
}
