/*
 * Sign-in status screen that exposes, through SignInStatusView, the message, error title,
 * reconnect text, a switch with its label, primary and secondary buttons, a progress view and a
 * status presenter. Every one of these is a lazy created on the first getter call. The text views
 * and image container are found with the activity's findViewById, so getters are meaningful only
 * after onCreate has run ToolbarUtils.setupToolbar with the sign-in layout. Raw Lazy fields are
 * cast back on return: buttons to ButtonBinder and the presenter to StatusPresenter.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import baseactivity.BaseListActivity;
import binders.ButtonBinder;
import binders.SwitchBinder;
import binders.TextBinder;
import com.qvota.client.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import presentation.ScreenModel;
import properties.ClickableProperty;
import properties.PresenterProperty;
import properties.SelectProperty;
import properties.SwitchProperty;
import properties.TextProperty;
import signinstatus.SignInStatusView;
import ui.ToolbarUtils;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import widgets.ProgressView;

public final class PassengerSignInStatusActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>> implements SignInStatusView {
    public final Lazy<ProgressView> progressView;

    public final Lazy statusPresenter;
    public final Lazy secondaryButton;
    public final Lazy primaryButton;
    public final Lazy<ViewGroup> imageContainer;

    public final Lazy<SwitchBinder> switchView;

    public final Lazy<TextBinder<TextView>> reconnectView;

    public final Lazy<TextBinder<TextView>> switchLabelView;

    public final Lazy<TextBinder<TextView>> errorTitleView;

    public final Lazy<TextBinder<TextView>> messageView;

    public PassengerSignInStatusActivity() {
        // findViewById returns null when the id is not in the current layout; the cast then passes
        // null to the binder.
        messageView = LazyKt.lazy(() -> new TextBinder<>((TextView) findViewById(R.id.sign_in_message)));
        errorTitleView = LazyKt.lazy(() -> new TextBinder<>((TextView) findViewById(R.id.sign_in_error_title)));
        reconnectView = LazyKt.lazy(() -> new TextBinder<>((TextView) findViewById(R.id.sign_in_reconnect)));
        switchView = LazyKt.lazy(() -> new SwitchBinder(this, R.id.sign_in_switch));
        switchLabelView = LazyKt.lazy(() -> new TextBinder<>((TextView) findViewById(R.id.sign_in_switch_label)));
        // This is not a binder: the plain ViewGroup is returned by getImageContainer, which is
        // public but not part of the interface.
        imageContainer = LazyKt.lazy(() -> (ViewGroup) findViewById(R.id.sign_in_image_container));
        primaryButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.sign_in_primary_button));
        secondaryButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.sign_in_secondary_button));
        // StatusPresenter receives the activity, and getStatusPresenter returns it as the
        // presenter property for status actions.
        statusPresenter = LazyKt.lazy(() -> new StatusPresenter(this));
        progressView = LazyKt.lazy(() -> {
            return new ProgressView(this, R.id.sign_in_progress);
        });
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public TextProperty getMessageView() {
        return messageView.getValue();
    }

    @Override
    public TextProperty getErrorTitleView() {
        return errorTitleView.getValue();
    }

    @Override
    public SwitchProperty getSwitch() {
        // SwitchBinder is cast to SwitchProperty here, and ProgressView is cast to SelectProperty
        // in getProgressView.
        return (SwitchProperty) switchView.getValue();
    }

    @Override
    public TextProperty getReconnectView() {
        return reconnectView.getValue();
    }

    @Override
    public TextProperty getSwitchLabel() {
        return switchLabelView.getValue();
    }

    public final ViewGroup getImageContainer() {
        return imageContainer.getValue();
    }

    @Override
    public ClickableProperty getPrimaryButton() {
        return (ButtonBinder) primaryButton.getValue();
    }

    @Override
    public ClickableProperty getSecondaryButton() {
        return (ButtonBinder) secondaryButton.getValue();
    }

    @Override
    public PresenterProperty<SignInStatusView.StatusAction> getStatusPresenter() {
        return (StatusPresenter) statusPresenter.getValue();
    }

    @Override
    public SelectProperty getProgressView() {
        return (SelectProperty) progressView.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after the base onCreate, with the layout whose ids the lazies above look up.
        ToolbarUtils.setupToolbar(this, R.layout.passenger_sign_in_status);
    }
}
