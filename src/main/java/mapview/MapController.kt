/*
 * The only thing a presenter can do to the map here is move its camera.
 */
package mapview

interface MapController {
    /** Centres the map on the point. */
    fun moveCamera(latitude: Double, longitude: Double, zoom: Float)
}
