/*
 * Maps a card's expiration status to the text style resource that its TextStyleBinder base
 * receives, so an expired card's date gets its own style.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import binders.TextStyleBinder;
import com.qvota.client.R;
import kotlin.NoWhenBranchMatchedException;
import properties.StatusProperty;

public final class CardExpirationTextView extends TextStyleBinder<TextView> {
    public CardExpirationTextView(View view, int resId) {
        super(view, resId);
    }

    @Override
    public int resolveStyle(StatusProperty.Status status) {
        int style;
        // DEFAULT and CHANGE_REQUEST fall through to one style. Any constant not listed throws,
        // and a null status throws NullPointerException at the switch.
        switch (status) {
            case DEFAULT:
            case CHANGE_REQUEST:
                style = R.style.card_expiration;
                break;
            case EXPIRED:
                style = R.style.card_expiration_expired;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return style;
    }
}
