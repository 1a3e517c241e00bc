/*
 * Keeps two independent slots, each holding at most one attached BottomBar. show detaches the
 * current bar and runs its onHidden before it attaches the new bar and runs onShown.
 */
package com.lanviren.taxi.passenger.widget.bottombar

import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bottombar.BottomBar

/** The bottom bars of a screen: one slot for the no-internet message, one for the progress. */
class BottomBarManager(val layout: CoordinatorLayout, private val activity: Activity) {
    val noInternetSlot = Slot()
    val progressSlot = Slot()

    class Action(val text: String, val clickListener: Runnable)

    /** Shows one bar at a time; a new bar replaces the one shown. */
    inner class Slot {
        var bar: BottomBar? = null
            private set
        private var onHidden: Runnable? = null

        fun show(bar: BottomBar, onShown: Runnable? = null, onHidden: Runnable? = null) {
            // Once the activity is finishing, show attaches nothing and skips onShown.
            if (activity.isFinishing) return
            hide()
            this.bar = bar
            this.onHidden = onHidden
            bar.attach()
            onShown?.run()
        }

        fun hide() {
            val shown = bar ?: return
            // The slot is cleared before detach and onHidden run, so a hide call reached again
            // from them returns at once.
            bar = null
            shown.detach()
            onHidden?.run()
            onHidden = null
        }

        /** Hides the bar only if it is the one shown. */
        fun hide(bar: BottomBar) {
            // The comparison is by identity, so a caller holding a replaced bar cannot hide the
            // newer one.
            if (this.bar === bar) hide()
        }
    }
}
