/*
 * Payment method screen with a selectable list of saved cards plus add-card and done buttons, all
 * exposed through PaymentSelectView and built lazily on the first getter call. onCreate sets the
 * layout without a title and runs initButton for the same two button ids the lazies bind. Each
 * card row is a CardViewHolder from CardViewHolderFactory. Its expiration date switches text style
 * by status through CardExpirationTextView, and its resubmit button hides and shows a foreground
 * overlay along with itself through CardResubmitButton.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import presentation.ScreenModel;
import baseactivity.BaseActivity;
import binders.ButtonBinder;
import binders.ImageBinder;
import binders.TextBinder;
import com.qvota.client.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import lists.SelectableListAdapter;
import properties.ClickableProperty;
import properties.ImageProperty;
import properties.ListProperty;
import properties.SelectProperty;
import properties.StatusProperty;
import properties.TextProperty;
import adapters.ViewHolderFactory;
import selectpayment.PaymentSelectView;
import theme.ThemeUtils;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import ui.ViewUtils;

public final class PassengerSelectPaymentActivity extends BaseActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>> implements PaymentSelectView {
    public final Lazy<ButtonBinder<View>> addCardButton;
    public final Lazy<ButtonBinder<View>> doneButton;
    /**
     * This is a raw Lazy; getPaymentsList casts its value to SelectableListAdapter.
     */
    public final Lazy paymentsList;

    public static final class CardViewHolder extends RecyclerView.ViewHolder implements PaymentSelectView.CardItem {
        public final ImageView tickSelected;
        public final ImageProperty cardIcon;
        public final TextProperty cardNumber;
        public final StatusProperty expirationDate;
        public final SelectProperty selectHandler;
        public final SelectProperty resubmitButton;

        public CardViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // Uses the same per-row background setup as the coupon rows, taken from the row's own
            // context.
            itemView.setBackground(ThemeUtils.selectableBackground(context));
            tickSelected = itemView.findViewById(R.id.card_tick_selected);
            cardIcon = new ImageBinder<>(itemView, R.id.card_icon);
            cardNumber = new TextBinder<>(itemView, R.id.card_number);
            // This binder takes a status, not text: DEFAULT and CHANGE_REQUEST share one style,
            // and EXPIRED has its own.
            expirationDate = new CardExpirationTextView(itemView, R.id.card_expiration_date);
            // The handler receives the holder after the icon, number and date binders are
            // assigned.
            selectHandler = new CardSelectHandler(itemView, this);
            resubmitButton = new CardResubmitButton(itemView, R.id.card_resubmit);
        }

        @Override
        public ImageProperty getCardIcon() {
            return cardIcon;
        }

        @Override
        public SelectProperty getSelectAction() {
            return selectHandler;
        }

        /**
         * The interface's name() is served by the card number binder.
         */
        @Override
        public TextProperty name() {
            return cardNumber;
        }

        @Override
        public StatusProperty getExpirationDate() {
            return expirationDate;
        }

        @Override
        public SelectProperty getResubmitButton() {
            return resubmitButton;
        }
    }

    public static final class CardViewHolderFactory implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Every view type yields the same card_item row, inflated without attaching it to the
            // parent.
            return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false));
        }
    }

    public PassengerSelectPaymentActivity() {
        // Each button binder is created on the first getter call, after onCreate has set the
        // layout that holds its id.
        addCardButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.select_payment_add_card));
        doneButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.select_payment_done));
        paymentsList = LazyKt.lazy(() -> new SelectableListAdapter<>(this, R.id.select_payment_payments,
                new CardViewHolderFactory(), null, true));
    }

    @Override
    public ListProperty getPaymentsList() {
        return (SelectableListAdapter) paymentsList.getValue();
    }

    @Override
    public ClickableProperty getAddCardButton() {
        return addCardButton.getValue();
    }

    @Override
    public ClickableProperty getDoneButton() {
        return doneButton.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initButton, so the ids passed to it belong to the installed
        // layout.
        ViewUtils.setContentViewWithoutTitle(this, R.layout.passenger_select_payment);
        initButton(R.id.select_payment_add_card);
        initButton(R.id.select_payment_done);
    }
}
