/*
 * Colours the payment hint by status. applyStatus maps each Status to a colour resource and
 * resolves it through the view's context before setting the text colour.
 */
package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import binders.TextColorBinder
import com.qvota.client.R
import properties.StatusProperty.Status

/** The hint under the payment type, coloured by status (a warning or an error stands out). */
class PaymentTypeHint(activity: Activity, @IdRes id: Int) : TextColorBinder<TextView>(activity, id) {
    override fun applyStatus(status: Status) {
        // The when covers every Status constant with no else branch, so adding a constant will not
        // compile until it gets a colour here.
        val color = when (status) {
            Status.DEFAULT -> R.color.technical_3
            Status.CHANGE_REQUEST -> R.color.accent_warning
            Status.EXPIRED -> R.color.accent_negative
            Status.Highlighted -> R.color.brand_2
            Status.Faded -> R.color.technical_4
        }
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }
}
