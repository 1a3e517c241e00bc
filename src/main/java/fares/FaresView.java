/*
 * Describes everything a fares screen shows for one service as bindable properties that a
 * presenter fills. The text, image and click properties cover the service header, payments,
 * passenger count, estimated cost and the done button. recycler() takes rows as Pairs whose item
 * is an ItemType. BaseListAdapter.getItemViewType turns that enum's ordinal into the row's view
 * type: HEADER is 0, EXPANDABLE_INFO 1, INFO 2 and NESTED_INFO 3. Reordering or inserting
 * constants in ItemType therefore changes which view every later kind of row gets.
 */
package fares;

import common.Pair;
import properties.BooleanProperty;
import properties.ClickProperty;
import properties.ImageProperty;
import properties.ItemsProperty;
import properties.ProgressProperty;
import properties.TextProperty;

/**
 * The fares of a service: its image, name, sub-name, payments, passenger count, estimated cost and
 * a list of typed fare rows (the item of each row is its ItemType).
 */
public interface FaresView {
    TextProperty payments();

    TextProperty serviceSubName();

    ImageProperty image();

    TextProperty serviceName();

    TextProperty listTitle();

    ClickProperty doneButton();

    TextProperty passengersCount();

    TextProperty estimateCost();

    ItemsProperty<Pair<?, ItemType>> recycler();

    /** The kind of a fare row; its ordinal is the row's view type. */
    enum ItemType {
        /** A HeaderItem. */
        HEADER,
        /** An InfoItem whose info expands and collapses. */
        EXPANDABLE_INFO,
        /** An InfoItem with info text and progress. */
        INFO,
        /** An InfoItem nested under the row above it. */
        NESTED_INFO
    }

    /** A header row: the company name. */
    interface HeaderItem {
        TextProperty companyName();
    }

    /** A fare row: title, subtitle, info text, progress and expand state. */
    interface InfoItem {
        TextProperty title();

        TextProperty subtitle();

        TextProperty infoView();

        ProgressProperty progress();

        BooleanProperty<Boolean> expandState();
    }
}
