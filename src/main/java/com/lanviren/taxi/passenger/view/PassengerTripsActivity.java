/*
 * Shows the passenger's trips as a RecyclerView list of section headers and trip cards, with an
 * empty placeholder. The list adapter is built lazily with TripViewHolderFactory, which picks the
 * header or card layout from the item type index, and the TripsView logic reaches the list and
 * placeholder through the getters. Each TripCardViewHolder binds its card's text fields and call
 * button and owns a fade animator that its map holder starts whenever the map updates. resetFade
 * stops that animation and restores the fade view's opacity.
 */
package com.lanviren.taxi.passenger.view;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewHolderFactory;
import baseactivity.BaseListActivity;
import binders.TextBinder;
import binders.ViewHolderBinder;
import fade.FadeUpdateListener;
import icons.RouteIcons;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lists.ListAdapter;
import lists.SpacingDecoration;
import properties.ButtonProperty;
import properties.ItemsProperty;
import properties.TextProperty;
import properties.ViewHolderProperty;
import presentation.ScreenModel;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import tripitems.TripListItem;
import trips.TripsView;
import ui.ToolbarUtils;
import viewreset.ResettableView;
import ui.ViewUtils;
import widgets.MapHolder;

import com.qvota.client.R;

public final class PassengerTripsActivity
    extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>>
    implements TripsView {

  public final Lazy tripsList = LazyKt.lazy(new Function0<ListAdapter<?>>() {
    @Override
    public ListAdapter<?> invoke() {
      // The adapter gets the list id, the header and card factory and a spacing decoration built
      // from the size_M and size_L dimensions; getLayoutInflater() and getResources() run only
      // when the list is first read.
      return new ListAdapter<>(
          PassengerTripsActivity.this,
          R.id.trips_trips_list,
          new TripViewHolderFactory(getLayoutInflater()),
          null,
          false,
          new SpacingDecoration(getResources(), R.dimen.size_M, R.dimen.size_L)
      );
    }
  });

  public final Lazy emptyPlaceholder = LazyKt.lazy(new Function0<ViewHolderBinder<?>>() {
    @Override
    public ViewHolderBinder<?> invoke() {
      return new ViewHolderBinder<>(PassengerTripsActivity.this, R.id.trips_empty_placeholder);
    }
  });

  @Override
  public ViewHolderProperty getEmptyPlaceholder() {
    // Unlike the other getters, this casts straight to the interface it returns.
    return (ViewHolderProperty) emptyPlaceholder.getValue();
  }

  @Override
  public ItemsProperty getTripsList() {
    return (ListAdapter<?>) tripsList.getValue();
  }

  @Override
  public void callPhone(@NonNull final String phoneNumber) {
    // Dialing is delegated to the toolbar helper with this activity and the number as given.
    ToolbarUtils.dialPhone(this, phoneNumber);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewUtils.setContentLayout(this, R.layout.passenger_trips_list);
    ToolbarUtils.setEmptyPlaceholder(this, R.id.trips_empty_placeholder);
  }

  public static final class HeaderViewHolder extends RecyclerView.ViewHolder implements TripsView.HeaderView {
    public final TextBinder<TextView> headerTitle;

    public HeaderViewHolder(final View view) {
      super(view);
      // The title binder is made once per holder from the inflated header view.
      this.headerTitle = new TextBinder<>(view, R.id.trips_list_header);
    }

    @Override
    public TextProperty getHeaderTitle() {
      return headerTitle;
    }
  }

  public static final class TripViewHolderFactory implements ViewHolderFactory {
    public final LayoutInflater inflater;

    public TripViewHolderFactory(final LayoutInflater inflater) {
      this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(
        @NonNull final ViewGroup parent,
        final int viewType
    ) {
      // Item type ordinal 0 is a trip card, ordinal 1 is a section header.
      switch (TripListItem.Type.values()[viewType].ordinal()) {
        // values()[viewType].ordinal() equals viewType itself, so viewType 1 gives a header and 0
        // a card; a viewType outside the enum's range throws ArrayIndexOutOfBoundsException before
        // the switch is reached.
        case 1: {
          final View view = inflater.inflate(R.layout.item_trips_header, parent, false);
          return new HeaderViewHolder(view);
        }

        case 0: {
          final View view = inflater.inflate(R.layout.item_trip_card, parent, false);
          return new TripCardViewHolder(view);
        }
      }

      // Reached only for an enum constant whose ordinal is neither 0 nor 1.
      throw new NoWhenBranchMatchedException();
    }
  }

  public static final class TripCardViewHolder extends RecyclerView.ViewHolder implements TripsView.TripCardView {
    public static final int DEFAULT_STATE = 0;

    public final TextBinder<TextView> statusView;
    public final TextBinder<TextView> dateTimeView;
    public final TextBinder<TextView> pickupAddressView;
    public final DestinationAddressView destinationAddressView;
    public final CallButton callButton;
    public final View fadeView;
    public final MapHolder mapHolder;
    public final ValueAnimator fadeAnimator;

    public TripCardViewHolder(final View view) {
      super(view);

      ((ImageView) view.findViewById(R.id.trip_card_pickup_icon))
          .setImageDrawable(RouteIcons.getIcon(RouteIcons.RouteIconType.PICKUP, view.getContext()));
      ((ImageView) view.findViewById(R.id.trip_card_destination_icon))
          .setImageDrawable(
              RouteIcons.getIcon(RouteIcons.RouteIconType.DESTINATION, view.getContext())
          );

      statusView = new TextBinder<>(view, R.id.trip_card_status);
      dateTimeView = new TextBinder<>(view, R.id.trip_card_date_and_time);
      pickupAddressView = new TextBinder<>(view, R.id.trip_card_pickup_address);
      // The address text is bound by its own id; DestinationAddressView also looks up the
      // destination label in this same card view.
      destinationAddressView = new DestinationAddressView(view, R.id.trip_card_destination_address_text);
      callButton = new CallButton(view, R.id.trip_card_call);
      fadeView = view.findViewById(R.id.trip_card_fade);

      // The animator runs from 0 to 1 over the trips_map_fade_duration integer resource and
      // reports each frame to a FadeUpdateListener given this holder.
      final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
      animator.setDuration(view.getResources().getInteger(R.integer.trips_map_fade_duration));
      animator.addUpdateListener(new FadeUpdateListener(this));
      // The animator is stored before the map callback is attached, so the callback always starts
      // this animator.
      fadeAnimator = animator;

      final MapHolder mapHolder = new MapHolder(view.findViewById(R.id.trip_card_map));
      mapHolder.onUpdate = new Function0<Unit>() {
        @Override
        public Unit invoke() {
          fadeAnimator.start();
          return Unit.INSTANCE;
        }
      };
      this.mapHolder = mapHolder;
    }

    @Override
    public TextProperty status() {
      return statusView;
    }

    @Override
    public TextProperty getDateTimeView() {
      return dateTimeView;
    }

    @Override
    public TextProperty getPickupAddressView() {
      return pickupAddressView;
    }

    @Override
    public TextProperty getDestinationAddressView() {
      return destinationAddressView;
    }

    @Override
    public ButtonProperty getCallButton() {
      return callButton;
    }

    @Override
    public ResettableView resetFade() {
      // Cancelling first means no further animation frame reaches the listener after the alpha is
      // restored on the next line.
      fadeAnimator.cancel();
      fadeView.setAlpha(1);

      // The map callback set in the constructor stays, so the next map update plays the fade
      // forward, from 0 to 1, as on a fresh card. The reset holder is returned as the
      // ResettableView.
      return mapHolder;
    }
  }
}
