/*
 * Collects values by enabled state through set, then build combines them into one value of type R.
 */
package statecolor

/** Values by enabled state, built into one state-dependent value. */
interface StateMap<T, R> {
    /** Adds the value for the enabled (true) or disabled (false) state; earlier entries win. */
    fun set(value: T, enabled: Boolean = true)

    fun build(): R
}
