/*
 * Shows the screen for entering two waypoint addresses, with a list of address hints below them.
 * The two address inputs and the hint list are built lazily on first access, and the presenter
 * reaches them through the EditWaypointsView accessors. HintViewFactory gives the hint list its
 * two row layouts, one for the select-on-map entry and one for a hint, and wraps hint rows in
 * HintViewHolder. The layout is set without a toolbar, and focus is cleared whenever the screen
 * pauses.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import address.AddressInputView;
import address.HintList;
import baseactivity.BaseListActivity;
import binders.ImageBinder;
import binders.TextBinder;
import com.qvota.client.R;
import common.Pair;
import editwaypoints.EditWaypointsView;
import geo.AddressSuggestion;
import kotlin.Lazy;
import kotlin.LazyKt;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import properties.AddressProperty;
import properties.ClickProperty;
import properties.ImageProperty;
import properties.ObservableList;
import properties.TextProperty;
import presentation.ScreenModel;
import ui.ToolbarUtils;
import ui.ViewUtils;
import kotlin.jvm.functions.Function0;

public final class PassengerEditWaypointsActivity
		extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>>
		implements EditWaypointsView
{
	public final Lazy firstAddressView = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new AddressInputView(PassengerEditWaypointsActivity.this, R.id.edit_waypoints_first_address);
		}
	});

	/**
	 * hints() and hintsClick() both read fields of this one HintList, so the items and the click
	 * property belong to the same list.
	 */
	public final Lazy hintsList = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new
					HintList<>(PassengerEditWaypointsActivity.this, R.id.edit_waypoints_hints_list, new HintViewFactory());
		}
	});

	public final Lazy secondAddressView = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new AddressInputView(PassengerEditWaypointsActivity.this, R.id.edit_waypoints_second_address);
		}
	});

	public PassengerEditWaypointsActivity()
	{
	}

	@Override
	public ClickProperty hintsClick()
	{
		// Reads the HintList field directly. The first call to this method or to hints() builds
		// the list.
		return ((HintList) hintsList.getValue()).click;
	}

	@Override
	public AddressProperty firstAddressView()
	{
		return (AddressProperty) firstAddressView.getValue();
	}

	@Override
	public ObservableList<Pair<Hint, AddressSuggestion>> hints()
	{
		return ((HintList) hintsList.getValue()).items;
	}

	@Override
	public AddressProperty secondAddressView()
	{
		return (AddressProperty) secondAddressView.getValue();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// If super.onCreate already finished the activity, no layout is set.
		if (isFinishing()) {
			return;
		}

		ViewUtils.setLayoutNoToolbar(this, R.layout.passenger_edit_waypoints);
	}

	@Override
	public void onPause()
	{
		// ToolbarUtils.clearFocus is called before super.onPause, so the focus is cleared ahead of
		// the base class's own pause work.
		ToolbarUtils.clearFocus(this);
		super.onPause();
	}

	/**
	 * Holds no state: it supplies layout resource ids and turns root views into holders. Both view
	 * methods receive a root view that is already inflated, so inflation happens in the caller.
	 */
	public static final class HintViewFactory
			implements HintList.Factory
	{

		@Override
		public TextView selectOnMapView(View rootView)
		{
			// findViewById yields null if the select-on-map layout lacks this id.
			return rootView.findViewById(R.id.select_address_select_on_map);
		}

		@Override
		public RecyclerView.ViewHolder createViewHolder(View rootView)
		{
			return new HintViewHolder(rootView);
		}

		@Override
		public int getSelectOnMapLayout()
		{
			return R.layout.select_address_select_on_map_item;
		}

		@Override
		public int getHintLayout()
		{
			return R.layout.select_address_hint_item;
		}
	}

	/**
	 * Hint row: an icon and two address lines. They are bound once when the holder is created and
	 * reused each time the RecyclerView recycles the row.
	 */
	public static final class HintViewHolder
			extends RecyclerView.ViewHolder
			implements Hint
	{

		public final ImageProperty image;

		public final TextProperty firstAddressLine;

		public final TextProperty secondAddressLine;

		public HintViewHolder(View itemView)
		{
			super(itemView);

			this.image = new
					ImageBinder<>(itemView, R.id.address_cell_image);
			this.firstAddressLine = new
					TextBinder<>(itemView, R.id.address_cell_first_address_line);
			this.secondAddressLine = new
					TextBinder<>(itemView, R.id.address_cell_second_address_line);
		}

		@Override
		public ImageProperty image()
		{
			return image;
		}

		@Override
		public TextProperty firstAddressLine()
		{
			return firstAddressLine;
		}

		@Override
		public TextProperty secondAddressLine()
		{
			return secondAddressLine;
		}
	}
}
