/*
 * Lays out the no-internet bar's message and action text views, which are found by id under this
 * layout.
 */
package com.lanviren.taxi.passenger.widget.bottombar.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.qvota.client.R

/** The no-internet bar: a message and an optional action. */
class NoInternetBottomBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The views are found lazily on first use, so the children must already be inflated when a
     * setter is first called.
     */
    private val text: TextView by lazy { findViewById(R.id.no_internet_text) }
    private val action: TextView by lazy { findViewById(R.id.no_internet_action) }

    fun setText(message: String) {
        text.text = message
    }

    fun setAction(actionText: String, listener: OnClickListener) {
        // The action becomes visible here, and this class never hides it again.
        action.text = actionText
        action.setOnClickListener(listener)
        action.visibility = View.VISIBLE
    }
}
