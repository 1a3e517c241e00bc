/*
 * A base for 3-D Secure screens that runs setLayout right after the base onCreate, and implements
 * Card3DSecureView so that the screen itself is its view.
 */
package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.os.Bundle;

import baseactivity.BaseActivity;
import presentation.ScreenModel;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;

/** The 3-D Secure check of a card. A screen sets its layout in setLayout and hands out its toolbar icon. */
public abstract class Card3DSecureActivity
        extends BaseActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<Card3DSecureView>>
        implements Card3DSecureView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views in the subclass's layout exist only after this call, so anything found by id must
        // be bound after it.
        setLayout();
    }

    /** Sets the screen's layout; called in onCreate. */
    public abstract void setLayout();
}
