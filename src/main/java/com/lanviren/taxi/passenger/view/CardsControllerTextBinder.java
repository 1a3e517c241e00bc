/*
 * Fixes the id to cards_controller, so only the activity is needed to bind the text.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.widget.TextView;

import binders.TextBinder;
import com.qvota.client.R;

/** The text of the cards screen's controller (cards_controller). */
public final class CardsControllerTextBinder extends TextBinder<TextView> {
    public CardsControllerTextBinder(Activity activity) {
        super(activity, R.id.cards_controller);
    }
}
