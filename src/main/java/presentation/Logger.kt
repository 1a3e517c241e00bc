/*
 * Sends warnings to android.util.Log under one tag fixed at construction.
 */
package presentation

import android.util.Log

class Logger(private val tag: String) {
    fun warn(message: String) {
        Log.w(tag, message)
    }
}
