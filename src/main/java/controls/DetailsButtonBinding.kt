package controls

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import binders.ButtonBinder
import property.DetailsButtonProperty

/** The details button of the order confirmation. */
class DetailsButtonBinding(activity: Activity, @IdRes id: Int) : ButtonBinder<View>(activity, id), DetailsButtonProperty
