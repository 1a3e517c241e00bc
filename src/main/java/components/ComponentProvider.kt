/*
 * A static entry point that builds a new chip button background on each call, through
 * ButtonBackground.
 */
package components

import android.content.Context
import android.graphics.drawable.Drawable
import drawables.ButtonBackground

object ComponentProvider {
    /** The chip button background. */
    @JvmStatic
    fun createBackground(context: Context): Drawable = ButtonBackground.create(context)
}
