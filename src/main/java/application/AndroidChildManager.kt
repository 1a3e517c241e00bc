/*
 * Starts each child screen with an explicit Intent from the current activity; while activity is
 * null, open does nothing.
 */
package application

import android.app.Activity
import android.content.Intent
import transactions.TransactionsAction

/** Opens child screens from the activity the actor is shown in. */
class AndroidChildManager : TransactionsAction {
    @JvmField
    var activity: Activity? = null

    fun open(screen: Class<out Activity>) {
        activity?.let { it.startActivity(Intent(it, screen)) }
    }
}
