/*
 * Bindings of the SMS code screen: the message and identity texts, the code input, and an
 * ActivityHelper for the activity to start.
 */
package identitycode;

import helpers.ActivityHelper;
import properties.InputProperty;
import properties.TextProperty;

/** The screen that takes the identity code sent by SMS. */
public interface IdentityCodeView {
    ActivityHelper getSmsRetrieverHelper();

    TextProperty getMessageView();

    TextProperty identity();

    InputProperty getCodeInput();
}
