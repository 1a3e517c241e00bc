/*
 * Runs the identity-code entry screen. It shows a message and the identity being confirmed,
 * focuses the code input, and tries to fill in the code from an incoming SMS. onCreate starts an
 * SMS user-consent request and registers the receiver held by SmsRetrieverRegistration. onDestroy
 * unregisters that same receiver, so the two calls must stay paired. When the consent flow returns
 * through onActivityResult, the message text is scanned for a code, and the code is handed to
 * CodeConsumer.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.qvota.client.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import baseactivity.BaseListActivity;
import binders.TextBinder;
import codeentry.CodeConsumer;
import helpers.ActivityHelper;
import identitycode.IdentityCodeView;
import inputs.TextInputBinder;
import kotlin.Lazy;
import kotlin.LazyKt;
import ui.ViewUtils;
import presentation.IdentityCodeAction;
import properties.InputProperty;
import properties.TextProperty;
import retriever.SmsRetrieverHelper;
import sms.SmsCodeReceiver;
import sms.SmsRetrieverRegistration;
import transactions.TransactionsViewState;

public final class PassengerIdentityCodeActivity
    extends BaseListActivity<TransactionsViewState, IdentityCodeAction, Object> implements IdentityCodeView {

    public static final int INITIAL_STATE = 0;

    public final Lazy messageView = LazyKt.lazy(() -> new TextBinder<>(this, R.id.identity_code_message));
    public final Lazy identityView = LazyKt.lazy(() -> new TextBinder<>(this, R.id.identity_code_identity));
    public final Lazy codeEdit = LazyKt.lazy(() -> new TextInputBinder(this, R.id.identity_code_edit));
    public final Lazy smsRetrieverHelper = LazyKt.lazy(() -> new SmsRetrieverHelper(this));

    /**
     * Created in the constructor, so onCreate and onDestroy both work with one registration and
     * one lazily built receiver.
     */
    public final SmsRetrieverRegistration registration;

    public PassengerIdentityCodeActivity() {
        this.registration = new SmsRetrieverRegistration(this);
    }

    @Override
    public ActivityHelper getSmsRetrieverHelper() {
        return (SmsRetrieverHelper) smsRetrieverHelper.getValue();
    }

    @Override
    public TextProperty getMessageView() {
        return (TextProperty) messageView.getValue();
    }

    @Override
    public TextProperty identity() {
        return (TextProperty) identityView.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CodeConsumer consumer = new CodeConsumer(this);
        // Only a successful result for the consent request that carries data is scanned. Any other
        // result leaves the input untouched.
        if (requestCode == SmsCodeReceiver.CONSENT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            // The last standalone run of at least four digits is taken as the code
            Matcher matcher = Pattern.compile("(?s).*\\b(\\d{4,})\\b").matcher(message);
            if (matcher.find()) {
                String code = matcher.group(1);
                if (code != null) {
                    consumer.accept(code);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setContentView(this, R.layout.identity_code);

        // Runs after setContentView, so the lazy input binder is first built once the layout is in
        // place.
        getCodeEdit().focus();

        // Starts the SMS user consent request and listens for retrieved messages
        Activity activity = registration.activity;
        // Passing null as the sender lets a consent prompt appear for a message from any sender.
        SmsRetriever.getClient(activity).startSmsUserConsent(null);
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // The broadcast permission limits delivery to senders that hold it. The lazy receiver
        // returns the same instance that onDestroy later unregisters.
        registration.activity.registerReceiver((SmsCodeReceiver) registration.receiver.getValue(), filter,
            "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must unregister exactly the receiver registered in onCreate; the lazy makes it the same
        // object.
        registration.activity.unregisterReceiver((SmsCodeReceiver) registration.receiver.getValue());
    }

    public final TextInputBinder getCodeEdit() {
        return (TextInputBinder) codeEdit.getValue();
    }

    @Override
    public InputProperty getCodeInput() {
        // Exposes the same binder that onCreate focused.
        return getCodeEdit();
    }

}
