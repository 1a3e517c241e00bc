/*
 * Shows a form for adding a payment card and hands each control to the AddCreditCardView caller as
 * a binder built lazily from a view id. startCardScan stores a callback and opens the card.io scan
 * screen with request code 1. onActivityResult pushes the scanned number, expiry, CVV and postal
 * code through the CardScanner listener into their CardTextField binders, then runs the stored
 * callback at most once. CardTextField keeps the last pushed value, so a change listener attached
 * after a scan still receives it.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import addcard.AddCreditCardView;
import baseactivity.BaseListActivity;
import binders.ButtonBinder;
import binders.ImageBinder;
import binders.SwitchBinder;
import binders.TextBinder;
import bottombar.Contract;
import cardscan.CardScanner;
import com.qvota.client.R;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.function.Consumer;

import kotlin.Lazy;
import properties.ButtonProperty;
import properties.EditTextProperty;
import properties.ImageProperty;
import properties.StatusProperty;
import properties.SwitchProperty;
import properties.TextProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import uiutils.LazyUtils;
import ui.ToolbarUtils;
import ui.ViewUtils;
import widgets.EditTextBinder;

public final class PassengerAddCreditCardActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, Object> implements AddCreditCardView {
    /**
     * Each Lazy keeps the binder its lambda makes on the first getValue() and returns that same
     * instance afterwards; the getters cast it to the property type the view interface declares.
     */
    public final Lazy cardTitle;
    public final Lazy cardNumber;
    public final Lazy scanButton;
    public final Lazy cardholderName;
    public final Lazy expiryDate;
    public final Lazy cvv;
    public final Lazy email;
    public final Lazy postalCode;
    public final Lazy dni;
    public final Lazy billingAddress;
    public final Lazy countryButton;
    public final Lazy countryImage;
    public final Lazy city;
    public final Lazy streetAddress1;
    public final Lazy message;
    public final Lazy makeDefaultSwitch;
    public final Lazy addButton;
    public final CardScanner cardScanner;
    /**
     * Callback from startCardScan; onScanFinished runs it after the scanned values are in the
     * fields, then sets it back to null. A second startCardScan before any result replaces it.
     */
    public Runnable pendingAction;

    public PassengerAddCreditCardActivity() {
        this.cardTitle = LazyUtils.lazy(() -> new TextBinder<>(this, R.id.add_card_title));
        // Number, expiry, CVV and postal code use CardTextField because the scan listener writes
        // to them with updateValue, which relies on that class's replay of pending values.
        this.cardNumber = LazyUtils.lazy(() -> new CardTextField(this, R.id.add_card_number));
        this.scanButton = LazyUtils.lazy(() -> new ButtonBinder<>(this, R.id.add_card_scan_button));
        this.cardholderName = LazyUtils.lazy(() -> new EditTextBinder(this, R.id.add_card_cardholder_name));
        this.expiryDate = LazyUtils.lazy(() -> new CardTextField(this, R.id.add_card_expiry_date));
        this.cvv = LazyUtils.lazy(() -> new CardTextField(this, R.id.add_card_cvv));
        this.email = LazyUtils.lazy(() -> new EditTextBinder(this, R.id.add_card_email));
        this.postalCode = LazyUtils.lazy(() -> new CardTextField(this, R.id.add_card_postal_code));
        this.dni = LazyUtils.lazy(() -> new EditTextBinder(this, R.id.add_card_dni));
        this.billingAddress = LazyUtils.lazy(() -> new TextBinder<>(this, R.id.add_card_billing_address));
        this.countryButton = LazyUtils.lazy(() -> new CountryField(this, R.id.add_card_country_button));
        this.countryImage = LazyUtils.lazy(() -> new ImageBinder<>(this, R.id.add_card_country_image));
        this.city = LazyUtils.lazy(() -> new EditTextBinder(this, R.id.add_card_city));
        this.streetAddress1 = LazyUtils.lazy(() -> new EditTextBinder(this, R.id.add_card_street_address_1));
        this.message = LazyUtils.lazy(() -> new StatusMessageBinder(this, R.id.add_card_message));
        this.makeDefaultSwitch = LazyUtils.lazy(() -> new SwitchBinder(this, R.id.add_card_make_default_switch));
        this.addButton = LazyUtils.lazy(() -> new ButtonBinder<>(this, R.id.add_card_add_button));
        this.cardScanner = new CardScanner(this);
        // Routes each scanned value to its field through updateValue, which both shows the text
        // and notifies the field's listener.
        this.cardScanner.listener = new CardScanner.Listener() {
            @Override
            public void onCardNumber(String cardNumber) {
                ((CardTextField) PassengerAddCreditCardActivity.this.cardNumber.getValue()).updateValue(cardNumber);
            }

            @Override
            public void onExpiryDate(String expiryDate) {
                ((CardTextField) PassengerAddCreditCardActivity.this.expiryDate.getValue()).updateValue(expiryDate);
            }

            @Override
            public void onCvv(String cvv) {
                ((CardTextField) PassengerAddCreditCardActivity.this.cvv.getValue()).updateValue(cvv);
            }

            @Override
            public void onPostalCode(String postalCode) {
                ((CardTextField) PassengerAddCreditCardActivity.this.postalCode.getValue()).updateValue(postalCode);
            }

            @Override
            public void onScanFinished() {
                // The callback is copied to a local and the field is cleared after the run, so one
                // result runs it at most once and a later result with no new startCardScan runs
                // nothing.
                Runnable pendingAction = PassengerAddCreditCardActivity.this.pendingAction;
                if (pendingAction != null) {
                    pendingAction.run();
                }
                PassengerAddCreditCardActivity.this.pendingAction = null;
            }
        };
    }

    @Override
    public EditTextProperty getCardholderName() {
        return (EditTextProperty)cardholderName.getValue();
    }

    @Override
    public EditTextProperty getCity() {
        return (EditTextProperty)city.getValue();
    }

    @Override
    public EditTextProperty getCvv() {
        return (EditTextProperty)cvv.getValue();
    }

    @Override
    public ButtonProperty getScanButton() {
        return (ButtonProperty)scanButton.getValue();
    }

    @Override
    public TextProperty getCardTitle() {
        return (TextProperty)cardTitle.getValue();
    }

    @Override
    public ButtonProperty getCountryButton() {
        return (ButtonProperty)countryButton.getValue();
    }

    @Override
    public EditTextProperty getPostalCode() {
        return (EditTextProperty)postalCode.getValue();
    }

    @Override
    public EditTextProperty getCardNumber() {
        return (EditTextProperty)cardNumber.getValue();
    }

    @Override
    public EditTextProperty getStreetAddress1() {
        return (EditTextProperty)streetAddress1.getValue();
    }

    @Override
    public SwitchProperty getMakeDefaultSwitch() {
        return (SwitchProperty)makeDefaultSwitch.getValue();
    }

    @Override
    public EditTextProperty getEmail() {
        return (EditTextProperty)email.getValue();
    }

    @Override
    public ButtonProperty getAddButton() {
        return (ButtonProperty)addButton.getValue();
    }

    @Override
    public StatusProperty getMessage() {
        return (StatusProperty)message.getValue();
    }

    @Override
    public EditTextProperty getDni() {
        return (EditTextProperty)dni.getValue();
    }

    @Override
    public EditTextProperty getExpiryDate() {
        return (EditTextProperty)expiryDate.getValue();
    }

    @Override
    public TextProperty getBillingAddress() {
        return (TextProperty)billingAddress.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setLayout(this, R.layout.passenger_add_credit_card);
    }

    @Override
    public ImageProperty getCountryImage() {
        return (ImageProperty)countryImage.getValue();
    }

    @Override
    public void startCardScan(Runnable runnable) {
        // Stored before launching so the callback is in place when the result returns;
        // scanner.activity is this screen, passed to CardScanner in the constructor.
        pendingAction = runnable;
        CardScanner scanner = cardScanner;
        Intent intent = new Intent(scanner.activity, CardIOActivity.class);
        // card.io options: manual entry and logo hidden, app theme kept, expiry read from the card
        // but not required, and CVV and postal code not required, so the result may lack any of
        // those three.
        intent.putExtra("io.card.payment.suppressManual", true);
        intent.putExtra("io.card.payment.keepApplicationTheme", true);
        intent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        intent.putExtra("io.card.payment.requireExpiry", false);
        intent.putExtra("io.card.payment.scanExpiry", true);
        intent.putExtra("io.card.payment.requireCVV", false);
        intent.putExtra("io.card.payment.requirePostalCode", false);
        intent.putExtra("io.card.payment.hideLogo", true);
        // The result is handled in onActivityResult under request code 1
        scanner.activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without a listener the result is ignored and pendingAction keeps its value.
        CardScanner.Listener listener = cardScanner.listener;
        if (listener == null) {
            return;
        }
        // Any other result, such as one with a null intent or no scan extra, leaves the callback
        // stored and unrun.
        if (requestCode == 1 && intent != null && intent.hasExtra("io.card.payment.scanResult")) {
            CreditCard creditCard = intent.getParcelableExtra("io.card.payment.scanResult");
            // A null card skips every field update but still reaches onScanFinished, so the
            // callback runs with the fields unchanged.
            if (creditCard != null) {
                String scannedNumber = creditCard.cardNumber;
                listener.onCardNumber(scannedNumber);
                if (creditCard.isExpiryValid()) {
                    // The year is cut to two digits and the month is not padded: month 7 and year
                    // 2027 give "7/27", because % binds before the string concatenation.
                    listener.onExpiryDate(creditCard.expiryMonth + "/" + creditCard.expiryYear % 100);
                }
                String cvv = creditCard.cvv;
                // A null CVV or postal code leaves that field's existing text untouched.
                if (cvv != null) {
                    listener.onCvv(cvv);
                }
                String postalCode = creditCard.postalCode;
                if (postalCode != null) {
                    listener.onPostalCode(postalCode);
                }
            }
            // The pending action runs after the fields above are filled, so it sees the scanned
            // values.
            listener.onScanFinished();
        }
    }

    @Override
    public void onItemBound(Contract.Event event) {
        super.onItemBound(event);
        ToolbarUtils.setupToolbar(this);
    }

    /**
     * Button whose root view is a ViewGroup; setValue writes to a TextView inside it rather than
     * to the button's own text.
     */
    public static final class CountryField extends ButtonBinder<ViewGroup> {
        public final TextView countryText;

        @Override
        public void setValue(String text) {
            countryText.setText(text);
        }

        public CountryField(Activity activity, int viewId) {
            super(activity, viewId);
            // The child lookup runs in the constructor, so the layout must already be set when
            // this binder is first built.
            this.countryText = this.view.findViewById(R.id.add_card_country_text);
        }
    }

    /**
     * EditText binder that remembers the last value given to updateValue and hands it to a change
     * listener registered later, so a scan that lands before anyone subscribes is not lost.
     */
    public static final class CardTextField extends EditTextBinder {
        public Consumer<String> valueListener;
        /**
         * Kept apart from pendingValue so that a pushed null still counts as a value to replay.
         */
        public boolean hasPendingValue;
        public String pendingValue;

        @Override
        public void setChangeListener(Consumer<String> consumer) {
            // The consumer becomes both the base change listener and the target of updateValue.
            // The replay happens once: after updateValue("4111") with no listener,
            // setChangeListener(c) calls c.accept("4111") and clears the flag, so a second call
            // replays nothing. A null consumer also clears the flag, dropping the value.
            changeListener = consumer;
            valueListener = consumer;
            if (hasPendingValue) {
                hasPendingValue = false;
                if (consumer != null) {
                    consumer.accept(pendingValue);
                }
            }
        }

        public CardTextField(Activity activity, int viewId) {
            super(activity, viewId);
        }

        /**
         * The flag is set even when a listener is already attached and is cleared only by
         * setChangeListener, so the next listener registered also receives this value.
         */
        public final void updateValue(String pendingValue) {
            hasPendingValue = true;
            this.pendingValue = pendingValue;
            this.setValue(pendingValue);
            Consumer<String> valueListener = this.valueListener;
            if (valueListener != null) {
                valueListener.accept(pendingValue);
            }
        }
    }
}
