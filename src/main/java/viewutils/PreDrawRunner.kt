package viewutils

import android.view.View
import androidx.core.view.OneShotPreDrawListener

object PreDrawRunner {
    /** Runs the action once, right before the view is next drawn. */
    @JvmStatic
    fun runOnceBeforeDraw(view: View, action: Runnable) {
        OneShotPreDrawListener.add(view, action)
    }
}
