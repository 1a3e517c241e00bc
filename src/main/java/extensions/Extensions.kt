/*
 * Kotlin extension shortcuts that forward straight to activityutils, LazyUtils and
 * VisibilityUtils, adding no logic of their own.
 */
package extensions

import android.app.Activity
import android.view.View
import activityutils.doOnTopInset
import uiutils.LazyUtils
import visibility.VisibilityUtils

fun Activity.applyTopInset(block: (Int) -> Unit) = doOnTopInset(block)

fun <T> lazyBinding(initializer: () -> T): Lazy<T> = LazyUtils.lazy(initializer)

fun View.setShown(shown: Boolean) = VisibilityUtils.setVisible(this, shown)
