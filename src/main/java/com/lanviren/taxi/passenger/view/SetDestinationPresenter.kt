package com.lanviren.taxi.passenger.view

import android.app.Activity
import androidx.cardview.widget.CardView
import binders.ViewBinder

/** The set-destination card, shown while there is no destination; its clicks reach the bound callback. */
class SetDestinationPresenter(activity: Activity, card: CardView) : ViewBinder<CardView>(card)
