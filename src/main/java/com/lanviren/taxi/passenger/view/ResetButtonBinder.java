/*
 * Binds the text view found by id in the activity as a ButtonBinder. It adds no behaviour and,
 * unlike most binders here, is not final.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.widget.TextView;

import binders.ButtonBinder;

/** The reset button of the pickup time screen, a text button. */
public class ResetButtonBinder extends ButtonBinder<TextView> {
    public ResetButtonBinder(Activity activity, int id) {
        super(activity, id);
    }
}
