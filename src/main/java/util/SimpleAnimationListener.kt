/*
 * Adapts two lambdas to Animation.AnimationListener.
 */
package util

import android.view.animation.Animation

/** Runs onStart when the animation starts and onEnd when it ends. */
class SimpleAnimationListener(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = onStart()

    override fun onAnimationEnd(animation: Animation?) = onEnd()

    /**
     * Repeats call neither lambda, so onStart runs once per start however often the animation
     * repeats.
     */
    override fun onAnimationRepeat(animation: Animation?) {}
}
