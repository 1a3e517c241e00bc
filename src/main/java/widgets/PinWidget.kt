/*
 * Implements MapController by forwarding camera moves to the map fragment held by the activity;
 * the bound pin view itself is never changed by a move.
 */
package widgets

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import binders.ViewBinder
import com.qvota.client.R
import mapview.MapController
import presentation.TaxiMapFragment

/** The pin at the centre of the map: moving the camera puts the point under the pin. */
class PinWidget(private val activity: FragmentActivity, @IdRes id: Int) : ViewBinder<View>(activity, id), MapController {
    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        // The cast throws if no fragment has this id or it is of another type.
        val map = activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
        map.withMap { it.moveCamera(latitude, longitude, zoom) }
    }
}
