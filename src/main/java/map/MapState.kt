package map

/** The camera of the map: its target and zoom, and whether it is moving. */
class MapState(val latitude: Double, val longitude: Double, val zoom: Float, val moving: Boolean)
