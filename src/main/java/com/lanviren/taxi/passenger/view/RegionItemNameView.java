/*
 * Picks a region name's text style from its status: DEFAULT gets text_05_P1 and every other status
 * gets text_04_B1.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import binders.TextStyleBinder;
import com.qvota.client.R;
import properties.StatusProperty;

public final class RegionItemNameView extends TextStyleBinder<TextView> {
    public RegionItemNameView(View view, int resId) {
        super(view, resId);
    }

    @Override
    public int resolveStyle(StatusProperty.Status status) {
        int style;
        switch (status) {
            // The default label comes first but still catches only statuses other than DEFAULT. A
            // null status throws NullPointerException.
            default:
                style = R.style.text_04_B1;
                break;
            case DEFAULT:
                style = R.style.text_05_P1;
                break;
        }
        return style;
    }
}
