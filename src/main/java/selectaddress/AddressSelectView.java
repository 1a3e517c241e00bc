/*
 * The address search screen's bindings: the search box, a list of two-line hint rows, and the
 * clickable select-on-map row.
 */
package selectaddress;

import common.Pair;
import filter.FilterItem;
import properties.ClickableProperty;
import properties.ListProperty;
import properties.SearchBoxProperty;
import properties.TextProperty;

/** The address search: the search box, the address hints, and the select-on-map row. */
public interface AddressSelectView {
    SearchBoxProperty getAddressEdit();

    /**
     * Each entry pairs a row's AddressHint binder with the FilterItem it shows.
     */
    ListProperty<Pair<AddressHint, FilterItem>> getAddressHintsState();

    /** The select-on-map row of the hints list. */
    ClickableProperty getAddressHints();

    /** A row of the hints list: an address in two lines. */
    interface AddressHint {
        TextProperty getFirstAddressLine();

        TextProperty getSecondAddressLine();
    }
}
