/*
 * Configures one GradientDrawable in place. Every call changes that same drawable, which callers
 * take from the drawable field.
 */
package shapes

import android.graphics.drawable.GradientDrawable

/** Builds a GradientDrawable shape: fill colour, corner radii and stroke. */
class ShapeBuilder @JvmOverloads constructor(shape: Int = GradientDrawable.RECTANGLE) {
    @JvmField
    val drawable = GradientDrawable().apply { this.shape = shape }

    fun setSolidColor(color: Int) = drawable.setColor(color)

    fun setFillColor(color: Int) = setSolidColor(color)

    fun color(color: Int) = setSolidColor(color)

    fun setCornerRadii(radii: FloatArray) {
        // GradientDrawable reads eight values, an x and a y radius per corner, starting at
        // top-left and going clockwise.
        drawable.cornerRadii = radii
    }

    fun cornerRadii(radii: FloatArray) = setCornerRadii(radii)

    fun stroke(width: Int, color: Int) = drawable.setStroke(width, color)
}
