/*
 * One class for every map report, each carrying a type and a point.
 */
package mapevents

/** What the map reports: the camera started moving or stopped at a target, or the location button was clicked. */
class MapEvent(val type: Type, val latitude: Double, val longitude: Double) {
    enum class Type { MOVE_STARTED, IDLE, MY_LOCATION }
}
