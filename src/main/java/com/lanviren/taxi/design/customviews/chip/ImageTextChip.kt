/*
 * Builds a horizontal row, centred vertically, with the icon view before the text view on the
 * button background. Both views are created together with the chip, so image and imageView, and
 * textBox and textView, name the same objects.
 */
package com.lanviren.taxi.design.customviews.chip

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qvota.client.R
import androidx.core.content.ContextCompat
import drawables.ButtonBackground

/**
 * A chip: an optional icon before a text, on the chip background (selected or not). It starts
 * without an icon; its binder shows the icon and sets the text's start padding.
 */
class ImageTextChip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val imageView = ImageView(context)
    val textView = TextView(context)

    /** The icon view (imageView). */
    val image: ImageView get() = imageView

    /** The text view whose start padding makes room beside the icon (textView). */
    val textBox: TextView get() = textView

    /** Whether the icon is shown. */
    var hasImage = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = ButtonBackground.create(context)
        val m = resources.getDimensionPixelOffset(R.dimen.size_M)
        val xs = resources.getDimensionPixelOffset(R.dimen.size_XS)
        // Starts GONE, which matches hasImage being false; setting hasImage changes no view.
        imageView.visibility = View.GONE
        // Only the icon's start side is padded, by size_M, so the gap between the icon and the
        // text comes from the text's own start padding.
        imageView.setPaddingRelative(m, 0, 0, 0)
        // For example, with the icon gone the text sits size_M in from each side and size_XS from
        // the top and the bottom.
        textView.setPadding(m, xs, m, xs)
        textView.setTextColor(ContextCompat.getColor(context, R.color.technical_1))
        addView(imageView)
        addView(textView)
    }
}
