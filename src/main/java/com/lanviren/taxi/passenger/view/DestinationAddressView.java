/*
 * Binds a destination address text by its id together with a separate label view found in the same
 * item, so showing or hiding the address always shows or hides that label too.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import binders.TextBinder;
import visibility.VisibilityUtils;

import com.qvota.client.R;

public final class DestinationAddressView extends TextBinder<TextView> {
  public final View destinationAddressLabel;

  @Override
  public void setVisible(final boolean visible) {
    VisibilityUtils.setVisible(view, visible);
    VisibilityUtils.setVisible(destinationAddressLabel, visible);
  }

  public DestinationAddressView(final View item, final int id) {
    super(item, id);
    this.destinationAddressLabel = item.findViewById(R.id.trip_card_destination_address);
  }
}
