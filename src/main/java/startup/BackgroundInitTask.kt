package startup

import android.content.Context
import preferences.SharedPreferencesProvider

/** Start-up work kept off the main thread: loads the default shared preferences ahead of their first use. */
class BackgroundInitTask(private val context: Context) : Runnable {
    override fun run() {
        SharedPreferencesProvider.getDefault(context).all
    }
}
