/*
 * Holds the trip-total screen's widgets as lazily built binders and hands them to the
 * TripTotalView logic through its property getters. Each field wraps a factory in a Kotlin lazy
 * delegate, so a binder is created on the first getValue() call and that same instance is returned
 * afterwards. Every getter reads its delegate, casts the untyped value back to the binder type the
 * factory builds, and returns it as the property interface. onCreate runs the base setup and then
 * hands the screen layout to the toolbar helper.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import baseactivity.BaseBottomBarActivity;
import binders.ButtonBinder;
import binders.ImageBinder;
import binders.TextBinder;
import binders.ViewHolderBinder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import properties.ButtonProperty;
import properties.ImageProperty;
import properties.TextProperty;
import properties.ViewHolderProperty;
import presentation.ScreenModel;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import triptotal.TripTotalView;
import ui.ToolbarUtils;

import com.qvota.client.R;

public final class PassengerTripTotalActivity
    extends BaseBottomBarActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>>
    implements TripTotalView {

  /**
   * The Lazy fields are raw, so getValue() yields Object; the cast in each getter must match the
   * type its factory builds, or the first read fails with ClassCastException.
   */
  public final Lazy toolbarLeftButton = LazyKt.lazy(new Function0<ButtonBinder<?>>() {
    @Override
    public ButtonBinder<?> invoke() {
      return new ButtonBinder<>(PassengerTripTotalActivity.this, R.id.trip_total_toolbar_left_button);
    }
  });

  /**
   * Built from the activity and the SOS button id; its getter returns it as a ButtonProperty, so
   * SosButton has to implement that interface.
   */
  public final Lazy sosButton = LazyKt.lazy(new Function0<SosButton>() {
    @Override
    public SosButton invoke() {
      return new SosButton(PassengerTripTotalActivity.this, R.id.sos_button);
    }
  });

  public final Lazy paymentHint = LazyKt.lazy(new Function0<TextBinder<?>>() {
    @Override
    public TextBinder<?> invoke() {
      return new TextBinder<>(PassengerTripTotalActivity.this, R.id.trip_total_payment_hint);
    }
  });

  public final Lazy totalCost = LazyKt.lazy(new Function0<TextBinder<?>>() {
    @Override
    public TextBinder<?> invoke() {
      return new TextBinder<>(PassengerTripTotalActivity.this, R.id.trip_total_cost);
    }
  });

  public final Lazy cardPaymentContainer = LazyKt.lazy(new Function0<ViewHolderBinder<?>>() {
    @Override
    public ViewHolderBinder<?> invoke() {
      return new ViewHolderBinder<>(PassengerTripTotalActivity.this, R.id.trip_total_card_payment_container);
    }
  });

  public final Lazy chooseCardButton = LazyKt.lazy(new Function0<ButtonBinder<?>>() {
    @Override
    public ButtonBinder<?> invoke() {
      return new ButtonBinder<>(PassengerTripTotalActivity.this, R.id.trip_total_choose_card_button);
    }
  });

  public final Lazy chooseCardIcon = LazyKt.lazy(new Function0<ImageBinder<?>>() {
    @Override
    public ImageBinder<?> invoke() {
      return new ImageBinder<>(PassengerTripTotalActivity.this, R.id.trip_total_choose_card_icon);
    }
  });

  public final Lazy cardNumber = LazyKt.lazy(new Function0<TextBinder<?>>() {
    @Override
    public TextBinder<?> invoke() {
      return new TextBinder<>(PassengerTripTotalActivity.this, R.id.trip_total_card_number);
    }
  });

  public final Lazy paymentError = LazyKt.lazy(new Function0<TextBinder<?>>() {
    @Override
    public TextBinder<?> invoke() {
      return new TextBinder<>(PassengerTripTotalActivity.this, R.id.trip_total_payment_error);
    }
  });

  public final Lazy payByCardButton = LazyKt.lazy(new Function0<ButtonBinder<?>>() {
    @Override
    public ButtonBinder<?> invoke() {
      return new ButtonBinder<>(PassengerTripTotalActivity.this, R.id.trip_total_pay_by_card_button);
    }
  });

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout goes to the toolbar helper only after super.onCreate, so the base activity's own
    // setup runs first.
    ToolbarUtils.setupToolbar(this, R.layout.passenger_trip_total);
  }

  @Override
  public ViewHolderProperty getCardPaymentContainer() {
    // The first call to a getter builds that binder and later calls reuse it, so every caller
    // shares one binder per view.
    return (ViewHolderBinder<?>) cardPaymentContainer.getValue();
  }

  @Override
  public ImageProperty getChooseCardIcon() {
    return (ImageBinder<?>) chooseCardIcon.getValue();
  }

  @Override
  public TextProperty getTotalCost() {
    return (TextBinder<?>) totalCost.getValue();
  }

  @Override
  public TextProperty getPaymentHint() {
    return (TextBinder<?>) paymentHint.getValue();
  }

  @Override
  public ButtonProperty getChooseCardButton() {
    return (ButtonBinder<?>) chooseCardButton.getValue();
  }

  @Override
  public ButtonProperty getPayByCardButton() {
    return (ButtonBinder<?>) payByCardButton.getValue();
  }

  @Override
  public TextProperty getCardNumber() {
    return (TextBinder<?>) cardNumber.getValue();
  }

  @Override
  public TextProperty getPaymentError() {
    return (TextBinder<?>) paymentError.getValue();
  }

  @Override
  public ButtonProperty getSosButton() {
    // Cast by its own type rather than ButtonBinder, because this factory builds a SosButton.
    return (SosButton) sosButton.getValue();
  }

  @Override
  public ButtonProperty getToolbarLeftButton() {
    return (ButtonBinder<?>) toolbarLeftButton.getValue();
  }
}
