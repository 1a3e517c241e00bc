package inflation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object LayoutInflaterUtils {
    /** Inflates the layout with the inflater of parent's context; the message names the call. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean, message: String): View =
        checkNotNull(LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)) { message }
}
