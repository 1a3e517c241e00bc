package lists

import adapters.ViewHolderFactory
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import common.Pair

/** The list of the RecyclerView with the id in root: rows of [TView] showing [TItem]s. */
class RecyclerListBinder<TRecycler : RecyclerView, TView, TItem>(
    root: View,
    @IdRes id: Int,
    factory: ViewHolderFactory,
    layoutManager: RecyclerView.LayoutManager? = null,
    spacing: RecyclerView.ItemDecoration? = null
) : ListAdapter<Pair<TView, TItem>>(root.findViewById<TRecycler>(id), factory, layoutManager, false, spacing)
