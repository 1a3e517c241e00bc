/*
 * Pairs a fixed activity with a listener that can be set or swapped at any time. The activity
 * field is final, while listener is a public mutable field that stays null until it is assigned.
 */
package cardscan;

import android.app.Activity;

/** Starts the card scan from its activity and hands the scanned values to the listener. */
public final class CardScanner {
    public final Activity activity;
    public Listener listener;

    public CardScanner(Activity activity) {
        this.activity = activity;
    }

    /** Gets the values of a scan, then its end. */
    public interface Listener {
        void onCardNumber(String cardNumber);

        void onExpiryDate(String expiryDate);

        void onCvv(String cvv);

        void onPostalCode(String postalCode);

        void onScanFinished();
    }
}
