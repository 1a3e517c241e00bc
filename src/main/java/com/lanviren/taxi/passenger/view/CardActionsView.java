/*
 * Gives one consumer two sources: clicks arrive through the inherited listener, and swipes through
 * the row's SwipeState listener.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;

import java.util.function.Consumer;

import binders.ViewBinder;
import com.qvota.client.R;
import swipe.SwipeState;

/**
 * The actions of a card row (card_actions): a click on them, or a swipe of the row, reaches the
 * bound consumer. The row's view carries the row's swipe state, where the list finds it.
 */
public final class CardActionsView extends ViewBinder<View> {
    private final SwipeState swipeState;

    public CardActionsView(View itemView, PassengerCreditCardsActivity.CardsAdapter.CardViewHolder row) {
        super(itemView, R.id.card_actions);
        swipeState = row.swipeState;
        // Tagged at construction, so the list finds the state on the view before any events are
        // bound.
        itemView.setTag(R.id.swipe_state, swipeState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindEvents(Consumer callback) {
        super.bindEvents(callback);
        // Set after the click listener, with the same callback; a null callback clears both the
        // click listener and the swipe listener.
        swipeState.listener = callback;
    }
}
