/*
 * Adapts Play services' provider-install callbacks to one delegate call, so both outcomes lead to
 * the same step.
 */
package presentation

import android.content.Intent
import com.google.android.gms.security.ProviderInstaller

/** Tells the launcher that the security provider check has answered, whether it succeeded or failed. */
class SecurityProviderListener(private val delegate: LauncherDelegate<*, *, *>) : ProviderInstaller.ProviderInstallListener {
    override fun onProviderInstalled() {
        delegate.onSecurityProviderChecked()
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        // A failure is only logged, with its error code, and the launch goes on exactly as after
        // success.
        delegate.activity.logger.warn("Security provider not installed, error $errorCode")
        delegate.onSecurityProviderChecked()
    }
}
