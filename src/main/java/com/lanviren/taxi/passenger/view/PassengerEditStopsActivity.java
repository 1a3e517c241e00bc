/*
 * Shows the screen for editing a route's stops and hands its controls to the presenter through the
 * EditStopsView accessors. Each control is wrapped in a Kotlin Lazy, so its binder is built on the
 * first accessor call rather than when the activity is constructed. The stop list is a
 * SelectableListAdapter that gets its rows and its removal background from StopsAdapter. Each row
 * is a StopViewHolder that exposes two address lines and a selection flag. onCreate sets the
 * layout whose view ids the binders are given.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lists.SelectableListAdapter;
import baseactivity.BaseActivity;
import binders.ButtonBinder;
import binders.TextBinder;
import androidx.core.content.ContextCompat;
import com.qvota.client.R;
import common.Pair;
import theme.DependencyContainer;
import dimens.DimensionCache;
import editstops.EditStopsView;
import factories.RemovableViewFactory;
import filter.FilterItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import properties.ClickProperty;
import properties.ObservableList;
import properties.TextProperty;
import presentation.ScreenModel;
import selection.Selectable;
import selection.SelectionState;
import shapes.ShapeBuilder;
import ui.ViewUtils;
import kotlin.jvm.functions.Function0;
import java.util.Objects;

public final class PassengerEditStopsActivity
		extends BaseActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<EditStopsView>>
		implements EditStopsView
{
	/**
	 * Built once, on the first addStopButton() call. Kotlin's default lazy is synchronized, so
	 * concurrent first calls still yield a single binder.
	 */
	public final Lazy addStopButton = LazyKt.lazy(new Function0() {
		@Override public Object invoke()
		{
			return new ButtonBinder<>(PassengerEditStopsActivity.this, R.id.edit_stops_add_stop);
		}
	});

	public final Lazy doneButton = LazyKt.lazy(new Function0() {
		@Override public Object invoke()
		{
			return new ButtonBinder<>(PassengerEditStopsActivity.this, R.id.edit_stops_done);
		}
	});

	/**
	 * This one adapter instance is also what stops() returns as an ObservableList, so the
	 * presenter and the RecyclerView share a single object.
	 */
	public final Lazy stopsList = LazyKt.lazy(new Function0() {
		@Override public Object invoke()
		{
			return new SelectableListAdapter<>(PassengerEditStopsActivity.this,
					R.id.edit_stops_stops_list,
					new StopsAdapter(PassengerEditStopsActivity.this),
					null, true, null
			);
		}
	});

	public PassengerEditStopsActivity()
	{
	}

	@Override
	public ObservableList<Pair<Stop, FilterItem>> stops()
	{
		// A raw cast. It throws ClassCastException if the adapter stops implementing
		// ObservableList.
		return (ObservableList) stopsList.getValue();
	}

	@Override
	public ClickProperty doneButton()
	{
		return (ButtonBinder) doneButton.getValue();
	}

	@Override
	public ClickProperty addStopButton()
	{
		return (ButtonBinder) addStopButton.getValue();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// If the base class already finished the activity during super.onCreate, the layout and
		// button bindings are skipped.
		if (isFinishing()) {
			return;
		}

		ViewUtils.setLayout(this, R.layout.passenger_edit_stops);
		bindButton(R.id.edit_stops_add_stop);
		bindButton(R.id.edit_stops_done);
	}

	/**
	 * Creates the stop rows and supplies the drawable shown behind a row being removed. The
	 * activity's context is kept to resolve that drawable.
	 */
	public static final class StopsAdapter
			implements RemovableViewFactory
	{

		public final Context context;

		public StopsAdapter(Context context)
		{
			this.context = context;
		}

		@Override
		public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType)
		{
			// Inflating against parent with attachToRoot false gives the row the RecyclerView's
			// layout params but leaves attaching it to the RecyclerView.
			return new StopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_place_item, parent, false));
		}

		@Override
		public Drawable removeBackground()
		{
			Drawable drawable = ContextCompat.getDrawable(context, R.drawable.edit_stops_item_remove_background);
			// Fails fast with NullPointerException instead of returning null if the drawable
			// resource cannot be resolved.
			return Objects.requireNonNull(drawable);
		}

		/**
		 * Row for one stop: a rounded card background, two address text bindings and an in-memory
		 * selected flag.
		 */
		public static final class StopViewHolder
				extends RecyclerView.ViewHolder
				implements Stop, Selectable
		{

			public final SelectionState selectionState;

			public final TextProperty firstAddressLine;

			public final TextProperty secondAddressLine;

			public StopViewHolder(View itemView)
			{
				super(itemView);

				this.selectionState = new SelectionState();

				Context context = itemView.getContext();

				ShapeBuilder builder = new ShapeBuilder(GradientDrawable.RECTANGLE);

				// The fill colour comes from the theme container resolved for this row's context.
				builder.setFillColor(
						DependencyContainer.Companion
								.get(context)
								.contours
								.get(6)
				);

				// The card corner radius is read from resources once and cached
				float[] radii = new float[8];
				// Eight equal values, one x/y pair per corner, so all four corners get the card
				// radius. Trace: on the first row ever built, iteration 0 finds the cache null,
				// reads the dimension and stores it. Iterations 1 to 7, and every later row, take
				// the cached value.
				for (int i = 0; i < 8; i++) {
					Float cached = DimensionCache.cardCornerRadius;
					float radius;
					if (cached == null) {
						radius = context.getResources().getDimension(R.dimen.card_corner_radius);
						DimensionCache.cardCornerRadius = radius;
					} else {
						radius = cached;
					}
					radii[i] = radius;
				}
				builder.setCornerRadii(radii);

				itemView.setBackground(builder.drawable);

				this.firstAddressLine = new TextBinder<>(itemView, R.id.address_cell_first_address_line);
				this.secondAddressLine = new TextBinder<>(itemView, R.id.address_cell_second_address_line);
			}

			@Override
			public boolean isSelected()
			{
				// Only reads the flag. Nothing in this holder changes how the row looks when
				// selection changes.
				return selectionState.selected;
			}

			@Override
			public void setSelected(boolean selected)
			{
				selectionState.selected = selected;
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
}
