/*
 * Both methods have empty defaults, so a presenter overrides only what it needs.
 */
package mvp

import properties.BackPresenter

interface Presenter : BackPresenter {
    override fun onBack() {}

    /** Drops what the presenter holds of its view. */
    fun detach() {}
}
