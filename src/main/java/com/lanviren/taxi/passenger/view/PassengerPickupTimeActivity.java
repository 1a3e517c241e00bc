/*
 * Binds the pickup-time screen to PickupTimeView: a wheel time picker, a book button, a reset
 * button and a local-time hint. Each is built lazily on the first call to its getter and reused
 * after that. onCreate only sets the pickup_time layout, and all reading and writing of values
 * goes through the returned properties.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.lanviren.taxi.passenger.widget.WheelTimePicker;
import com.qvota.client.R;

import baseactivity.BaseListActivity;
import binders.ButtonBinder;
import binders.TextBinder;
import ui.ViewUtils;
import pickuptime.PickupTimeView;
import presentation.ScreenModel.RecyclerItem;
import properties.ButtonProperty;
import properties.TextProperty;
import properties.TimePickerProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;

public final class PassengerPickupTimeActivity
    extends BaseListActivity<TransactionsViewState, TransactionsAction, RecyclerItem<PickupTimeView>>
    implements PickupTimeView {

    /**
     * WheelTimePicker itself serves as the TimePickerProperty. It is constructed from this
     * activity and the picker's view id.
     */
    public final kotlin.Lazy wheelTimePicker = kotlin.LazyKt.lazy(() ->
        new WheelTimePicker(this, R.id.wheel_time_picker)
    );

    public final kotlin.Lazy bookButton = kotlin.LazyKt.lazy(() ->
        new ButtonBinder<>(this, R.id.pickup_time_book_button)
    );

    public final kotlin.Lazy localTimeHint = kotlin.LazyKt.lazy(() ->
        new TextBinder<>(this, R.id.pickup_time_local_time_hint)
    );

    /**
     * Uses ResetButtonBinder rather than the plain ButtonBinder used for the book button, although
     * both are exposed only as ButtonProperty.
     */
    public final kotlin.Lazy resetButton = kotlin.LazyKt.lazy(() ->
        new ResetButtonBinder(this, R.id.pickup_time_reset)
    );

    @Override
    public TextProperty getLocalTimeHint() {
        return (TextBinder) localTimeHint.getValue();
    }

    @Override
    public ButtonProperty getBookButton() {
        return (ButtonBinder) bookButton.getValue();
    }

    @Override
    public ButtonProperty getResetButton() {
        return (ResetButtonBinder) resetButton.getValue();
    }

    @Override
    public TimePickerProperty getWheelTimePicker() {
        return (WheelTimePicker) wheelTimePicker.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setContentView(this, R.layout.pickup_time);
    }

}
