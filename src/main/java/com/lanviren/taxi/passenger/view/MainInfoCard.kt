package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.widget.TextView
import androidx.annotation.IdRes
import binders.TextBinder
import property.CardProperty

/** The info card of the main screen. */
class MainInfoCard(activity: Activity, @IdRes id: Int) : TextBinder<TextView>(activity, id), CardProperty
