/*
 * Adapts the simple Factory to the ViewFactory that AddressHintsView takes: the anonymous object
 * built at construction forwards each of its four calls to the factory. The class then exposes the
 * base's hint state and its select-on-map click as @JvmField fields, items and click, so Java
 * callers reach them directly.
 */
package address

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import common.Pair
import properties.ClickProperty
import properties.ObservableList
import widgets.AddressHintsView

/** The address hints list under a "select on map" row, with the rows given by a [Factory]. */
class HintList<TRow, TItem>(activity: Activity, @IdRes id: Int, factory: Factory) :
    AddressHintsView<TRow, TItem>(activity, id, object : ViewFactory {
        override fun getSelectOnMapLayoutRes() = factory.getSelectOnMapLayout()
        override fun findSelectOnMapView(item: View) = factory.selectOnMapView(item)
        override fun getHintLayoutRes() = factory.getHintLayout()
        override fun createViewHolder(itemView: View) = factory.createViewHolder(itemView)
    }) {

    interface Factory {
        fun selectOnMapView(rootView: View): TextView
        fun createViewHolder(rootView: View): RecyclerView.ViewHolder
        fun getSelectOnMapLayout(): Int
        fun getHintLayout(): Int
    }

    // Each entry pairs a row with its item, as they are held in the base's addressHintsState.
    @JvmField
    val items: ObservableList<Pair<TRow, TItem>> = addressHintsState

    /** The select-on-map row's clicks. */
    @JvmField
    val click: ClickProperty = selectOnMapClick
}
