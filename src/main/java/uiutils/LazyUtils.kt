/*
 * NONE mode takes no lock, so the value should be read from one thread only.
 */
package uiutils

/** A lazy value made on first read, on the main thread. */
object LazyUtils {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
}
