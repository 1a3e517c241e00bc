package styleable

import com.qvota.client.R

object IconTextButtonStyleable {
    /** The attributes IconTextButton reads: 0 enabled, 1 icon, 2 text, 3 the icon used when 1 is unset. */
    @JvmField
    val attrs = intArrayOf(
        R.attr.iconTextButtonEnabled,
        R.attr.iconTextButtonIcon,
        R.attr.iconTextButtonText,
        R.attr.iconTextButtonFallbackIcon
    )
}
