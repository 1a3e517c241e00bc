/*
 * Picks two palettes from the app theme: the brand palette as primary and the accent palette as
 * discount.
 */
package appearance

import android.content.Context
import theme.AppTheme

class Appearance(theme: AppTheme) {
    val primary = theme.brandPalette
    val discount = theme.accentPalette

    companion object {
        fun of(context: Context) = Appearance(AppTheme.from(context))
    }
}
