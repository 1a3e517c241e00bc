package controls

import android.app.Activity
import android.widget.TextView
import androidx.annotation.IdRes
import binders.TextBinder
import property.CardProperty

/** The info card of the order confirmation. */
class InfoCardBinding(activity: Activity, @IdRes id: Int) : TextBinder<TextView>(activity, id), CardProperty
