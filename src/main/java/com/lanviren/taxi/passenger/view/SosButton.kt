package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.view.View
import binders.ButtonBinder

/** The SOS button of the trip screens (its place is the one a progress bar acting as SOS takes). */
class SosButton(activity: Activity, id: Int) : ButtonBinder<View>(activity, id)
