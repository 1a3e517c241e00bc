/*
 * The presenter sets the title and the reasons list, where each reason is a Pair of a row view and
 * its item; mail goes out through sendEmail.
 */
package cancelorder;

import common.Pair;
import properties.ListProperty;
import properties.TextProperty;

/** Cancelling an order: the page title, the reasons to choose from, and mail to the service. */
public interface CancelOrderView {
    TextProperty getPageTitle();

    ListProperty<Pair<ReasonItemView, ?>> getReasonsList();

    /** Opens the mail app with a message to this address. */
    void sendEmail(String email, String subject, String text);

    /** A reason row: its text. */
    interface ReasonItemView {
        TextProperty getItemText();
    }
}
