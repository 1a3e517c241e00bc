/*
 * Inflates the text marker layout without a parent and exposes its root, background image and two
 * text views, so callers can set them before they use the root.
 */
package app.map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.qvota.client.R

class MapTextMarker(context: Context) {
    val root = LayoutInflater.from(context).inflate(R.layout.map_text_marker, null) as ViewGroup
    val background = root.findViewById<AppCompatImageView>(R.id.map_text_marker_background)
    val text = root.findViewById<TextView>(R.id.map_text_marker_text)
    val secondaryText = root.findViewById<TextView>(R.id.map_text_marker_secondary_text)
}
