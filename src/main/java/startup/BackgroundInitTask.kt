/*
 * run reads every entry of the default preferences, which loads the file into memory. The returned
 * map is discarded.
 */
package startup

import android.content.Context
import android.preference.PreferenceManager

/** Start-up work kept off the main thread: loads the default shared preferences ahead of their first use. */
class BackgroundInitTask(private val context: Context) : Runnable {
    override fun run() {
        PreferenceManager.getDefaultSharedPreferences(context).all
    }
}
