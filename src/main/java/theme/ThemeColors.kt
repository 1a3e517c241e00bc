/*
 * Picks colours out of an AppTheme: info is accent entry 2, negative is accent entry 1, and
 * palette is the base palette. The static helpers build a new AppTheme on each call, and
 * contentColor and textColor return the same colour.
 */
package theme

import android.content.Context

/** Colour lookups of the app theme for texts, content and statuses. */
class ThemeColors(private val theme: AppTheme) {
    val palette get() = theme.basePalette

    fun info() = theme.accentPalette.color(2)

    fun negative() = theme.accentPalette.color(1)

    companion object {
        @JvmStatic
        fun fromContext(context: Context) = ThemeColors(AppTheme.from(context))

        @JvmStatic
        fun contentColor(context: Context) = AppTheme.from(context).primaryTextColor

        @JvmStatic
        fun textColor(context: Context) = AppTheme.from(context).primaryTextColor
    }
}
