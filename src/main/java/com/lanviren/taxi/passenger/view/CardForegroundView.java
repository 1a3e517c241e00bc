/*
 * Found by the given id in the row's view; visibility and all other behaviour come unchanged from
 * ViewBinder.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;

import binders.ViewBinder;

/** The foreground drawn over a card row (the non-active cover), shown and hidden by the presenter. */
public final class CardForegroundView extends ViewBinder<View> {
    public CardForegroundView(View itemView, PassengerCreditCardsActivity.CardsAdapter.CardViewHolder row, int id) {
        super(itemView, id);
    }
}
