package maps

/** The point at the map's centre, where the camera stopped. */
class MapData(val latitude: Double, val longitude: Double)
