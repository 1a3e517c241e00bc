/*
 * Wires a view binder's view as a back button and forwards the visible and enabled states to the
 * binder.
 */
package viewcontract

import android.app.Activity
import binders.ViewBinder
import properties.BackPresenter
import property.NavigationButtonProperty

/** A back button: a click on its view runs the back action. */
open class BackButton(private val button: ViewBinder<*>, private val action: BackPresenter?) :
    NavigationButtonProperty, BackPresenter {

    init {
        // Set in the constructor, so every instance handles clicks from the start.
        button.view.setOnClickListener { onBack() }
    }

    /** With no back action, goes back as the system back button does. */
    override fun onBack() {
        // The fallback needs the view's context to be an Activity, or the cast throws.
        action?.onBack() ?: (button.view.context as Activity).onBackPressed()
    }

    override fun setVisible(visible: Boolean) = button.setVisible(visible)

    override fun setEnabled(enabled: Boolean) = button.setEnabled(enabled)
}
