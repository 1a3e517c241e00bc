/*
 * Shows the passenger's cards as a swipeable list and hands each screen element to the card view
 * contract as a property object. Each binder is built lazily on the first getter call and finds
 * its view by id, so it needs the layout set in onCreate. CardsAdapter inflates one row per card
 * and supplies the background drawn behind a swiped row. Each row holder wraps its child views in
 * binders and returns them from the Card getters.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import baseactivity.BaseListActivity;
import adapters.SwipeViewHolderFactory;
import binders.ImageBinder;
import binders.TextBinder;
import binders.ViewHolderBinder;
import cards.PassengerCreditCardsView;
import com.qvota.client.R;
import common.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;
import lists.SelectableListAdapter;
import presentation.ScreenModel;
import properties.ButtonProperty;
import properties.ImageProperty;
import properties.ObservableList;
import properties.StatusProperty;
import properties.TextProperty;
import properties.ViewProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import swipe.SwipeState;
import swipe.Swipeable;
import theme.ThemeDrawables;
import ui.ToolbarUtils;
import ui.ViewUtils;

import java.util.Objects;

public final class PassengerCreditCardsActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<PassengerCreditCardsView>> implements PassengerCreditCardsView {
    public final Lazy title = LazyKt.lazy(() -> new TextBinder<>(this, R.id.cards_title));
    /**
     * Backs getRecycler: the same SelectableListAdapter object serves as the ObservableList of
     * card and action pairs, with CardsAdapter building its rows.
     */
    public final Lazy cardsRecycler = LazyKt.lazy(() -> new SelectableListAdapter<>(this, R.id.cards_recycler,
            new CardsAdapter(this), null, true));
    public final Lazy cardsController = LazyKt.lazy(() -> new CardsControllerTextBinder(this));
    public final Lazy tipsView = LazyKt.lazy(() -> new CardsTipsBinder(this, R.id.cards_tips));

    @Override
    public ButtonProperty getTipsView() {
        return (ButtonProperty) tipsView.getValue();
    }

    @Override
    public TextProperty getCardsTitle() {
        return (TextProperty) title.getValue();
    }

    @Override
    public ObservableList<Pair<PassengerCreditCardsView.Card, PassengerCreditCardsView.CardAction>> getRecycler() {
        return (ObservableList) cardsRecycler.getValue();
    }

    @Override
    public TextProperty getCardsController() {
        return (TextProperty) cardsController.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any lazy binder is first read, since each one looks
        // up its view by id in the content set here.
        ViewUtils.setContentLayout(this, R.layout.cards);
        ToolbarUtils.setupToolbar(this, R.id.cards_empty_placeholder);
    }

    /**
     * Row factory for the card list; it keeps the activity context only to load the swipe
     * background drawable.
     */
    public static final class CardsAdapter implements SwipeViewHolderFactory {
        public final Context context;

        public CardsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
            // parent's layout params still apply.
            return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false));
        }

        @Override
        public Drawable getSwipeBackground() {
            Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.item_swipe_remove_background);
            // If getDrawable yields null, requireNonNull throws here, so callers of
            // getSwipeBackground never receive null.
            return Objects.requireNonNull(drawable);
        }

        /**
         * Holder for one card row; the binders made in its constructor are the objects the Card
         * getters hand out.
         */
        public static final class CardViewHolder extends RecyclerView.ViewHolder implements PassengerCreditCardsView.Card, Swipeable {
            /**
             * Read by isSwiped for the Swipeable contract.
             */
            public final SwipeState swipeState = new SwipeState();
            public final ImageView tickIcon;
            public final ImageProperty cardIcon;
            public final TextProperty cardNumber;
            public final StatusProperty expirationDate;
            public final ViewProperty actionsView;
            public final ViewProperty foregroundView;
            public final ViewProperty resubmitButton;

            @Override
            public boolean isSwiped() {
                return this.swipeState.swiped;
            }

            public CardViewHolder(View itemView) {
                super(itemView);
                Context context = itemView.getContext();
                // The row's own background comes from the theme through ThemeDrawables, using the
                // row's context.
                itemView.setBackground(ThemeDrawables.getSelectableBackground(context));
                this.tickIcon = itemView.findViewById(R.id.card_tick_selected);
                this.cardIcon = new ImageBinder<>(itemView, R.id.card_icon);
                this.cardNumber = new TextBinder<>(itemView, R.id.card_number);
                // Uses CardExpirationView, so the expiration text takes its style from the card's
                // status.
                this.expirationDate = new CardExpirationView(itemView, R.id.card_expiration_date);
                // Both binders get the holder as well as the row view.
                this.actionsView = new CardActionsView(itemView, this);
                this.foregroundView = new CardForegroundView(itemView, this, R.id.card_non_active_foreground);
                this.resubmitButton = new ViewHolderBinder<>(itemView, R.id.card_resubmit);
            }

            @Override
            public ViewProperty getForeground() {
                return this.foregroundView;
            }

            @Override
            public ImageProperty getCardIcon() {
                return this.cardIcon;
            }

            @Override
            public ViewProperty getActionsView() {
                return this.actionsView;
            }

            @Override
            public StatusProperty getExpirationDate() {
                return expirationDate;
            }

            @Override
            public ViewProperty getResubmitButton() {
                return resubmitButton;
            }

            @Override
            public TextProperty getCardNumber() {
                return this.cardNumber;
            }
        }
    }
}
