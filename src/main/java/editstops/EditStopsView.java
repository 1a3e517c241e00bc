/*
 * Gives the stop editing presenter the stop rows, each pairing a Stop view with its FilterItem,
 * plus the add and done buttons.
 */
package editstops;

import common.Pair;
import filter.FilterItem;
import properties.ClickProperty;
import properties.ObservableList;
import properties.TextProperty;

/** The stops of a ride: a list of stop rows, an add-stop and a done button. */
public interface EditStopsView {
    ObservableList<Pair<Stop, FilterItem>> stops();

    ClickProperty doneButton();

    ClickProperty addStopButton();

    /** A stop row: its address in two lines. */
    interface Stop {
        TextProperty firstAddressLine();

        TextProperty secondAddressLine();
    }
}
