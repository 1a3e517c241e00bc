/*
 * Builds screen content in two steps: the activity gets one of two shell layouts, then the
 * screen's layout is inflated into the shell's content_container. The toolbar shell also titles
 * its toolbar and gives the container a ToolbarContentBehavior. The other members are aliases of
 * setContent, plus the edge-to-edge and top-inset helpers that ToolbarUtils uses.
 */
package ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.lanviren.taxi.passenger.utils.ToolbarContentBehavior
import com.qvota.client.R

/**
 * Sets a screen's content. The toolbar variant puts the layout under the toolbar (toolbar_container
 * with its toolbar_gradient), the plain one alone; both inside the CoordinatorLayout layout_holder.
 */
object ViewUtils {
    @JvmStatic
    fun setContent(activity: Activity, layout: Int, withToolbar: Boolean) {
        // The shell must be set first, because the lookups below find their views in it.
        activity.setContentView(if (withToolbar) R.layout.toolbar_content else R.layout.plain_content)
        val container = activity.findViewById<ViewGroup>(R.id.content_container)
        // Inflates straight into the container (attach is true), so the layout takes the
        // container's layout params.
        LayoutInflater.from(activity).inflate(layout, container, true)
        // With the toolbar, the container's layout params must be CoordinatorLayout params, or the
        // cast below throws; the toolbar shows the activity's title.
        if (withToolbar) {
            activity.findViewById<Toolbar>(R.id.toolbar).title = activity.title
            (container.layoutParams as CoordinatorLayout.LayoutParams).behavior = ToolbarContentBehavior()
        }
    }

    @JvmStatic
    fun setContentLayout(activity: Activity, layout: Int) = setContent(activity, layout, true)

    /**
     * Unlike ToolbarUtils.setContentView, this one adds the toolbar.
     */
    @JvmStatic
    fun setContentView(activity: Activity, layout: Int) = setContent(activity, layout, true)

    @JvmStatic
    fun setLayout(activity: Activity, layout: Int) = setContent(activity, layout, true)

    /**
     * This and setContentViewWithoutTitle both give the plain shell.
     */
    @JvmStatic
    fun setLayoutNoToolbar(activity: Activity, layout: Int) = setContent(activity, layout, false)

    @JvmStatic
    fun setContentViewWithoutTitle(activity: Activity, layout: Int) = setContent(activity, layout, false)

    /** Draws the screen under the status bar (edge to edge) or below it. */
    @JvmStatic
    fun setEdgeToEdge(activity: Activity, edgeToEdge: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(activity.window, !edgeToEdge)

    /** Calls block with the top inset (the status bar's height) each time the insets are applied. */
    @JvmStatic
    fun doOnTopInset(activity: Activity, block: (Int) -> Unit) {
        val content = activity.findViewById<View>(android.R.id.content)
        // A view holds only one insets listener, so each call replaces the last. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(content) { _, insets ->
            block(insets.systemWindowInsetTop)
            insets
        }
        // Asks for a new insets pass, so the block runs even when the insets were already
        // dispatched.
        ViewCompat.requestApplyInsets(content)
    }
}
