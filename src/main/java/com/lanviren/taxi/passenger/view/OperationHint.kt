/*
 * Sets the hint text through TextBinder and then shows the view only when that text is neither
 * null nor empty.
 */
package com.lanviren.taxi.passenger.view

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import binders.TextBinder

/** The hint of an operation row, shown only when it has a text. */
class OperationHint(root: View, @IdRes id: Int) : TextBinder<TextView>(root, id) {
    override fun setValue(value: String?) {
        super.setValue(value)
        setVisible(!value.isNullOrEmpty())
    }
}
