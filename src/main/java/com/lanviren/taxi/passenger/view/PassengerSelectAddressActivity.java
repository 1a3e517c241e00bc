/*
 * Address selection screen that exposes a search box for typing an address and a hint list with a
 * select-on-map entry as AddressSelectView properties. Both widgets are built lazily on the first
 * getter call. One AddressHintsView instance backs two getters, through its addressHintsState list
 * and its selectOnMapClick property, so whichever getter runs first creates it for both.
 * AddressHintsViewFactory supplies that view with its two row layouts and wraps hint rows in
 * AddressHintViewHolder.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import presentation.ScreenModel;
import baseactivity.BaseListActivity;
import binders.TextBinder;
import com.qvota.client.R;
import filter.FilterItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import common.Pair;
import properties.ClickableProperty;
import properties.ListProperty;
import properties.SearchBoxProperty;
import properties.TextProperty;
import selectaddress.AddressSelectView;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import ui.ViewUtils;
import widgets.AddressHintsView;
import widgets.SearchBoxView;

public final class PassengerSelectAddressActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>> implements AddressSelectView {
    public final Lazy addressHintsList;

    public final Lazy<SearchBoxView> addressEdit;

    public PassengerSelectAddressActivity() {
        addressEdit = LazyKt.lazy(() -> new SearchBoxView(this, R.id.select_address_edit));
        // This is a raw Lazy, so both getters cast its value to AddressHintsView before reading
        // its fields.
        addressHintsList = LazyKt.lazy(() -> {
            return new AddressHintsView<>(this, R.id.select_address_hints_list, new AddressHintsViewFactory());
        });
    }

    public static final class AddressHintViewHolder extends RecyclerView.ViewHolder implements AddressSelectView.AddressHint {
        public final TextProperty firstAddressLine;
        public final TextProperty secondAddressLine;

        public AddressHintViewHolder(View itemView) {
            super(itemView);
            this.firstAddressLine = new TextBinder<>(itemView, R.id.address_cell_first_address_line);
            this.secondAddressLine = new TextBinder<>(itemView, R.id.address_cell_second_address_line);
        }

        @Override
        public TextProperty getFirstAddressLine() {
            return firstAddressLine;
        }

        @Override
        public TextProperty getSecondAddressLine() {
            return secondAddressLine;
        }
    }

    /**
     * Gives AddressHintsView the select-on-map row layout and a way to find that row's text view.
     * It also supplies the hint row layout and the holder that wraps each inflated hint row.
     */
    public static final class AddressHintsViewFactory implements AddressHintsView.ViewFactory {
        @Override
        public int getSelectOnMapLayoutRes() {
            return R.layout.select_address_select_on_map_item;
        }

        @Override
        public TextView findSelectOnMapView(View item) {
            // The view behind that id must be a TextView, or the call throws.
            return item.findViewById(R.id.select_address_select_on_map);
        }

        @Override
        public int getHintLayoutRes() {
            return R.layout.select_address_hint_item;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View itemView) {
            // Each hint row binds two text lines, looked up by id inside the inflated row.
            return new AddressHintViewHolder(itemView);
        }
    }

    @Override
    public SearchBoxProperty getAddressEdit() {
        return addressEdit.getValue();
    }

    @Override
    public ListProperty<Pair<AddressSelectView.AddressHint, FilterItem>> getAddressHintsState() {
        return ((AddressHintsView) addressHintsList.getValue()).addressHintsState;
    }

    @Override
    public ClickableProperty getAddressHints() {
        // Returns the select-on-map click property, not the hint list; the list is reached through
        // getAddressHintsState.
        return ((AddressHintsView) addressHintsList.getValue()).selectOnMapClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate has already finished the activity, the layout is never set and the
        // method stops here.
        if (isFinishing()) {
            return;
        }
        ViewUtils.setContentView(this, R.layout.passenger_select_address);
    }
}
