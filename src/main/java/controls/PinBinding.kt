/*
 * Exposes an AnimatedPinView as a PinProperty. setContentVisible forwards straight to the view,
 * and everything else comes from ViewBinder.
 */
package controls

import android.app.Activity
import androidx.annotation.IdRes
import binders.ViewBinder
import com.lanviren.taxi.design.customviews.AnimatedPinView
import pin.PinProperty

/** Binds an [AnimatedPinView]. */
class PinBinding(activity: Activity, @IdRes id: Int) : ViewBinder<AnimatedPinView>(activity, id), PinProperty {
    override fun setContentVisible(visible: Boolean) = view.setContentVisible(visible)
}
