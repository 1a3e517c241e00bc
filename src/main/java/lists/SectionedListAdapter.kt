/*
 * Adds RegionListProperty to ListAdapter; sections exist only through the view types of the row
 * items. When scrollToTop is set, setAll shows the new rows from the first one.
 */
package lists

import adapters.ViewHolderFactory
import android.app.Activity
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import properties.RegionListProperty

/**
 * A list of sections: header rows, each followed by its rows; the kind of a row is its view type.
 * With scrollToTop, a new list (setAll, as a search gives) is shown from its first row.
 */
open class SectionedListAdapter<T> @JvmOverloads constructor(
    activity: Activity,
    @IdRes id: Int,
    factory: ViewHolderFactory,
    layoutManager: RecyclerView.LayoutManager? = null,
    hasFixedSize: Boolean = false,
    decoration: RecyclerView.ItemDecoration? = null,
    private val scrollToTop: Boolean = false
) : ListAdapter<T>(activity, id, factory, layoutManager, hasFixedSize, decoration), RegionListProperty<T> {

    override fun setAll(items: List<T>) {
        super.setAll(items)
        // The scroll runs after super.setAll has notified the change, so position 0 is the new
        // list's first row. It is an instant jump, not a smooth scroll.
        if (scrollToTop) recyclerView.scrollToPosition(0)
    }
}
