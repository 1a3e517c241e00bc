/*
 * Tints an ImageView with one colour for every state, through ImageViewCompat so that older
 * platform versions get the tint too.
 */
package tint

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

object ImageViewTint {
    @JvmStatic
    fun setTint(imageView: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }
}
