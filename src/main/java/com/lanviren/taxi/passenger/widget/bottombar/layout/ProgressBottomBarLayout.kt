/*
 * Holds the progress bar's message view. It is found by id on the first setText, so the layout's
 * children must exist by then.
 */
package com.lanviren.taxi.passenger.widget.bottombar.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.qvota.client.R

/** The progress bar: a spinner and its message. */
class ProgressBottomBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val text: TextView by lazy { findViewById(R.id.progress_bottom_bar_text) }

    fun setText(message: String) {
        text.text = message
    }
}
