/*
 * Runs the profile-deletion confirmation screen: delete and cancel buttons plus a progress view,
 * each bound lazily and exposed through ProfileDeletionView. onCreate places the layout inside a
 * toolbar container and then installs a top-inset listener that pads the content view.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import com.qvota.client.R;

import ui.ToolbarUtils;
import baseactivity.BaseBottomBarActivity;
import binders.ButtonBinder;
import widgets.ProgressBinder;
import presentation.ScreenModel.RecyclerItem;
import profiledeletion.ProfileDeletionView;
import properties.ButtonProperty;
import properties.VisibilityProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;

public final class PassengerProfileDeletionActivity
    extends BaseBottomBarActivity<TransactionsViewState, TransactionsAction, RecyclerItem<?>>
    implements ProfileDeletionView {

    public final kotlin.Lazy deleteButton = kotlin.LazyKt.lazy(() ->
        new ButtonBinder<>(this, R.id.profile_deletion_delete_button)
    );

    public final kotlin.Lazy cancelButton = kotlin.LazyKt.lazy(() ->
        new ButtonBinder<>(this, R.id.profile_deletion_cancel_button)
    );

    public final kotlin.Lazy progressView = kotlin.LazyKt.lazy(() ->
        new ProgressBinder(this, R.id.profile_deletion_progress)
    );

    @Override
    public ButtonProperty getCancelButton() {
        return (ButtonProperty) cancelButton.getValue();
    }

    @Override
    public ButtonProperty getDeleteButton() {
        return (ButtonProperty) deleteButton.getValue();
    }

    @Override
    public VisibilityProperty getProgressView() {
        return (VisibilityProperty) progressView.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarUtils.setContentWithToolbar(this, R.layout.profile_deletion);

        // Sets the content's top padding to the reported inset and keeps the other three sides as
        // they are. For example, an inset of 48 gives a top padding of 48 whatever it was before,
        // so repeated callbacks replace the padding rather than add to it.
        ToolbarUtils.setTopInsetListener(this, inset -> {
            int topInset = inset;
            View content = findViewById(R.id.profile_deletion_content);
            content.setPadding(content.getPaddingLeft(), topInset, content.getPaddingRight(), content.getPaddingBottom());
            // The listener is a Kotlin function type, so it has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }

}
