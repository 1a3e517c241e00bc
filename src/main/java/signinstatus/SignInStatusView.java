/*
 * The sign-in status bindings: message and error texts, a labelled switch, reconnect text, two
 * buttons, a progress view, and a presenter channel through which the activity is asked to act.
 */
package signinstatus;

import properties.ClickableProperty;
import properties.PresenterProperty;
import properties.SelectProperty;
import properties.SwitchProperty;
import properties.TextProperty;

/** The sign-in status screen. */
public interface SignInStatusView {
    TextProperty getMessageView();

    TextProperty getErrorTitleView();

    SwitchProperty getSwitch();

    TextProperty getReconnectView();

    TextProperty getSwitchLabel();

    ClickableProperty getPrimaryButton();

    ClickableProperty getSecondaryButton();

    PresenterProperty<StatusAction> getStatusPresenter();

    SelectProperty getProgressView();

    /** What the screen's activity is asked to do. */
    enum StatusAction {
        /** Closes the screen. */
        FINISH
    }
}
