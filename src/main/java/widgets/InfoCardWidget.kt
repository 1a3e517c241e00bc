package widgets

import android.app.Activity
import android.widget.TextView
import androidx.annotation.IdRes
import binders.TextBinder
import viewcontract.InfoCard

/** The info card of the select-on-map screen. */
class InfoCardWidget(activity: Activity, @IdRes id: Int) : TextBinder<TextView>(activity, id), InfoCard
