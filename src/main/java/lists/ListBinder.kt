package lists

import adapters.ViewHolderFactory
import android.app.Activity
import androidx.annotation.IdRes

/** A vertical list bound to the RecyclerView with this id in an activity. */
class ListBinder<T>(activity: Activity, @IdRes id: Int, factory: ViewHolderFactory) : ListAdapter<T>(activity, id, factory)
