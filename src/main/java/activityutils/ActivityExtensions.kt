/*
 * Kotlin shorthands on Activity that pass the activity itself to ViewUtils, for setting content
 * and reacting to the top inset.
 */
package activityutils

import android.app.Activity
import ui.ViewUtils

/** The layout alone, without the toolbar, inside layout_holder. */
fun Activity.setContentLayout(layout: Int) = ViewUtils.setContent(this, layout, false)

fun Activity.doOnTopInset(block: (Int) -> Unit) = ViewUtils.doOnTopInset(this, block)
