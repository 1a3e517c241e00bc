/*
 * Builds the card top-up screen: onCreate sets the layout, and a lazily looked-up horizontal value
 * list gets its items from MoneyItemFactory, which inflates each one into a MoneyItemViewHolder
 * with a rounded two-state background. CardButton wraps a button view and sends its string value
 * to a card-number text view inside that button. The lazy delegates call findViewById only when
 * first read and then keep that result, so nothing may read them before onCreate has set the
 * content layout.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qvota.client.R;

import adapters.ViewHolderFactory;
import baseactivity.BaseListActivity;
import binders.DrawableBinder;
import binders.TextBinder;
import drawables.StateListDrawableBuilder;
import holders.ItemHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import lists.BaseListAdapter;
import lists.SelectableListAdapter;
import lists.SpacingDecoration;
import presentation.ScreenModel;
import shapes.ShapeBuilder;
import theme.AppTheme;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import ui.ViewUtils;
import widgets.AmountInputBinder;
import binders.ButtonBinder;

public final class CustomerTopUpByCardActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>> {
    /**
     * The lookup runs once, on the first getValue call, and its result is cached. A read before
     * the layout is set would cache a null view.
     */
    public final Lazy valueListView;

    public CustomerTopUpByCardActivity() {
        // Only the value list delegate is kept; the other delegates are created and dropped.
        valueListView = LazyKt.lazy(() -> (RecyclerView) findViewById(R.id.wallet_top_up_by_card_value_list));
        LazyKt.lazy(() -> new TextBinder<>(this, R.id.wallet_top_up_by_card_title));
        LazyKt.lazy(() -> new DrawableBinder<>(this, R.id.wallet_top_up_by_card_choose_card_icon));
        LazyKt.lazy(() -> new CardButton(this, R.id.wallet_top_up_by_card_choose_card_button));
        LazyKt.lazy(() -> {
            // Reading valueListView here forces the list lookup, so the adapter is tied to the
            // same RecyclerView instance that the field returns.
            RecyclerView view = (RecyclerView) this.valueListView.getValue();
            MoneyItemFactory factory = new MoneyItemFactory(view);
            SpacingDecoration decoration = new SpacingDecoration(getResources(), R.dimen.size_S, R.dimen.size_L);
            // false means items are not laid out in reverse.
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            BaseListAdapter adapter = new SelectableListAdapter<>(view, factory, manager, false, decoration);
            adapter.enabled = false;
            return adapter;
        });
        LazyKt.lazy(() -> new AmountInputBinder(this, R.id.wallet_top_up_by_card_custom_amount));
        LazyKt.lazy(() -> new TextBinder<>(this, R.id.wallet_top_up_by_card_hint));
        LazyKt.lazy(() -> new TextBinder<>(this, R.id.wallet_top_up_by_card_money));
        LazyKt.lazy(() -> new ButtonBinder(this, R.id.wallet_top_up_by_card_confirm_button));
    }

    public static final class MoneyItemFactory implements ViewHolderFactory {
        public final RecyclerView recyclerView;

        public MoneyItemFactory(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
            // The parent is passed so the item gets layout params from the list, while
            // attachToRoot false leaves attaching the view to RecyclerView.
            return new MoneyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallet_top_up_by_card_money_item, viewGroup, false), this.recyclerView);
        }
    }

    public static final class MoneyItemViewHolder extends RecyclerView.ViewHolder implements ItemHolder {

        public MoneyItemViewHolder(View view, RecyclerView recyclerView) {
            super(view);
            // The cast requires the root of wallet_top_up_by_card_money_item to be a TextView; any
            // other root type throws ClassCastException here.
            TextView textView = (TextView) view;
            Context context = view.getContext();
            float radius = context.getResources().getDimension(R.dimen.button_corner_radius);
            // GradientDrawable corner radii take an x and a y value for each of the four corners,
            // so eight equal entries round every corner alike. For example, a radius of 12 px
            // gives {12, 12, 12, 12, 12, 12, 12, 12}.
            float[] radii = new float[8];
            for (int index = 0; index < 8; index++) {
                radii[index] = radius;
            }
            // 1dp in pixels, truncated to int. For example, density 3.0 gives 3 px and density 0.75
            // gives 0 px, which means no inset.
            int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics());
            ShapeBuilder fill = new ShapeBuilder();
            fill.setSolidColor(ContextCompat.getColor(context, R.color.technical_6));
            fill.cornerRadii(radii);
            GradientDrawable fillDrawable = fill.drawable;
            StateListDrawableBuilder builder = new StateListDrawableBuilder();
            // The same fillDrawable instance is used here and again inside insetFill, so changing
            // it changes both states.
            builder.add(fillDrawable, Boolean.FALSE);
            Drawable[] layers = new Drawable[2];
            // The inset pulls the fill in by `inset` pixels on every side. This leaves an edge
            // band where the contour in layers[1] is drawn, because later LayerDrawable layers
            // draw on top.
            LayerDrawable insetFill = new LayerDrawable(new GradientDrawable[]{fillDrawable});
            insetFill.setLayerInset(0, inset, inset, inset, inset);
            layers[0] = insetFill;
            ShapeBuilder contour = new ShapeBuilder();
            // Stroke width comes from contour_size_S in whole pixels, and the colour is slot 2 of
            // the current theme's palette.
            contour.stroke(context.getResources().getDimensionPixelSize(R.dimen.contour_size_S), AppTheme.Companion.get(context).colors().color(2));
            contour.cornerRadii(radii);
            layers[1] = contour.drawable;
            builder.add(new LayerDrawable(layers));
            StateListDrawable background = builder.build();
            // On a state change, the old drawable fades out over 200 ms while the new one appears
            // at once, because the enter fade is 0.
            background.setExitFadeDuration(200);
            background.setEnterFadeDuration(0);
            view.setBackground(background);
        }
    }

    public static final class CardButton extends ButtonBinder<View> {

        public final TextView cardNumberView;

        public CardButton(Activity activity, int id) {
            super(activity, id);
            // The lookup is scoped to the wrapped button's view, so the button layout must contain
            // wallet_top_up_by_card_card_number. Otherwise this field is null and setValue fails.
            this.cardNumberView = this.view.findViewById(R.id.wallet_top_up_by_card_card_number);
        }

        @Override
        public void setValue(String value) {
            // The value goes to the inner card-number text, not to the button view itself.
            this.cardNumberView.setText(value);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set here before any lazy binder is read, since each binder looks up
        // its view by id on first use.
        ViewUtils.setContentLayout(this, R.layout.wallet_top_up_by_card);
    }
}
