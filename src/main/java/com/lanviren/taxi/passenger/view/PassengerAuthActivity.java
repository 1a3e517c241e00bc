/*
 * Phone sign-in screen that hands its controls to the AuthView caller as lazily built binders. A
 * single TextInputLayoutBinder over edit_phone_layout backs three properties: its editText is
 * returned as the verification-code field, its button as the phone field and its image as the
 * country field, so all three share that one binder. onCreate sets the auth layout and keeps the
 * soft keyboard hidden when the window opens, while onResume moves focus to the verification-code
 * field each time the screen returns.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.WindowManager;

import auth.AuthView;
import baseactivity.BaseBottomBarActivity;
import binders.ButtonBinder;
import binders.SwitchBinder;
import bottombar.BottomBarAction;
import bottombar.BottomBarViewState;
import com.qvota.client.R;
import impl.ActivityTermsLinkProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import links.TermsLinkProvider;
import presentation.ScreenModel;
import properties.ButtonProperty;
import properties.EditTextProperty;
import properties.ImageProperty;
import properties.ProgressProperty;
import properties.SwitchProperty;
import ui.ToolbarUtils;
import widgets.ProgressBinder;
import widgets.TextInputLayoutBinder;

public final class PassengerAuthActivity extends BaseBottomBarActivity<BottomBarViewState<?>, BottomBarAction, ScreenModel.RecyclerItem<?>> implements AuthView {
    public final Lazy progress;
    public final Lazy phoneLayout;
    public final Lazy verificationCodeField;
    public final Lazy phoneField;
    public final Lazy countryField;
    public final Lazy termsCheckbox;
    public final Lazy termsButton;
    public final Lazy requestCodeButton;
    public final Lazy companyInfoButton;
    public final Lazy termsLink;

    public PassengerAuthActivity() {
        this.progress = LazyKt.lazy(() -> new ProgressBinder(this, R.id.auth_progress));
        this.phoneLayout = LazyKt.lazy(() -> new TextInputLayoutBinder(this, R.id.edit_phone_layout));
        // Forcing any of these three first builds the shared phone-layout binder through
        // getPhoneLayout, then takes one of its members.
        this.verificationCodeField = LazyKt.lazy(() -> PassengerAuthActivity.getPhoneLayout(this).editText);
        this.phoneField = LazyKt.lazy(() -> PassengerAuthActivity.getPhoneLayout(this).button);
        this.countryField = LazyKt.lazy(() -> PassengerAuthActivity.getPhoneLayout(this).image);
        this.termsCheckbox = LazyKt.lazy(() -> new SwitchBinder(this, R.id.auth_checkbox));
        this.termsButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.auth_terms_and_conditions_button));
        this.requestCodeButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.auth_request_code_button));
        this.companyInfoButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.auth_company_info_button));
        this.termsLink = LazyKt.lazy(() -> new ActivityTermsLinkProvider(this));
    }

    @Override
    public SwitchProperty getTermsCheckbox() {
        return (SwitchProperty)termsCheckbox.getValue();
    }

    /**
     * Forces phoneLayout and returns the shared binder; the three lambdas in the constructor read
     * their members from it.
     */
    public static final TextInputLayoutBinder getPhoneLayout(PassengerAuthActivity activity) {
        return (TextInputLayoutBinder)activity.phoneLayout.getValue();
    }

    @Override
    public ImageProperty getCountryField() {
        return (ImageProperty)countryField.getValue();
    }

    @Override
    public ButtonProperty getRequestCodeButton() {
        return (ButtonProperty)requestCodeButton.getValue();
    }

    @Override
    public EditTextProperty getVerificationCodeField() {
        return (EditTextProperty)verificationCodeField.getValue();
    }

    @Override
    public TermsLinkProvider getTermsLink() {
        // The provider is built with this activity and returned as the TermsLinkProvider
        // interface.
        return (ActivityTermsLinkProvider)termsLink.getValue();
    }

    @Override
    public ProgressProperty getProgress() {
        return (ProgressProperty)progress.getValue();
    }

    @Override
    public ButtonProperty getCompanyInfoButton() {
        return (ButtonProperty)companyInfoButton.getValue();
    }

    @Override
    public ButtonProperty getPhoneField() {
        return (ButtonProperty)phoneField.getValue();
    }

    @Override
    public ButtonProperty getTermsButton() {
        return (ButtonProperty)termsButton.getValue();
    }

    @Override
    public void openUrl(String url) {
        ToolbarUtils.openUrl(this, url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume, not only the first, and goes through the getter, so
        // the binder is built if nothing has touched it yet.
        this.getVerificationCodeField().requestFocus();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarUtils.setContentLayout(this, R.layout.auth);
        // SOFT_INPUT_STATE_HIDDEN asks for the keyboard to stay closed when the window first
        // appears, even though onResume moves focus to the code field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
