/*
 * Kotlin shortcuts for activities: edge-to-edge content through ToolbarUtils, a status-bar inset
 * callback through doOnTopInset, and viewLazy, the same unsynchronized lazy as LazyUtils.lazy.
 */
package util

import android.app.Activity
import activityutils.doOnTopInset
import ui.ToolbarUtils
import uiutils.LazyUtils

fun Activity.setEdgeToEdgeContentView(layout: Int) = ToolbarUtils.setFullScreenContentView(this, layout)

fun Activity.doOnStatusBarInset(block: (Int) -> Unit) = doOnTopInset(block)

fun <T> viewLazy(initializer: () -> T): Lazy<T> = LazyUtils.lazy(initializer)
