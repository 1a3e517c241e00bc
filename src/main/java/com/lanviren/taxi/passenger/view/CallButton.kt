package com.lanviren.taxi.passenger.view

import android.view.View
import androidx.annotation.IdRes
import binders.ButtonBinder

/** The call button of a trip card. */
class CallButton(root: View, @IdRes id: Int) : ButtonBinder<View>(root, id)
