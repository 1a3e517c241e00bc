/*
 * Exposes the destination card as a Presenter through ViewBinder. Detaching rebinds its events to
 * null, the same call that binds a click callback.
 */
package com.lanviren.taxi.passenger.view

import android.app.Activity
import androidx.cardview.widget.CardView
import binders.ViewBinder
import properties.Presenter

/** The destination card: shown or hidden, its clicks reach the bound callback; detach drops it. */
class DestinationPresenter(activity: Activity, card: CardView) : ViewBinder<CardView>(card), Presenter {
    override fun detach() = bindEvents(null)
}
