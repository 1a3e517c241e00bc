package com.lanviren.taxi.design.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Stands in for a value that is still loading. */
class ProgressPlaceholder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
