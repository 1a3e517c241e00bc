/*
 * Implements TermsLinkProvider by reading the terms address string resource from the activity
 * given at construction.
 */
package impl;

import android.app.Activity;

import com.qvota.client.R;
import links.TermsLinkProvider;

/** The terms address from the activity's resources. */
public class ActivityTermsLinkProvider implements TermsLinkProvider {
    private final Activity activity;

    public ActivityTermsLinkProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getTermsUrl() {
        // The string is read on every call, so it follows the activity's current resources, such
        // as its locale.
        return activity.getString(R.string.terms_url);
    }
}
