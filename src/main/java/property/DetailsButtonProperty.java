package property;

import properties.ButtonProperty;

/** The button that opens the details of an order. */
public interface DetailsButtonProperty extends ButtonProperty {
}
