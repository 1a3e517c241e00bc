package com.lanviren.taxi.passenger.view

import android.widget.Button
import binders.ViewBinder

/** The clicks and selected state of a tip chip. */
class TipButtonAction(button: Button) : ViewBinder<Button>(button)
