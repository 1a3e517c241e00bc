/*
 * Starts the SMS User Consent API listening for the next incoming SMS. The consent prompt then
 * arrives as a retrieved-SMS broadcast.
 */
package retriever;

import android.app.Activity;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import helpers.ActivityHelper;

/** Asks again for the user's consent to read the next SMS with a code (e.g. after a resend). */
public class SmsRetrieverHelper implements ActivityHelper {
    private final Activity activity;

    public SmsRetrieverHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        // A null sender lets a message from any number trigger the consent prompt.
        SmsRetriever.getClient(activity).startSmsUserConsent(null);
    }
}
