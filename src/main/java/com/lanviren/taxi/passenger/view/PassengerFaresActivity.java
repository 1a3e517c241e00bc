/*
 * Shows fare details for a service. The screen has header fields (image, service name and
 * sub-name, payment text, passenger count, estimated cost), a list title, a done button and a list
 * of fare rows. Every control is created lazily on its first accessor call and handed to the
 * presenter through FaresView. The list is a ListAdapter whose rows come from FaresAdapter, which
 * maps each view type to a header row or to one of three info-row variants. The info variants
 * share BaseInfoViewHolder, whose constructor asks overridable factory methods for the info text,
 * progress and expand toggle. Each subclass therefore binds only the parts its layout has and gets
 * unbound stubs for the rest.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lists.ListAdapter;
import baseactivity.BaseActivity;
import binders.ButtonBinder;
import binders.ImageBinder;
import binders.TextBinder;
import binders.ViewHolderBinder;
import com.qvota.client.R;
import adapters.ViewHolderFactory;
import fares.FaresView;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.LazyKt;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import properties.BooleanProperty;
import properties.ClickProperty;
import properties.ImageProperty;
import properties.ItemsProperty;
import properties.ProgressProperty;
import properties.TextProperty;
import presentation.ScreenModel;
import stubs.BooleanPropertyImpl;
import stubs.ProgressPropertyImpl;
import stubs.TextPropertyImpl;
import ui.ViewUtils;
import kotlin.jvm.functions.Function0;

public final class PassengerFaresActivity
		extends BaseActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>>
		implements FaresView
{
	public final Lazy doneButton = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new ButtonBinder<>(PassengerFaresActivity.this, R.id.fares_done);
		}
	});

	public final Lazy image = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new ImageBinder<>(PassengerFaresActivity.this, R.id.fares_image);
		}
	});

	public final Lazy serviceName = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new TextBinder<>(PassengerFaresActivity.this, R.id.fares_service_name);
		}
	});

	public final Lazy serviceSubName = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new TextBinder<>(PassengerFaresActivity.this, R.id.fares_service_sub_name);
		}
	});

	public final Lazy payments = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new TextBinder<>(PassengerFaresActivity.this, R.id.fares_payments);
		}
	});

	public final Lazy passengersCount = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new TextBinder<>(PassengerFaresActivity.this, R.id.fares_passengers_count);
		}
	});

	public final Lazy estimateCost = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new TextBinder<>(PassengerFaresActivity.this, R.id.fares_estimate_cost);
		}
	});

	public final Lazy listTitle = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new TextBinder<>(PassengerFaresActivity.this, R.id.fares_list_title);
		}
	});

	/**
	 * FaresAdapter is an inner class, so the adapter, and each holder it creates, keeps a
	 * reference to this activity.
	 */
	public final Lazy recycler = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke()
		{
			return new ListAdapter<>(PassengerFaresActivity.this,
					R.id.fares_recycler,
					new FaresAdapter());
		}
	});

	public PassengerFaresActivity()
	{
	}

	@Override
	public TextProperty payments()
	{
		return (TextBinder) payments.getValue();
	}

	@Override
	public TextProperty serviceSubName()
	{
		return (TextBinder) serviceSubName.getValue();
	}

	@Override
	public ImageProperty image()
	{
		return (ImageBinder) image.getValue();
	}

	@Override
	public TextProperty serviceName()
	{
		return (TextBinder) serviceName.getValue();
	}

	@Override
	public TextProperty listTitle()
	{
		return (TextBinder) listTitle.getValue();
	}

	@Override
	public ClickProperty doneButton()
	{
		return (ButtonBinder) doneButton.getValue();
	}

	@Override
	public TextProperty passengersCount()
	{
		return (TextBinder) passengersCount.getValue();
	}

	@Override
	public TextProperty estimateCost()
	{
		return (TextBinder) estimateCost.getValue();
	}

	@Override
	public ItemsProperty recycler()
	{
		// The same ListAdapter that drives the RecyclerView is handed out as the screen's
		// ItemsProperty.
		return (ListAdapter) recycler.getValue();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// If super.onCreate already finished the activity, the layout and done-button binding are
		// skipped.
		if (isFinishing()) {
			return;
		}

		ViewUtils.setLayout(this, R.layout.fares);
		bindButton(R.id.fares_done);
	}

	public final class FaresAdapter
			implements ViewHolderFactory
	{

		@Override
		public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType)
		{
			// viewType is used as an index into FaresView.ItemType.values(). Since
			// values()[i].ordinal() is i, the switch is effectively on viewType itself. A negative
			// or too-large viewType fails with ArrayIndexOutOfBoundsException before reaching the
			// switch.
			int ordinal = FaresView.ItemType.values()[viewType].ordinal();
			// Trace: viewType 3 selects the nested info layout, built as a plain InfoViewHolder,
			// and viewType 1 selects the expandable layout. Any item type past index 3 reaches the
			// default and throws.
			switch (ordinal) {
				case 0:
					return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fares_header_view, parent, false));
				case 2:
					return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fares_info_view, parent, false));
				case 3:
					return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fares_info_nested_view, parent, false));
				case 1:
					return new ExpandableInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fares_info_expandable_view, parent, false));
				default:
					throw new NoWhenBranchMatchedException();
			}
		}

		public final class HeaderViewHolder
				extends RecyclerView.ViewHolder
				implements HeaderItem
		{

			public TextProperty companyName;

			public HeaderViewHolder(View itemView)
			{
				super(itemView);

				this.companyName = new
						TextBinder<>(itemView, R.id.fares_header_view_company_name);
			}

			@Override
			public TextProperty companyName()
			{
				return companyName;
			}
		}

		/**
		 * Base for all three info rows. Title and subtitle are always bound from the row's layout,
		 * and the other three properties come from factory methods that subclasses override.
		 */
		public class BaseInfoViewHolder
				extends RecyclerView.ViewHolder
				implements InfoItem
		{

			public BooleanProperty<Boolean> expandState;

			public TextProperty infoView;

			public ProgressProperty progress;

			public TextProperty subtitle;

			public TextProperty title;

			public BaseInfoViewHolder(View itemView)
			{
				super(itemView);

				this.title = new
						TextBinder<>(itemView, R.id.fares_info_view_title);
				this.subtitle = new
						TextBinder<>(itemView, R.id.fares_info_view_sub_title);

				// These factory calls run inside the constructor, before any subclass field
				// initializers. An override may therefore rely only on its itemView argument, as
				// the overrides here do.
				this.progress = createProgress(itemView);

				this.infoView = createInfoView(itemView);
				this.expandState = createExpandToggle(itemView);
			}

			@Override
			public TextProperty infoView()
			{
				return infoView;
			}

			/**
			 * The default toggle is given no view. Rows that keep it never receive an expand
			 * toggle bound to their layout.
			 */
			public BooleanProperty<Boolean> createExpandToggle(View itemView)
			{
				return new BooleanPropertyImpl<>();
			}

			/**
			 * The default info text takes no view, so text set on it is not shown by rows that
			 * keep it.
			 */
			public TextProperty createInfoView(View itemView)
			{
				return new TextPropertyImpl();
			}

			@Override
			public BooleanProperty<Boolean> expandState()
			{
				return expandState;
			}

			public ProgressProperty createProgress(View itemView)
			{
				return new ProgressPropertyImpl();
			}

			@Override
			public TextProperty subtitle()
			{
				return subtitle;
			}

			@Override
			public ProgressProperty progress()
			{
				return progress;
			}

			@Override
			public TextProperty title()
			{
				return title;
			}
		}

		/**
		 * Expandable row: swaps the stub toggle for one tied to the row's container and chevron
		 * views. It keeps the stub info text and stub progress.
		 */
		public final class ExpandableInfoViewHolder
				extends BaseInfoViewHolder
		{
			public ExpandableInfoViewHolder(View itemView)
			{
				super(itemView);
			}

			@Override
			public BooleanProperty<Boolean> createExpandToggle(View itemView)
			{
				// findViewById returns null if the inflated layout lacks this id, and that value
				// is passed to ExpandToggle unchanged.
				View view = itemView.findViewById(R.id.fares_info_container);
				return new ExpandToggle(view, itemView, R.id.fares_info_chevron);
			}
		}

		/**
		 * Used for both the plain and the nested info layouts, so both are bound through the same
		 * info and progress view ids.
		 */
		public final class InfoViewHolder
				extends BaseInfoViewHolder
		{

			public InfoViewHolder(View itemView)
			{
				super(itemView);
			}

			@Override
			public TextProperty createInfoView(View itemView)
			{
				return new TextBinder<>(itemView, R.id.fares_info_view_info);
			}

			@Override
			public ProgressProperty createProgress(View itemView)
			{
				// A ViewHolderBinder serves as the ProgressProperty here, tying progress to the
				// view with this id.
				return new ViewHolderBinder<>(itemView, R.id.fares_info_view_progress);
			}
		}
	}
}
