/*
 * Exposes a place-editing form to the place view contract: an address button, entrance and name
 * text inputs and a save button. Each binder is built lazily on the first getter call and looks up
 * its view by id, so it relies on the edit_place layout that onCreate sets after the base setup.
 * No input handling is done here; the getters only hand out the binders.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import baseactivity.BaseListActivity;
import binders.ButtonBinder;
import com.qvota.client.R;
import inputs.TextInputBinder;
import kotlin.Lazy;
import kotlin.LazyKt;
import presentation.ScreenModel;
import places.PassengerEditPlaceView;
import properties.ButtonProperty;
import properties.TextInputProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import ui.ViewUtils;

public final class PassengerEditPlaceActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<PassengerEditPlaceView>> implements PassengerEditPlaceView {
    /**
     * The address is bound as a button, not a text input like entrance and name, so it offers
     * press handling rather than typed text.
     */
    public final Lazy addressField = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.edit_place_address));
    public final Lazy entranceField = LazyKt.lazy(() -> new TextInputBinder(this, R.id.edit_place_entrance));
    public final Lazy nameField = LazyKt.lazy(() -> new TextInputBinder(this, R.id.edit_place_name));
    public final Lazy saveButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.edit_place_save_button));

    @Override
    public TextInputProperty getEntranceField() {
        return (TextInputProperty) entranceField.getValue();
    }

    @Override
    public TextInputProperty getNameField() {
        return (TextInputProperty) nameField.getValue();
    }

    @Override
    public ButtonProperty getAddressField() {
        return (ButtonProperty) addressField.getValue();
    }

    @Override
    public ButtonProperty getSaveButton() {
        return (ButtonProperty) saveButton.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setContentLayout(this, R.layout.edit_place);
    }
}
