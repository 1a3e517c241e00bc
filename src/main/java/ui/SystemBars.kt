/*
 * Switches the colour of the status bar icons through WindowInsetsControllerCompat.
 */
package ui

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

object SystemBars {
    /** Light (white) status bar icons for a dark bar, or dark ones for a light bar. */
    @JvmStatic
    fun setLightStatusBarIcons(activity: Activity, light: Boolean) {
        // A light appearance means dark icons, so light icons need the flag set to false.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !light
    }
}
