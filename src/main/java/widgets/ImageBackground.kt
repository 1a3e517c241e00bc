/*
 * Paints the bound ImageView with a plain colour taken from the app theme's palettes for each
 * StatusType, then hands the same type to colorProvider so views drawn over it can restyle. The
 * theme is looked up from the view's context on every call.
 */
package widgets

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import binders.ViewBinder
import properties.ValueProperty
import theme.AppTheme
import trip.PassengerTripView.StatusType

/**
 * The image behind a status block, coloured by the status type. [colorProvider] gets each type set,
 * so the texts over it can match.
 */
class ImageBackground(root: View, @IdRes id: Int) : ViewBinder<ImageView>(root, id), ValueProperty<StatusType> {
    var colorProvider: (StatusType) -> Unit = {}

    override fun setValue(value: StatusType) {
        val theme = AppTheme.from(view.context)
        val color = when (value) {
            StatusType.POSITIVE -> theme.accentPalette.color(0)
            StatusType.INFO -> theme.brandPalette.color(0)
            StatusType.NEGATIVE -> theme.basePalette.color(2)
        }
        view.setImageDrawable(ColorDrawable(color))
        // Runs only after the new drawable is set; the default callback does nothing, so setting
        // it is optional.
        colorProvider(value)
    }
}
