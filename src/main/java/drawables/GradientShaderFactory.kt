/*
 * ShapeDrawable calls resize when its size changes. It gets a vertical gradient over the full
 * height, with colours spaced evenly because positions is null and the end colours clamped beyond.
 */
package drawables

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable

/** Fills a shape drawable with a top-to-bottom gradient of the given colours. */
open class GradientShaderFactory(private val colors: IntArray) : ShapeDrawable.ShaderFactory() {
    override fun resize(width: Int, height: Int): Shader =
        LinearGradient(0f, 0f, 0f, height.toFloat(), colors, null, Shader.TileMode.CLAMP)
}
