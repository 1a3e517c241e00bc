package inflation

import android.view.View
import android.view.ViewGroup

object Inflaters {
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean, message: String): View =
        LayoutInflaterUtils.inflate(parent, layout, root, attachToRoot, message)
}
