/*
 * Shows one RecyclerView with an optional select-on-map row on top and the address hints below,
 * joined by a ConcatAdapter. The hints live in addressHintsState, whose rows the factory inflates
 * and wraps in view holders. The select-on-map row is a one-item adapter that appears or
 * disappears and passes its clicks to the callback bound through selectOnMapClick.
 */
package widgets

import adapters.ViewHolderFactory
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import common.Pair
import lists.ListAdapter
import properties.ClickableProperty
import properties.ListProperty
import java.util.function.Consumer

/**
 * A list of address hints under a "select on map" row. The factory gives the rows' layouts and
 * view holders; each hint row is driven by the binder of its item.
 */
open class AddressHintsView<TRow, TItem>(activity: Activity, @IdRes id: Int, private val factory: ViewFactory) {

    interface ViewFactory {
        fun getSelectOnMapLayoutRes(): Int
        fun findSelectOnMapView(item: View): TextView
        fun getHintLayoutRes(): Int
        fun createViewHolder(itemView: View): RecyclerView.ViewHolder
    }

    /**
     * Must be declared before the adapters, which use it when they are built.
     */
    private val recyclerView: RecyclerView = activity.findViewById(id)

    @JvmField
    val addressHintsState: ListProperty<Pair<TRow, TItem>> = ListAdapter(recyclerView, object : ViewHolderFactory {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            factory.createViewHolder(inflate(parent, factory.getHintLayoutRes()))
    })

    private val selectOnMapRow = SelectOnMapRow()

    /** The select-on-map row: shown or hidden; its clicks reach the bound callback. */
    @JvmField
    val selectOnMapClick: ClickableProperty = selectOnMapRow

    init {
        // The select-on-map row comes first, so it sits at position 0 above the hints. The cast
        // holds because addressHintsState is built as a ListAdapter.
        recyclerView.adapter = ConcatAdapter(selectOnMapRow, addressHintsState as ListAdapter<*>)
    }

    /**
     * Not attached to the parent, because the RecyclerView adds item views itself.
     */
    private fun inflate(parent: ViewGroup, layout: Int) = LayoutInflater.from(parent.context).inflate(layout, parent, false)

    private inner class SelectOnMapRow : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ClickableProperty {
        private var shown = true
        private var callback: Consumer<Any?>? = null

        // The row is shown at first, and the count is always 1 or 0.
        override fun getItemCount() = if (shown) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(inflate(parent, factory.getSelectOnMapLayoutRes())) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The listener reads callback at click time, so events bound after the row was drawn
            // still arrive. With no callback, clicks are ignored.
            factory.findSelectOnMapView(holder.itemView).setOnClickListener { callback?.accept(it) }
        }

        override fun setVisible(visible: Boolean) {
            // A repeated call returns early, so no insert or remove is announced for a change that
            // did not happen.
            if (visible == shown) return
            shown = visible
            if (visible) notifyItemInserted(0) else notifyItemRemoved(0)
        }

        @Suppress("UNCHECKED_CAST")
        override fun bindEvents(callback: Consumer<*>?) {
            this.callback = callback as Consumer<Any?>?
        }
    }
}
