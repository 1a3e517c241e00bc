/*
 * Exposes a spinner TimePicker as a value in minutes after midnight. The picker's change callback
 * converts hour and minute for the observer. The settingValue flag keeps the picker's own
 * callbacks quiet while setValue moves it.
 */
package com.lanviren.taxi.passenger.widget

import android.app.Activity
import android.widget.TimePicker
import binders.ViewBinder
import properties.TimePickerProperty
import java.util.function.Consumer

/**
 * The wheel time picker of a layout: a TimePicker (timePickerMode="spinner") found by id, as a
 * [TimePickerProperty]. Times the user turns to reach the observer; a value set here does not.
 */
class WheelTimePicker(activity: Activity, id: Int) : ViewBinder<TimePicker>(activity, id), TimePickerProperty {
    private var listener: Consumer<Int>? = null
    private var settingValue = false

    init {
        // For example, 14:30 reaches the listener as 14 * 60 + 30 = 870.
        view.setOnTimeChangedListener { _, hour, minute ->
            if (!settingValue) listener?.accept(hour * 60 + minute)
        }
    }

    override fun setValue(value: Int?) {
        // A null value leaves the picker unchanged. 870 becomes hour 870 / 60 = 14 and minute 870
        // % 60 = 30. The finally clears the flag even if a setter throws.
        val minutes = value ?: return
        settingValue = true
        try {
            view.currentHour = minutes / 60
            view.currentMinute = minutes % 60
        } finally {
            settingValue = false
        }
    }

    override fun observe(changeListener: Consumer<Int>?) {
        listener = changeListener
    }
}
