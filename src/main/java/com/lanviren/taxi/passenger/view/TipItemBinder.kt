/*
 * Binds a tip chip so that a click first selects its row in the adapter, when it can, and then
 * reports the clicked view. The holder and the list are used to find the row at click time.
 */
package com.lanviren.taxi.passenger.view

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import binders.ViewBinder
import lists.SelectableListAdapter
import java.util.function.Consumer

/**
 * The chip of a tip row. A click on it selects its row in the tips list (as a click on the row
 * does) and reaches the consumer bound through bindEvents.
 */
class TipItemBinder(
    button: Button,
    private val recyclerView: RecyclerView,
    private val holder: RecyclerView.ViewHolder
) : ViewBinder<Button>(button) {
    @Suppress("UNCHECKED_CAST")
    override fun bindEvents(callback: Consumer<*>?) {
        // A null callback clears the click listener, so the chip neither selects its row nor
        // reports clicks.
        if (callback == null) return view.setOnClickListener(null)
        val consumer = callback as Consumer<Any?>
        view.setOnClickListener { clicked: View ->
            val list = recyclerView.adapter as? SelectableListAdapter<*>
            // The position is read at click time because rows get rebound. NO_POSITION, a disabled
            // adapter or one that is not a SelectableListAdapter skips selection, but the consumer
            // is still called.
            val position = holder.bindingAdapterPosition
            if (list != null && list.enabled && position != RecyclerView.NO_POSITION) list.select(position)
            consumer.accept(clicked)
        }
    }
}
