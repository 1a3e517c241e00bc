/*
 * Each entry of getPlaces() pairs a row view, whose two address lines are filled, with the
 * SavedPlaceRow it shows. getEmptyPlaceholder() is a separate visibility binding, not derived from
 * the list.
 */
package favourites;

import common.Pair;
import properties.ObservableList;
import properties.TextProperty;
import properties.VisibilityProperty;

/** The saved places, or the empty placeholder when there are none. */
public interface PassengerFavouritePlacesView {
    ObservableList<Pair<SavedPlaceItemView, SavedPlaceRow>> getPlaces();

    VisibilityProperty getEmptyPlaceholder();

    /** A saved-place row: its address in two lines. */
    interface SavedPlaceItemView {
        TextProperty getFirstAddressLine();

        TextProperty getSecondAddressLine();
    }

    /** The saved place a row shows. */
    interface SavedPlaceRow {
    }
}
