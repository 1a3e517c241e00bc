/*
 * Gives the route editing presenter two address inputs, a list of suggestion rows pairing a Hint
 * view with its AddressSuggestion, and a select-on-map click.
 */
package editwaypoints;

import common.Pair;
import geo.AddressSuggestion;
import properties.AddressProperty;
import properties.ClickProperty;
import properties.ImageProperty;
import properties.ObservableList;
import properties.TextProperty;

/** The two addresses of a route being edited, and the hints for the one being typed. */
public interface EditWaypointsView {
    AddressProperty firstAddressView();

    AddressProperty secondAddressView();

    ObservableList<Pair<Hint, AddressSuggestion>> hints();

    /** The select-on-map row of the hints list. */
    ClickProperty hintsClick();

    /** A row of the hints list: an icon and an address in two lines. */
    interface Hint {
        ImageProperty image();

        TextProperty firstAddressLine();

        TextProperty secondAddressLine();
    }
}
