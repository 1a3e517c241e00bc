/*
 * Tracks one flag, isContentVisible, which starts true, and acts only when it changes.
 */
package com.lanviren.taxi.design.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A pin over the map with content (such as a time estimate) that it shows or hides; the listener
 * is told each time that changes, and the content fades in or out.
 */
class AnimatedPinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var listener: ((Boolean) -> Unit)? = null

    var isContentVisible = true
        private set

    fun setOnContentVisibilityListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun setContentVisible(visible: Boolean) {
        // The same state brings no listener call and no animation, so the listener hears only real
        // changes.
        if (visible == isContentVisible) return
        isContentVisible = visible
        // The listener runs before the fade starts.
        listener?.invoke(visible)
        for (i in 0 until childCount) {
            // Alpha fades every child but leaves it in the layout and still touchable; hiding, for
            // example, fades each child from its current alpha to 0.
            getChildAt(i).animate().alpha(if (visible) 1f else 0f).start()
        }
    }
}
