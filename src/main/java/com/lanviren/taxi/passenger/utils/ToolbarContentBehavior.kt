/*
 * A CoordinatorLayout behavior that ties a child's top margin to the view with id
 * toolbar_container and recomputes the margin whenever that view changes.
 */
package com.lanviren.taxi.passenger.utils

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.qvota.client.R

class ToolbarContentBehavior : CoordinatorLayout.Behavior<View>() {
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency.id == R.id.toolbar_container
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Content starts below the toolbar, overlapping its gradient
        val lp: ViewGroup.MarginLayoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 200 px toolbar container with a 40 px gradient gives a 160 px top margin.
        val headerHeight = parent.findViewById<View>(R.id.toolbar_gradient).height
        lp.topMargin = dependency.height - headerHeight
        // Assigning the params back requests a new layout so that the margin takes effect.
        child.layoutParams = lp
        // Returning true tells the CoordinatorLayout that the child's layout changed.
        return true
    }
}
