/*
 * A Runnable that passes its fixed state to the consumer each time it runs.
 */
package bottombar

import visibility.ProgressVisibilityConsumer

/** Tells the consumer the bar's new state: 0 shown, 1 hidden. */
class VisibilityNotifier(private val consumer: ProgressVisibilityConsumer, private val state: Int) : Runnable {
    override fun run() {
        consumer.accept(state)
    }
}
