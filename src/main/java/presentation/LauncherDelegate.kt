/*
 * Gates the launcher's exit on the security provider check. onSecurityProviderChecked records the
 * answer and hands control to proceed, which starts the activity named by config.firstScreen and
 * finishes this one.
 */
package presentation

import android.content.Intent
import config.LauncherConfig
import mvp.Actor
import mvp.ChildManager

/**
 * The launcher's logic: once the checks it waits for have answered, it opens the app's first screen
 * and finishes the launcher.
 */
class LauncherDelegate<TActor : Actor<*>, TChildManager : ChildManager, TCallback>(
    @JvmField val activity: MvpActivity<TActor, TChildManager, TCallback>,
    @JvmField val config: LauncherConfig,
    @JvmField val layoutId: Int
) {
    /** Cleared when the launcher finishes: a late answer then opens nothing. */
    @JvmField
    var active = true

    /** Whether the security provider check has answered (a failure is an answer too). */
    @JvmField
    var securityProviderChecked = false

    /**
     * Both listener outcomes end here, and the flag is set before proceed tests it.
     */
    fun onSecurityProviderChecked() {
        securityProviderChecked = true
        proceed()
    }

    /** Opens the first screen once: the launcher finishes as it does, so later calls do nothing. */
    fun proceed() {
        // Any one condition stops the launch. For example, a second answer after finish() sees
        // isFinishing and returns.
        if (!active || !securityProviderChecked || activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent().setClassName(activity, config.firstScreen))
        activity.finish()
    }
}
