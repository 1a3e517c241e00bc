/*
 * Gives the presenter one property for each part of the add-card form, so it drives the fields,
 * the buttons, the country image, the message status and the default switch without touching
 * views. startCardScan lets it start a scan and be told when the scan ends, through the Runnable.
 */
package addcard;

import properties.ButtonProperty;
import properties.EditTextProperty;
import properties.ImageProperty;
import properties.StatusProperty;
import properties.SwitchProperty;
import properties.TextProperty;

/** The add-card screen: the card and billing fields, the card scan and the add button. */
public interface AddCreditCardView {
    TextProperty getCardTitle();

    EditTextProperty getCardNumber();

    ButtonProperty getScanButton();

    EditTextProperty getCardholderName();

    EditTextProperty getExpiryDate();

    EditTextProperty getCvv();

    EditTextProperty getEmail();

    EditTextProperty getPostalCode();

    EditTextProperty getDni();

    TextProperty getBillingAddress();

    ButtonProperty getCountryButton();

    ImageProperty getCountryImage();

    EditTextProperty getCity();

    EditTextProperty getStreetAddress1();

    StatusProperty getMessage();

    SwitchProperty getMakeDefaultSwitch();

    ButtonProperty getAddButton();

    /** Opens the card scanner; a scan fills the card fields, then runs the action once. */
    void startCardScan(Runnable action);
}
