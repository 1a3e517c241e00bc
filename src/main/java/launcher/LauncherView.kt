/*
 * Gives the launcher screen its own name for the actor's pending-callback type.
 */
package launcher

import mvp.ActorView

/** The view of the launcher screen. */
interface LauncherView {
    interface Callback<T> : ActorView.Callback<T>
}
