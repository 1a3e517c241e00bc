/*
 * Maps each route point kind to a drawable resource id and loads that drawable for a given
 * context. @JvmStatic lets Java call getIcon directly on RouteIcons.
 */
package icons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.qvota.client.R

/** The icons of the points of a route. */
object RouteIcons {
    enum class RouteIconType(val icon: Int) {
        PICKUP(R.drawable.ic_route_pickup),
        DESTINATION(R.drawable.ic_route_destination)
    }

    @JvmStatic
    fun getIcon(type: RouteIconType, context: Context): Drawable? = ContextCompat.getDrawable(context, type.icon)
}
