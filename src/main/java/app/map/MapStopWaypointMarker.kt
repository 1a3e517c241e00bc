/*
 * Inflates the stop waypoint marker layout without a parent and keeps its root and label so
 * callers can fill them in.
 */
package app.map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.qvota.client.R

class MapStopWaypointMarker(context: Context) {
    val root = LayoutInflater.from(context).inflate(R.layout.map_stop_waypoint_marker, null) as ViewGroup
    val text = root.findViewById<TextView>(R.id.map_stop_waypoint_marker_text)
}
