/*
 * Screen listing reasons for cancelling an order: the page title and reason list reach the
 * CancelOrderView caller as lazily built binders. The list renders each reason through
 * ReasonAdapter rows, and each row exposes its text as a ReasonItemView. sendEmail hands the
 * address, subject and body to ToolbarUtils.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewHolderFactory;
import baseactivity.BaseListActivity;
import binders.TextBinder;
import presentation.ScreenModel;
import cancelorder.CancelOrderView;
import com.qvota.client.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import lists.ListBinder;
import properties.ListProperty;
import properties.TextProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import ui.ToolbarUtils;
import ui.ViewUtils;

public final class PassengerCancelOrderActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>> implements CancelOrderView {
    public final Lazy pageTitle;
    public final Lazy reasonsList;

    public PassengerCancelOrderActivity() {
        // findViewById runs on first access, so the title must not be requested before onCreate
        // has set the layout, or the lookup finds no view.
        this.pageTitle = LazyKt.lazy(() -> new TextBinder<>((TextView) findViewById(R.id.cancel_order_page_title)));
        this.reasonsList = LazyKt.lazy(() -> new ListBinder<>(this, R.id.cancel_order_reasons_items_list, new ReasonAdapter()));
    }

    @Override
    public TextProperty getPageTitle() {
        return (TextProperty)pageTitle.getValue();
    }

    @Override
    public ListProperty getReasonsList() {
        return (ListBinder)reasonsList.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewUtils.setLayout(this, R.layout.passenger_cancel_order);
    }

    @Override
    public void sendEmail(String email, String subject, String text) {
        ToolbarUtils.sendEmail(this, email, subject, text);
    }

    public static final class ReasonAdapter implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // still passed so the row's layout params are resolved against it.
            return new ReasonAdapter.ReasonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cancel_order_reason_item, viewGroup, false));
        }

        public static final class ReasonViewHolder extends RecyclerView.ViewHolder implements CancelOrderView.ReasonItemView {
            public final TextProperty itemText;

            public ReasonViewHolder(View view) {
                super(view);
                // One text binder per holder, made when the row is inflated and reused each time
                // the holder is recycled.
                this.itemText = new TextBinder<>(view, R.id.cancel_order_reason_item_text);
            }

            @Override
            public TextProperty getItemText() {
                return this.itemText;
            }
        }
    }
}
