/*
 * Exposes the theme's technical palette as contours. from and get each build a new AppTheme from
 * the context's resources.
 */
package theme

import android.content.Context

/** The theme palettes as the list decorations and row backgrounds look them up. */
class DependencyContainer(theme: AppTheme) {
    @JvmField
    val contours = theme.colors

    companion object {
        fun from(context: Context) = DependencyContainer(AppTheme.from(context))

        fun get(context: Context) = from(context)
    }
}
