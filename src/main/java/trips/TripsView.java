/*
 * The trip history screen as its presenter drives it: the list of trip and header rows, a
 * placeholder for an empty history, and a phone call.
 */
package trips;

import common.Pair;
import properties.ButtonProperty;
import properties.ItemsProperty;
import properties.TextProperty;
import properties.ViewHolderProperty;
import tripitems.TripListItem;
import viewreset.ResettableView;

/** The trip history: trip cards and section headers, an empty placeholder, and calls. */
public interface TripsView {
    ViewHolderProperty getEmptyPlaceholder();

    /** Rows by their type: TRIP rows are {@link TripCardView}s, HEADER rows {@link HeaderView}s. */
    ItemsProperty<Pair<?, TripListItem.Type>> getTripsList();

    void callPhone(String phoneNumber);

    interface HeaderView {
        TextProperty getHeaderTitle();
    }

    /**
     * A trip card: its status, date and time, pickup and destination addresses, and the call
     * button.
     */
    interface TripCardView {
        TextProperty status();

        TextProperty getDateTimeView();

        TextProperty getPickupAddressView();

        TextProperty getDestinationAddressView();

        ButtonProperty getCallButton();

        /** Readies the card for another trip; its map is handed back to be filled again. */
        ResettableView resetFade();
    }
}
