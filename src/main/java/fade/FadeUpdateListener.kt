/*
 * Each animation frame copies the animator's current value into the alpha of the trip card's fade
 * view.
 */
package fade

import android.animation.ValueAnimator
import com.lanviren.taxi.passenger.view.PassengerTripsActivity.TripCardViewHolder

/** Sets the alpha of the card's fade view to the animated value. */
class FadeUpdateListener(private val holder: TripCardViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce floats, such as one from ValueAnimator.ofFloat; any other
        // value type makes this cast throw ClassCastException.
        holder.fadeView.alpha = animation.animatedValue as Float
    }
}
