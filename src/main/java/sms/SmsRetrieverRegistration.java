/*
 * Keeps the activity and a lazily built SmsCodeReceiver for it. The receiver is created on the
 * first value read and reused afterwards.
 */
package sms;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The activity that asks for the SMS and the receiver it registers, made on first use. */
public class SmsRetrieverRegistration {
    public final Activity activity;
    public final Lazy<SmsCodeReceiver> receiver;

    public SmsRetrieverRegistration(Activity activity) {
        this.activity = activity;
        this.receiver = LazyKt.lazy(() -> new SmsCodeReceiver(activity));
    }
}
