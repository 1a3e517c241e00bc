/*
 * Colours a status message's text view. applyStatus picks one of two colour resources and resolves
 * it through the view's context.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import binders.TextColorBinder;
import com.qvota.client.R;

/** A message whose colour tells its status: plain for DEFAULT, the negative accent otherwise. */
public final class StatusMessageBinder extends TextColorBinder<TextView> {
    public StatusMessageBinder(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void applyStatus(Status status) {
        // Every status other than DEFAULT, including any added later, gets the negative accent.
        int color = status == Status.DEFAULT ? R.color.technical_1 : R.color.accent_negative;
        view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }
}
