/*
 * One flag shared across threads; @Volatile makes each write visible to readers on other threads.
 */
package analytics

/** AppsFlyer tracking: enabled once the launcher has started the SDK with an API key. */
object AppsFlyerTracker {
    @JvmStatic
    @Volatile
    var enabled = false
}
