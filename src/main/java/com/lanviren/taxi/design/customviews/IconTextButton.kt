/*
 * A compound button that inflates an icon, a spacer and a label into itself and tints the icon and
 * label with the theme content color. It reads its enabled state, text and icon from XML
 * attributes. setIconImage and setText each end by calling updateSpaceVisibility, so the spacer
 * shows only while both icon and label are present. Code that changes image or text directly must
 * call updateSpaceVisibility itself.
 */
package com.lanviren.taxi.design.customviews

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.qvota.client.R
import theme.ThemeColors
import tint.ImageViewTint
import viewsetup.ViewSetup

class IconTextButton(
    context: Context,
    attrs: AttributeSet) : LinearLayout(context, attrs) {

    val image: AppCompatImageView
    val text: AppCompatTextView
    val space: Space

    init {
        ViewSetup.setup(this)

        // Clears any state-driven animation on this view, such as a pressed elevation change; the
        // property exists only from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stateListAnimator = null
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root attaches the layout's children to the button and returns
        // the button, so the lookups below search it.
        val view = inflater.inflate(R.layout.icon_text_button, this)

        image = view.findViewById(R.id.icon_text_button_image)
        text = view.findViewById(R.id.icon_text_button_text)
        space = view.findViewById(R.id.icon_text_button_space)

        ImageViewTint.setTint(image, ThemeColors.contentColor(context))
        text.setTextColor(ThemeColors.contentColor(context))

        gravity = Gravity.CENTER
        isFocusable = true

        // The fallback icon is used only when no icon is set.
        val array = context.obtainStyledAttributes(attrs, R.styleable.IconTextButton, 0, 0)

        isEnabled = array.getBoolean(R.styleable.IconTextButton_iconTextButtonEnabled, true)
        setText(array.getString(R.styleable.IconTextButton_iconTextButtonText))

        // -1 marks a missing attribute. setIconImage treats -1 as clearing the icon, so with
        // neither attribute set the button shows no icon.
        val image = array.getResourceId(R.styleable.IconTextButton_iconTextButtonIcon, -1)
        setIconImage(if (image != -1) image else array.getResourceId(R.styleable.IconTextButton_iconTextButtonFallbackIcon, -1))

        updateSpaceVisibility()
        // All attribute values have already been read here; the typed array must not be used after
        // recycling.
        array.recycle()
    }

    fun updateSpaceVisibility() {
        // TextView never returns null text, so an empty text counts as no text
        space.visibility = if (!text.text.isNullOrEmpty() && image.drawable != null) View.VISIBLE else View.GONE
    }

    /**
     * Takes a drawable resource id, or -1 to remove the icon.
     */
    fun setIconImage(image: Int) {
        if (image != -1) {
            this.image.setImageResource(image)
        } else {
            this.image.setImageDrawable(null)
        }
        updateSpaceVisibility()
    }

    fun setText(text: String?) {
        this.text.text = text
        updateSpaceVisibility()
    }
}
