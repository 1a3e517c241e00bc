/*
 * radius stays null until a caller stores the first value read.
 */
package shape

/** The wallet card corner radius, read once and shared by all cards and buttons. */
object CornerRadiusCache {
    var radius: Float? = null

    class GradientShaderFactory(colors: IntArray) : drawables.GradientShaderFactory(colors)
}
