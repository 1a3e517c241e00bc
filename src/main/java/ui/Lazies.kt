/*
 * unsafeLazy is the same unsynchronized lazy as LazyUtils.lazy.
 */
package ui

import uiutils.LazyUtils

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = LazyUtils.lazy(initializer)
