/*
 * Exposes the pickup view as a Presenter through ViewBinder. Detaching rebinds its events to null,
 * the same call that binds a click callback.
 */
package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import binders.ViewBinder
import properties.Presenter

/** The pickup card: shown or hidden, its clicks reach the bound callback; detach drops it. */
class PickupPresenter(activity: Activity, @IdRes id: Int) : ViewBinder<View>(activity, id), Presenter {
    override fun detach() = bindEvents(null)
}
