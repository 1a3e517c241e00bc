/*
 * Hosts a bottom bar area inside the CoordinatorLayout with id layout_holder, and lets subclasses
 * show messages there. A BottomBarManager is built lazily on that layout, and a
 * ProgressBottomBarController is built on the same manager, so the no-internet bar and progress
 * bars use different slots of one manager. The bottom-bar presenter is created in onCreate and
 * detached in onRelease.
 */
package baseactivity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bottombar.BottomBar
import bottombar.NoInternetActionClick
import bottombar.ProgressBottomBarController
import com.lanviren.taxi.passenger.widget.bottombar.BottomBarManager
import com.lanviren.taxi.passenger.widget.bottombar.layout.NoInternetBottomBarLayout
import com.qvota.client.R
import host.BottomBarHost
import mvp.Actor
import mvp.ActorView
import mvp.ChildManager
import presentation.MvpActivity
import presenters.BottomBarPresenterImpl
import viewcontract.BottomBarController
import viewcontract.BottomBarPresenter

abstract class BaseBottomBarActivity<TActionViewActor : Actor<*>, TChildManager : ChildManager, TCallback : ActorView.Callback<*>>
    : MvpActivity<TActionViewActor, TChildManager, TCallback>(), BottomBarHost {

    /**
     * Built on first access, so the subclass must have set a content view with layout_holder
     * before then.
     */
    private val manager: BottomBarManager by lazy {
        BottomBarManager(findViewById<CoordinatorLayout>(R.id.layout_holder), this)
    }

    private val bottomBarController: BottomBarController by lazy {
        ProgressBottomBarController(getBottomBarManager())
    }


    fun getBottomBarManager(): BottomBarManager {
        return manager
    }

    /**
     * Only the no-internet slot is hidden; a bar shown through progressController stays up.
     */
    override fun hideBottomBar() {
        getBottomBarManager().noInternetSlot.hide()
    }

    override fun showNoInternet(
        errorMessage: String,
        actionText: String?,
        clickListener: Runnable?,
        delayedCallback: Runnable?
    ) {
        // The button is added only when both text and listener are given; if either is null, the
        // bar shows the message alone.
        var action: BottomBarManager.Action? = null
        if (actionText != null && clickListener != null) {
            action = BottomBarManager.Action(actionText, clickListener)
        }

        val bottomBarManager = getBottomBarManager()
        // The manager's layout is passed as parent, but the view is not attached (false); the
        // BottomBar takes it in.
        val layout = LayoutInflater.from(bottomBarManager.layout.context)
            .inflate(R.layout.no_internet_bottom_bar_layout, bottomBarManager.layout, false) as NoInternetBottomBarLayout
        layout.setText(errorMessage)
        val bar = BottomBar(bottomBarManager.layout, layout, false)
        if (action != null) {
            layout.setAction(action.text, NoInternetActionClick(bottomBarManager, bar, action))
        }
        // delayedCallback is handed to the slot unchanged.
        bottomBarManager.noInternetSlot.show(bar, delayedCallback)
    }

    override fun progressController(): BottomBarController {
        return bottomBarController
    }

    private var presenter: BottomBarPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BottomBarPresenterImpl(this, this)
    }

    /**
     * Always returns null; the bottom-bar presenter is reached only through getBottomBarPresenter.
     */
    override fun getPresenter(): BottomBarPresenter? {
        return null
    }

    override fun onRelease() {
        super.onRelease()

        // Null-safe in case no presenter was created. The field is not cleared, so
        // getBottomBarPresenter still returns the detached instance afterwards.
        presenter?.detach()
    }

    override fun getBottomBarPresenter(): BottomBarPresenter? {
        return presenter
    }
}
