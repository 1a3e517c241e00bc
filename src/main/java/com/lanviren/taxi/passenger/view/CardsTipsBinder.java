/*
 * A ButtonBinder on a TextView, so setValue sets the tips text and clicks reach the bound
 * callback.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.widget.TextView;

import binders.ButtonBinder;

/** The tips of the cards screen: a text that can be clicked. */
public final class CardsTipsBinder extends ButtonBinder<TextView> {
    public CardsTipsBinder(Activity activity, int id) {
        super(activity, id);
    }
}
