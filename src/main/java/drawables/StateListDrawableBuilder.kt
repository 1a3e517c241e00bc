/*
 * Wraps one StateListDrawable and adds entries in call order, turning a nullable selected flag
 * into a state set.
 */
package drawables

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * Builds a StateListDrawable. Each state is matched when selected is true (state_selected), false
 * (not selected) or null (any); the first matching entry shows, so catch-alls go last.
 */
class StateListDrawableBuilder {
    private val drawable = StateListDrawable()

    @JvmOverloads
    fun add(drawable: Drawable, selected: Boolean? = null) {
        val states = when (selected) {
            null -> intArrayOf()
            true -> intArrayOf(android.R.attr.state_selected)
            // A negated attribute id means the state must be absent, so this entry matches only
            // views that are not selected.
            false -> intArrayOf(-android.R.attr.state_selected)
        }
        this.drawable.addState(states, drawable)
    }

    /**
     * build returns the same drawable each time, so any later add still changes it.
     */
    fun build() = drawable
}
