/*
 * Turns sign-in status actions into activity calls. Only FINISH has an effect, closing the
 * activity. Every other action does nothing.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;

import properties.PresenterProperty;
import signinstatus.SignInStatusView.StatusAction;

/** Carries out the sign-in status actions on the activity. */
public final class StatusPresenter implements PresenterProperty<StatusAction> {
    private final Activity activity;

    public StatusPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void present(StatusAction action) {
        // Enum constants are single instances, so == is enough here, and a null action matches
        // nothing.
        if (action == StatusAction.FINISH) {
            activity.finish();
        }
    }
}
