/*
 * Button binder for a card's resubmit control that shows or hides a separate foreground view in
 * the same item along with it.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;

import binders.ButtonBinder;
import com.qvota.client.R;
import visibility.VisibilityUtils;

public final class CardResubmitButton extends ButtonBinder<View> {
    public final View nonActiveForeground;

    public CardResubmitButton(View view, int resId) {
        super(view, resId);
        // The foreground is looked up inside the given item view, not the activity, so each list
        // row gets its own foreground.
        this.nonActiveForeground = view.findViewById(R.id.card_non_active_foreground);
    }

    @Override
    public void setVisible(boolean visible) {
        VisibilityUtils.setVisible(view, visible);
        VisibilityUtils.setVisible(nonActiveForeground, visible);
    }
}
