/*
 * The region picker's bindings: a search box and one list mixing two row kinds. Each row carries
 * an ItemType, so the list can tell a header from a region row and bind it accordingly.
 */
package regionpicker;

import common.Pair;
import properties.ImageProperty;
import properties.RegionListProperty;
import properties.SearchBoxProperty;
import properties.StatusProperty;
import properties.TextProperty;

/** The region picker: a search box over a list of sections, a header row and its region rows. */
public interface RegionPickerView {
    SearchBoxProperty getSearchBox();

    /** Rows are pairs of an ItemType (the row's kind) and the binder of a RegionHeader or RegionItem. */
    RegionListProperty<Pair<?, ItemType>> getRegionList();

    interface RegionHeader {
        TextProperty getHeaderText();
    }

    interface RegionItem {
        /** The name, styled by the region's status. */
        StatusProperty getCountryName();

        ImageProperty getFlag();

        TextProperty getCode();
    }

    /**
     * HEADER rows are bound through RegionHeader and ITEM rows through RegionItem.
     */
    enum ItemType {
        HEADER,
        ITEM
    }
}
