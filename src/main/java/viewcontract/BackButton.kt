package viewcontract

import binders.ViewBinder
import properties.BackPresenter
import property.NavigationButtonProperty

/** A back button: a click on its view runs the back action. */
open class BackButton(private val button: ViewBinder<*>, private val action: BackPresenter?) :
    NavigationButtonProperty, BackPresenter {

    init {
        button.view.setOnClickListener { onBack() }
    }

    override fun onBack() {
        action?.onBack()
    }

    override fun setVisible(visible: Boolean) = button.setVisible(visible)

    override fun setEnabled(enabled: Boolean) = button.setEnabled(enabled)
}
