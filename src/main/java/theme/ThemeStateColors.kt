/*
 * Collects state specs and their colours in call order, then builds a ColorStateList from them.
 */
package theme

import android.content.res.ColorStateList
import statecolor.StateMap

/** Builds a ColorStateList of colours for the enabled and disabled states. */
class ThemeStateColors : StateMap<Int, ColorStateList> {
    private val states = ArrayList<IntArray>()
    private val colors = ArrayList<Int>()

    override fun set(value: Int, enabled: Boolean) {
        // The negated attribute matches a disabled view. The first matching spec wins, so a
        // repeated state keeps its first colour.
        states.add(intArrayOf(if (enabled) android.R.attr.state_enabled else -android.R.attr.state_enabled))
        colors.add(value)
    }

    override fun build() = ColorStateList(states.toTypedArray(), colors.toIntArray())
}
