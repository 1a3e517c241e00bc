/*
 * Holds a finished trip's cost and payment hint, the buttons for choosing a card and paying by
 * card, the card number and any payment error, plus the SOS and toolbar buttons.
 */
package triptotal;

import properties.ButtonProperty;
import properties.ImageProperty;
import properties.TextProperty;
import properties.ViewHolderProperty;

/** The total of a finished trip and its payment by card. */
public interface TripTotalView {
    ViewHolderProperty getCardPaymentContainer();

    ImageProperty getChooseCardIcon();

    TextProperty getTotalCost();

    TextProperty getPaymentHint();

    ButtonProperty getChooseCardButton();

    ButtonProperty getPayByCardButton();

    TextProperty getCardNumber();

    TextProperty getPaymentError();

    ButtonProperty getSosButton();

    ButtonProperty getToolbarLeftButton();
}
