/*
 * Builds a new state-list background on each call. The corner radius is read from resources and
 * the colours from the context's AppTheme.
 */
package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import com.qvota.client.R
import shapes.ShapeBuilder
import theme.AppTheme

/** The rounded background of a chip button: brand colour when selected, a light fill otherwise. */
object ButtonBackground {
    @JvmStatic
    fun create(context: Context): Drawable {
        val radius = context.resources.getDimension(R.dimen.button_corner_radius)
        val theme = AppTheme.from(context)
        val builder = StateListDrawableBuilder()
        // The selected entry must come first. StateListDrawable uses the first match, and the
        // second entry, added with no states, matches everything.
        builder.add(shape(theme.brandPalette.color(2), radius), selected = true)
        builder.add(shape(theme.colors.color(6), radius))
        return builder.build()
    }

    private fun shape(color: Int, radius: Float) = ShapeBuilder().apply {
        setSolidColor(color)
        // Eight values give one x and y radius pair for each corner, so every corner gets the same
        // rounding.
        setCornerRadii(FloatArray(8) { radius })
    }.drawable
}
