/*
 * Shows the two stop marks from a stop count and a visibility flag. Both setValue and setVisible
 * store their input and then recompute both marks.
 */
package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.view.View
import properties.ValueProperty

/** The marks of the stops before the destination: the first shows from one stop, the second from two. */
class DestinationMultipoints(
    private val first: View,
    private val second: View,
    activity: Activity
) : ValueProperty<Int> {
    private var count = 0
    private var visible = true

    override fun setValue(value: Int) {
        count = value
        update()
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
        update()
    }

    /**
     * With count 1 only the first mark shows, and with 2 or more both show. A zero or negative
     * count, or a hidden state, leaves both GONE.
     */
    private fun update() {
        first.visibility = if (visible && count > 0) View.VISIBLE else View.GONE
        second.visibility = if (visible && count > 1) View.VISIBLE else View.GONE
    }
}
