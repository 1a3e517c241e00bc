/*
 * Button text takes the same primary text colour as ThemeColors.textColor.
 */
package theme

import android.content.Context

object ButtonColors {
    @JvmStatic
    fun textColor(context: Context) = ThemeColors.textColor(context)
}
