/*
 * Shows one image with a back button, drawing edge to edge and padding its toolbar by the top
 * inset the toolbar helper reports. Both widgets are lazy delegates that getters cast to their
 * property interfaces.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import baseactivity.BaseBottomBarActivity;
import binders.ImageBinder;
import binders.ViewBinder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import properties.ImageProperty;
import properties.ViewProperty;
import presentation.ScreenModel;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import uiutils.ActivityUtils;
import ui.ToolbarUtils;
import viewcontract.BackButton;
import viewimage.ViewImageView;

import com.qvota.client.R;

public final class PassengerViewImageActivity
    extends BaseBottomBarActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>>
    implements ViewImageView {

  public final Lazy backButton = LazyKt.lazy(new Function0<BackButton>() {
    @Override
    public BackButton invoke() {
      // getActionSink() is called inside the factory, so the sink is taken when the back button is
      // first read, not when the activity is constructed.
      return new BackButton(
          new ViewBinder(PassengerViewImageActivity.this, R.id.view_image_back_button),
          getActionSink()
      );
    }
  });

  public final Lazy image = LazyKt.lazy(new Function0<ImageBinder<?>>() {
    @Override
    public ImageBinder<?> invoke() {
      return new ImageBinder<>(PassengerViewImageActivity.this, R.id.view_image_image);
    }
  });

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ToolbarUtils.setContentView(this, R.layout.passenger_viewimage);

    ToolbarUtils.setTopInsetListener(this, new Function1<Integer, Unit>() {
      @Override
      public Unit invoke(final Integer topInset) {
        @SuppressWarnings("ConstantConditions")
        View view = findViewById(R.id.view_image_toolbar);
        // Only the top padding changes, and it is replaced rather than added to: with an inset of
        // 48 and an earlier top padding of 8, the top becomes 48 while left, right and bottom stay
        // as they were.
        view.setPadding(view.getPaddingLeft(), topInset, view.getPaddingRight(), view.getPaddingBottom());
        return Unit.INSTANCE;
      }
    });

    ActivityUtils.setEdgeToEdge(this, true);
  }

  @Override
  public ViewProperty getBackButton() {
    // Both getters cast the lazy value straight to the interface they return.
    return (ViewProperty) backButton.getValue();
  }

  @Override
  public ImageProperty getImageView() {
    return (ImageProperty) image.getValue();
  }
}
