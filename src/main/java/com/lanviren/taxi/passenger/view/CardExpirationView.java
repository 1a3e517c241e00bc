/*
 * Applies a text style to a TextView according to a StatusProperty status, handing the base binder
 * a style resource chosen from the status ordinal.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import binders.TextStyleBinder;
import com.qvota.client.R;
import kotlin.NoWhenBranchMatchedException;
import properties.StatusProperty;

public final class CardExpirationView extends TextStyleBinder<TextView> {
    public CardExpirationView(View view, int id) {
        super(view, id);
    }

    @Override
    public int resolveStyle(StatusProperty.Status status) {
        int ordinal = status.ordinal();
        int style;
        // The first two statuses share the regular style, the third one is expired.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                // A status with ordinal 3 or above throws here instead of falling back to a style.
                throw new NoWhenBranchMatchedException();
            }
            style = R.style.card_expiration_expired;
        } else {
            style = R.style.card_expiration;
        }
        return style;
    }
}
