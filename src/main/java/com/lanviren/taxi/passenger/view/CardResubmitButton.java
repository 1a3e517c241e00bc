package com.lanviren.taxi.passenger.view;

import android.view.View;

import binders.ButtonBinder;
import com.qvota.client.R;
import kotlin.jvm.internal.Intrinsics;
import visibility.VisibilityUtils;

public final class CardResubmitButton extends ButtonBinder<View> {
    public final View nonActiveForeground;

    public CardResubmitButton(View view, int resId) {
        super(view, resId);
        this.nonActiveForeground = view.findViewById(R.id.card_non_active_foreground);
    }

    /**
     * The non-active foreground always takes the same visibility as the button.
     */
    @Override
    public void setVisible(boolean visible) {
        VisibilityUtils.setVisible(view, visible);
        View nonActiveForeground = this.nonActiveForeground;
        // A card layout without card_non_active_foreground is only caught here, on the first
        // setVisible call, not in the constructor.
        Intrinsics.checkNotNullExpressionValue(nonActiveForeground, "nonActiveForeground");
        VisibilityUtils.setVisible(nonActiveForeground, visible);
    }
}
