/*
 * Reads the four colour palettes and the primary text colour from resources into a new AppTheme on
 * every lookup. from, get and Registry.forContext each build a new instance, so nothing is cached
 * between calls.
 */
package theme

import android.content.Context
import androidx.core.content.ContextCompat
import com.qvota.client.R

/** The app's colours: the base (neutral), brand, technical (contours and fills) and accent palettes. */
class AppTheme private constructor(context: Context) {
    val basePalette = Palette(context, R.array.palette_base)
    val brandPalette = Palette(context, R.array.palette_brand)

    /**
     * The technical palette, exposed as a Java field and again through colors().
     */
    @JvmField
    val colors = Palette(context, R.array.palette_technical)
    val accentPalette = Palette(context, R.array.palette_accent)
    /**
     * The colour resource technical_1, resolved for this context.
     */
    val primaryTextColor = ContextCompat.getColor(context, R.color.technical_1)

    fun colors() = colors

    class Registry {
        fun forContext(context: Context) = from(context)
    }

    companion object {
        @JvmField
        val registry = Registry()

        @JvmStatic
        fun from(context: Context) = AppTheme(context)

        fun get(context: Context) = from(context)
    }
}
