/*
 * Tracks which networks are up through a ConnectivityManager callback registered at construction,
 * and drives the host's bottom bar from that set. detach unregisters the callback, which ends the
 * updates.
 */
package presenters

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import com.qvota.client.R
import host.BottomBarHost
import viewcontract.BottomBarPresenter

/** Shows the no-internet bar while the device has no network, and hides it when one returns. */
class BottomBarPresenterImpl(context: Context, private val host: BottomBarHost) : BottomBarPresenter {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val message = context.getString(R.string.no_internet)
    private val handler = Handler(Looper.getMainLooper())

    /** The networks that are up; touched on the main thread only. */
    private val networks = HashSet<Network>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Network callbacks run on a ConnectivityManager thread, so each change is posted to
            // the main looper. That keeps networks and the host calls on one thread.
            handler.post {
                networks.add(network)
                host.hideBottomBar()
            }
        }

        override fun onLost(network: Network) {
            handler.post {
                networks.remove(network)
                // The bar shows only when the last known network is lost. With Wi-Fi and mobile
                // both up, losing Wi-Fi leaves one entry, so nothing shows.
                if (networks.isEmpty()) host.showNoInternet(message, null, null, null)
            }
        }
    }

    init {
        connectivity.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    }

    override fun detach() {
        connectivity.unregisterNetworkCallback(callback)
    }
}
