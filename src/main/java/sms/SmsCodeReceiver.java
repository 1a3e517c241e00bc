/*
 * Handles the SMS Retriever broadcast. When the status is a success and a consent intent is
 * present, it starts that intent for a result, so the user can allow the message to be read.
 */
package sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Gets the retrieved SMS broadcast and shows the user's consent screen; its result (request 10)
 * comes back to the activity with the SMS text.
 */
public class SmsCodeReceiver extends BroadcastReceiver {
    /**
     * The request code the activity matches in onActivityResult to pick out the consent result.
     */
    public static final int CONSENT_REQUEST = 10;
    private final Activity activity;

    public SmsCodeReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A broadcast without extras carries no status, so it is ignored.
        if (extras == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        Intent consent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
        // A timeout or any other status, or a missing consent intent, starts nothing, and no
        // prompt appears.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && consent != null) {
            activity.startActivityForResult(consent, CONSENT_REQUEST);
        }
    }
}
