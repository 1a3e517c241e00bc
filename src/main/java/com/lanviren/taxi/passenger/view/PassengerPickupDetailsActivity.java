/*
 * Binds the pickup-details form, made up of an entrance field, a comment field and a submit
 * button, to PickupDetailsView. Each binder is built on the first call to its getter and cached by
 * its lazy, so the screen logic always works with one instance per view. onCreate only sets the
 * layout.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.qvota.client.R;

import baseactivity.BaseListActivity;
import binders.ButtonBinder;
import inputs.TextInputBinder;
import ui.ViewUtils;
import pickupdetails.PickupDetailsView;
import presentation.ScreenModel.RecyclerItem;
import properties.ButtonProperty;
import properties.InputProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;

public final class PassengerPickupDetailsActivity
    extends BaseListActivity<TransactionsViewState, TransactionsAction, RecyclerItem<?>>
    implements PickupDetailsView {

    /**
     * Returned as an InputProperty, so callers see only the input contract and not TextInputBinder
     * itself.
     */
    public final kotlin.Lazy entranceField = kotlin.LazyKt.lazy(() ->
        new TextInputBinder(this, R.id.pickup_details_entrance)
    );

    public final kotlin.Lazy commentField = kotlin.LazyKt.lazy(() ->
        new TextInputBinder(this, R.id.pickup_details_comment)
    );

    public final kotlin.Lazy submitButton = kotlin.LazyKt.lazy(() ->
        new ButtonBinder<>(this, R.id.pickup_details_submit_button)
    );

    @Override
    public InputProperty getCommentField() {
        return (TextInputBinder) commentField.getValue();
    }

    @Override
    public ButtonProperty getSubmitButton() {
        return (ButtonBinder) submitButton.getValue();
    }

    @Override
    public InputProperty getEntranceField() {
        return (TextInputBinder) entranceField.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setContentView(this, R.layout.passenger_pickup_details);
    }

}
