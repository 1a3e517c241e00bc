/*
 * Keeps a list's rows in one ArrayList and serves that list both as a RecyclerView adapter and
 * through the ListProperty, ItemsProperty and ItemListProperty interfaces that presenters use.
 * Every mutator changes the list first and then sends the matching notify call, so the
 * RecyclerView reads the new size. The factory builds a row for each view type, and binding hands
 * the holder to the binder of the row's Pair.
 */
package lists

import adapters.ViewHolderFactory
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.Pair
import properties.ItemListProperty
import properties.ItemsProperty
import properties.ListProperty
import java.util.function.Consumer

/**
 * A RecyclerView's adapter and the list it shows. Rows come from the factory, by view type; each
 * row is driven by the binder of its item (see [common.Pair]).
 */
abstract class BaseListAdapter<T>(
    @JvmField val recyclerView: RecyclerView,
    private val factory: ViewHolderFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListProperty<T>, ItemsProperty<T>, ItemListProperty<T> {

    protected val items = ArrayList<T>()

    /** While false, rows do not react to clicks. */
    @JvmField
    var enabled = true
    /**
     * Mirrors enabled for Kotlin callers; SelectableListAdapter and SwipeToRemove read the field
     * itself.
     */
    var isEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    override fun getItemCount() = items.size

    /**
     * A Pair row is typed by its item and any other row by itself. An enum gives its ordinal and
     * anything else gives 0. For example, a Pair holding FaresView.ItemType.INFO gives 2, and a
     * plain String gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = if (item is Pair<*, *>) item.item else item
        return (type as? Enum<*>)?.ordinal ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        factory.createViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (items[position] as? Pair<Any, *>)?.binder?.accept(holder)
    }

    override fun size() = items.size

    override fun get(index: Int): T = items[index]

    override fun add(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun add(index: Int, item: T) {
        items.add(index, item)
        notifyItemInserted(index)
    }

    override fun set(index: Int, item: T) {
        items[index] = item
        notifyItemChanged(index)
    }

    /**
     * removeAt throws IndexOutOfBoundsException for a bad index before anything is notified.
     */
    override fun remove(index: Int): T {
        val item = items.removeAt(index)
        notifyItemRemoved(index)
        return item
    }

    override fun clear() {
        items.clear()
        // No positions are known here, so every row is rebound without item animations.
        notifyDataSetChanged()
    }

    override fun setAll(items: List<T>) {
        this.items.clear()
        // The elements are copied in, so later changes to the caller's list are not seen here.
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
