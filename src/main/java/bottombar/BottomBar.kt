/*
 * Adds its view to the CoordinatorLayout on attach and removes it on detach, either directly or
 * wrapped in an optional container. applyLayout decides which, and it affects only the next
 * attach.
 */
package bottombar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A bar shown at the bottom of the screen's CoordinatorLayout. A blocking bar (progress) takes
 * the touches on its area.
 */
class BottomBar(private val parent: CoordinatorLayout, val view: View, blocking: Boolean) {
    private var params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply { gravity = Gravity.BOTTOM }
    private var container: ViewGroup? = null

    init {
        // A clickable view consumes the touches it gets, so they don't fall through to the views
        // under the bar.
        view.isClickable = blocking
    }

    /** Places the bar with these params, inside the container when one is given. */
    fun applyLayout(params: CoordinatorLayout.LayoutParams, container: ViewGroup?) {
        // The copy constructor keeps only the size and margins.
        this.params = CoordinatorLayout.LayoutParams(params).also {
            it.gravity = params.gravity
            it.anchorId = params.anchorId
            it.anchorGravity = params.anchorGravity
        }
        this.container = container
    }

    fun attach() {
        // The view and the container must not be attached already, since Android throws when a
        // child already has a parent; a detach has to come between two attaches.
        val holder = container
        if (holder == null) {
            parent.addView(view, params)
        } else {
            // Inside the container the view fills the width at the container's bottom, while the
            // container takes the stored params in the parent.
            holder.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            parent.addView(holder, params)
        }
    }

    fun detach() {
        // Removes whichever view was added to the parent, then frees the view from the container
        // so that it can be added again.
        parent.removeView(container ?: view)
        container?.removeView(view)
    }
}
