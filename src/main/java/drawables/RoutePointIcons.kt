/*
 * Maps route point A or B to its drawable resource and loads it through ContextCompat for the
 * caller's context.
 */
package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.qvota.client.R

/** The icons of the route's points: A the pickup, B the destination. */
object RoutePointIcons {
    enum class Point { A, B }

    @JvmStatic
    fun drawable(point: Point, context: Context): Drawable = ContextCompat.getDrawable(
        context,
        when (point) {
            Point.A -> R.drawable.route_point_a
            Point.B -> R.drawable.route_point_b
        }
    )!!
}
