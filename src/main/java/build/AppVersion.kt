/*
 * Wraps the version text that is shown; CURRENT is one shared instance for this build.
 */
package build

/** A version of the app, as shown to the user. */
class AppVersion(val text: String) {
    companion object {
        /** The version of this build (the project version in pom.xml). */
        @JvmField
        val CURRENT = AppVersion("0.1.0")
    }
}
