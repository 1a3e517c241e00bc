/*
 * The payment method screen's bindings: a list of card rows and two clickable buttons. Each list
 * entry pairs a CardItem binder with a second value whose type this interface leaves open.
 */
package selectpayment;

import common.Pair;
import properties.ClickableProperty;
import properties.ImageProperty;
import properties.ListProperty;
import properties.SelectProperty;
import properties.StatusProperty;
import properties.TextProperty;

/** The payment method screen: the selectable card rows and the add-card and done buttons. */
public interface PaymentSelectView {
    /**
     * The wildcard second half of each pair fixes no type, so any value may travel with a row.
     */
    ListProperty<Pair<CardItem, ?>> getPaymentsList();

    /**
     * Both buttons report their clicks through the callback bound with bindEvents.
     */
    ClickableProperty getAddCardButton();

    ClickableProperty getDoneButton();

    /** One card row. */
    interface CardItem {
        ImageProperty getCardIcon();

        /** The card number. */
        TextProperty name();

        /** The expiry date, styled by status. */
        StatusProperty getExpirationDate();

        /** Selects the card: clicks on the row, and the tick that shows the selection. */
        SelectProperty getSelectAction();

        /** The resubmit button, shown together with the non-active foreground. */
        SelectProperty getResubmitButton();
    }
}
