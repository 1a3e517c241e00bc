/*
 * A marker type: the bottom bar's presenter adds nothing to Presenter.
 */
package viewcontract

import mvp.Presenter

interface BottomBarPresenter : Presenter
