/*
 * Holds only the nested RecyclerItem callback type of the screens.
 */
package presentation

import mvp.ActorView

interface ScreenModel {
    /** The callback type argument of the screens. */
    interface RecyclerItem<T> : ActorView.Callback<T>
}
