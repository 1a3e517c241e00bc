/*
 * Another name for ShapeBuilder; both names build the same drawable.
 */
package shapes

typealias GradientDrawableBuilder = ShapeBuilder
