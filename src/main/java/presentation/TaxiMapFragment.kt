/*
 * Hosts a MapView and turns what its GoogleMap reports into the screen's callbacks. onCreateView
 * creates the MapView and asks for the map. Until onMapReady stores the map, padding and
 * controller requests are kept in fields, and onMapReady then applies and replays them. Camera
 * events pass through report to the MapEvent and MapState listeners, and an idle camera also sends
 * its centre to the MapData consumer. The lifecycle overrides forward to the MapView, and
 * onDestroyView drops both the view and the map, so later requests are buffered again.
 */
package presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import map.MapState
import mapevents.MapEvent
import maps.MapData
import mapview.MapController
import java.util.function.Consumer

/**
 * The map of the map screens: a Google Play services MapView, and what it reports handed to the
 * screen's consumers.
 *
 * Google Play services draw the map; they are absent where Robolectric hosts the app, so there the
 * MapView shows Play services' own fallback text and never hands over a GoogleMap: the consumers,
 * buttons and padding are kept and wired, and reach the map only on a device that has it.
 */
class TaxiMapFragment : Fragment() {
    private var mapView: MapView? = null
    private var map: GoogleMap? = null
    /**
     * Consumers that asked for the controller before a map existed. onMapReady runs them in order
     * and empties the list.
     */
    private val pending = ArrayList<Consumer<MapController>>()
    /**
     * The last padding asked for, as left, top, right, bottom, kept so that a map arriving later
     * still gets it.
     */
    private var padding = intArrayOf(0, 0, 0, 0)
    private var stateListener: Consumer<MapState>? = null
    private var dataConsumer: Consumer<MapData>? = null

    /** Gets the map's events: camera moves and stops, location button clicks. */
    @JvmField
    var listener: Consumer<MapEvent>? = null

    /**
     * The only handle consumers get on the map. Each call goes through map?, so with no map it
     * does nothing.
     */
    private val controller = object : MapController {
        override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).also {
            mapView = it
            // Restores the MapView from its own bundle stored under MAP_STATE. On a fresh start
            // there is none, and null is passed.
            it.onCreate(savedInstanceState?.getBundle(MAP_STATE))
            it.getMapAsync(::onMapReady)
        }

    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Applies padding set before the map was ready. For example, an earlier setMapPadding(0,
        // 0, 0, 300) gives the map a 300 px bottom inset now.
        googleMap.setPadding(padding[0], padding[1], padding[2], padding[3])
        // A move start reports moving = true and an idle camera reports moving = false, so
        // MapState listeners see each move begin and end.
        googleMap.setOnCameraMoveStartedListener { report(MapEvent.Type.MOVE_STARTED, true) }
        googleMap.setOnCameraIdleListener {
            report(MapEvent.Type.IDLE, false)
            val target = googleMap.cameraPosition.target
            dataConsumer?.accept(MapData(target.latitude, target.longitude))
        }
        // Buffered consumers run once, in the order they asked, and the list is then cleared so
        // none of them runs twice.
        pending.forEach { it.accept(controller) }
        pending.clear()
    }

    /**
     * Reads the camera at the moment of the event and sends the same point to both listeners. A
     * listener that is null is skipped.
     */
    private fun report(type: MapEvent.Type, moving: Boolean) {
        val camera = map?.cameraPosition
        // With no map, for example when the location button is clicked before onMapReady, the
        // point is 0.0, 0.0 and the zoom is 0.
        val latitude = camera?.target?.latitude ?: 0.0
        val longitude = camera?.target?.longitude ?: 0.0
        listener?.accept(MapEvent(type, latitude, longitude))
        stateListener?.accept(MapState(latitude, longitude, camera?.zoom ?: 0f, moving))
    }

    /** Runs the consumer with the map's controller, now or once the map is ready. */
    fun withMap(consumer: Consumer<MapController>) {
        // With the map ready, the consumer runs at once on the caller's thread. Otherwise it waits
        // in pending.
        if (map != null) consumer.accept(controller) else pending.add(consumer)
    }

    /** A click on the button is reported to the listener as a MY_LOCATION event. */
    fun setMyLocationButton(button: View) {
        button.setOnClickListener { report(MapEvent.Type.MY_LOCATION, false) }
    }

    /**
     * setLocationButton and setLocationView are other names for setMyLocationButton.
     */
    fun setLocationButton(button: View) = setMyLocationButton(button)

    fun setLocationView(button: View) = setMyLocationButton(button)

    fun setOnMapEventListener(listener: Consumer<MapEvent>?) {
        this.listener = listener
    }

    fun setListener(listener: Consumer<MapState>?) {
        stateListener = listener
    }

    fun setMapDataConsumer(consumer: Consumer<MapData>?) {
        dataConsumer = consumer
    }

    /** Keeps the map's content clear of the views over it. */
    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
        // The padding is always stored. It reaches the map at once only if one exists; otherwise
        // onMapReady applies it.
        map?.setPadding(left, top, right, bottom)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // Pause and stop reach the MapView before the fragment's own handling, the reverse of the
        // order used by start and resume.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView saves into its own bundle, nested under MAP_STATE, which onCreateView reads
        // back.
        mapView?.let { outState.putBundle(MAP_STATE, Bundle().also(it::onSaveInstanceState)) }
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        // With map cleared, withMap buffers again and report falls back to zeros until a new
        // view's map is ready.
        map = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    private companion object {
        const val MAP_STATE = "map_state"
    }
}
