/*
 * Prepares a list row's MapView without saved state and calls onUpdate whenever the map's camera
 * stops moving, once the map is ready.
 */
package widgets

import com.google.android.gms.maps.MapView
import viewreset.ResettableView

/** The map of a list row. [onUpdate] runs each time the map settles after an update. */
class MapHolder(val mapView: MapView) : ResettableView {
    @JvmField
    var onUpdate: (() -> Unit)? = null

    init {
        mapView.onCreate(null)
        mapView.getMapAsync { map -> map.setOnCameraIdleListener { onUpdate?.invoke() } }
    }
}
