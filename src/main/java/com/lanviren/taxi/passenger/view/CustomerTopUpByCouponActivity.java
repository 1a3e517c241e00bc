/*
 * Coupon top-up screen that hands its title, code input and activate button to TopUpByCouponView
 * callers as controls. Each control is a lazy binder built on the first accessor call, so
 * accessors work only after onCreate has set the layout.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.qvota.client.R;

import baseactivity.BaseListActivity;
import binders.ImageBinder;
import binders.TextBinder;
import controls.ButtonControl;
import controls.EditControl;
import controls.TextControl;
import coupon.TopUpByCouponView;
import kotlin.Lazy;
import kotlin.LazyKt;
import presentation.ScreenModel;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import ui.ViewUtils;
import widgets.EditTextBinder;

public final class CustomerTopUpByCouponActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>> implements TopUpByCouponView {
    public final Lazy titleView = LazyKt.lazy(() -> new TextBinder<>(this, R.id.wallet_top_up_by_coupon_title));
    public final Lazy codeInput = LazyKt.lazy(() -> new EditTextBinder(this, R.id.wallet_top_up_by_coupon_code));
    /**
     * The activate button is bound with an ImageBinder, and activateButton() casts that binder to
     * ButtonControl. The binder type must therefore implement ButtonControl, or the accessor
     * throws ClassCastException.
     */
    public final Lazy activateButton = LazyKt.lazy(() -> new ImageBinder<>(this, R.id.wallet_top_up_by_coupon_activate_button));

    @Override
    public TextControl title() {
        return (TextControl) titleView.getValue();
    }

    @Override
    public ButtonControl activateButton() {
        return (ButtonControl) activateButton.getValue();
    }

    @Override
    public EditControl codeInput() {
        return (EditControl) codeInput.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewUtils.setContentLayout(this, R.layout.wallet_top_up_by_coupon);
    }
}
