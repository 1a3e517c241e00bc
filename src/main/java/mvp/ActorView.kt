/*
 * Holds the Callback type; LauncherView.Callback extends it.
 */
package mvp

interface ActorView {
    /** A pending request of the actor to its view. */
    interface Callback<T> {
        fun isCompleted(): Boolean
    }
}
