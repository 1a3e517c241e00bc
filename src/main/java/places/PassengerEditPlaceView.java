/*
 * The address is a button, not a text input, so it is chosen elsewhere. Entrance and name are
 * typed in, and can be focused through TextInputProperty.
 */
package places;

import properties.ButtonProperty;
import properties.TextInputProperty;

/** A saved place: its address (a button that opens the address choice), entrance, name and save. */
public interface PassengerEditPlaceView {
    TextInputProperty getEntranceField();

    TextInputProperty getNameField();

    ButtonProperty getAddressField();

    ButtonProperty getSaveButton();
}
