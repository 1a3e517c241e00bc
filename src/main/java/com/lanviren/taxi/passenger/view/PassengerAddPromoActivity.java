/*
 * Promo-code entry screen: onCreate sets the passenger_add_promo layout, and the code field and
 * activate button reach the AddPromoView caller as binders built on the first getter call and
 * reused afterwards.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import addpromo.AddPromoView;
import baseactivity.BaseListActivity;
import binders.ButtonBinder;
import presentation.ScreenModel;
import com.qvota.client.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import properties.ButtonProperty;
import properties.EditTextProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import ui.ViewUtils;
import widgets.EditTextBinder;

public final class PassengerAddPromoActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>> implements AddPromoView {
    public final Lazy promoCode;
    public final Lazy activateButton;

    public PassengerAddPromoActivity() {
        // Only the lambdas are stored here; each binder is made from its view id when its getter
        // first runs.
        this.promoCode = LazyKt.lazy(() -> new EditTextBinder(this, R.id.add_promo_promo_code));
        this.activateButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.add_promo_activate));
    }

    @Override
    public EditTextProperty getPromoCode() {
        return (EditTextProperty)this.promoCode.getValue();
    }

    @Override
    public ButtonProperty getActivateButton() {
        // The ButtonBinder is returned as the interface's ButtonProperty type.
        return (ButtonBinder)activateButton.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setLayout(this, R.layout.passenger_add_promo);
    }
}
