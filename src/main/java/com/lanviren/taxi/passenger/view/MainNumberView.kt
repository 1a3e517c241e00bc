package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import binders.ViewBinder
import properties.ClickProperty

/** The main emergency number area; a click on it reaches the bound callback. */
class MainNumberView(activity: Activity, @IdRes id: Int) : ViewBinder<View>(activity, id), ClickProperty
