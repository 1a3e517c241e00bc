/*
 * The sign-in presenter drives the terms checkbox, the country, phone and code fields, the buttons
 * and the progress as properties. The phone field is a button property, not an edit-text one, and
 * openUrl is the only direct command.
 */
package auth;

import links.TermsLinkProvider;
import properties.ButtonProperty;
import properties.EditTextProperty;
import properties.ImageProperty;
import properties.ProgressProperty;
import properties.SwitchProperty;

/** The phone sign-in screen. */
public interface AuthView {
    SwitchProperty getTermsCheckbox();

    ImageProperty getCountryField();

    ButtonProperty getRequestCodeButton();

    EditTextProperty getVerificationCodeField();

    TermsLinkProvider getTermsLink();

    ProgressProperty getProgress();

    ButtonProperty getCompanyInfoButton();

    ButtonProperty getPhoneField();

    ButtonProperty getTermsButton();

    /** Opens the URL in the browser. */
    void openUrl(String url);
}
