/*
 * Binds card_content and keeps the row's tick view, read once at construction, so a later change
 * to row.tickSelected is not seen here.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.ImageView;

import binders.ViewBinder;
import com.qvota.client.R;
import properties.SelectProperty;
import visibility.VisibilityUtils;

/**
 * The select action of a payment card row: a click on the row's content (card_content) reaches the
 * consumer, and the row's tick shows whether the card is selected.
 */
public final class CardSelectHandler extends ViewBinder<View> implements SelectProperty {
    private final ImageView tick;

    public CardSelectHandler(View itemView, PassengerSelectPaymentActivity.CardViewHolder row) {
        super(itemView, R.id.card_content);
        tick = row.tickSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The selected state of the content and the visibility of the tick change together;
        // deselecting hides the tick.
        VisibilityUtils.setVisible(tick, selected);
    }
}
