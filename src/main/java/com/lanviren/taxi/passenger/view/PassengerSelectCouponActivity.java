/*
 * Coupon selection screen that shows coupons in a selectable list with spacing between rows and
 * exposes it as CouponSelectView's coupon list. The adapter is created lazily and uses
 * CouponViewHolderFactory, which inflates one row layout for every view type. Each
 * CouponViewHolder binds discount and company name text. It also carries a CouponSelectionHandler
 * that receives the holder itself.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import presentation.ScreenModel;
import baseactivity.BaseListActivity;
import binders.TextBinder;
import com.qvota.client.R;
import filter.FilterItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import lists.SelectableListAdapter;
import lists.SpacingDecoration;
import common.Pair;
import properties.ListProperty;
import properties.SelectProperty;
import properties.TextProperty;
import adapters.ViewHolderFactory;
import selectcoupon.CouponSelectView;
import theme.ThemeUtils;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import ui.ViewUtils;

public final class PassengerSelectCouponActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<CouponSelectView>> implements CouponSelectView {
    public final Lazy couponList;

    public static final class CouponViewHolder extends RecyclerView.ViewHolder implements CouponSelectView.CouponItem {
        public final SelectProperty selectionHandler;
        public final ImageView tickView;
        public final View disabledForeground;
        public final TextProperty discount;
        public final TextProperty companyName;

        public CouponViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            itemView.setBackground(ThemeUtils.selectableBackground(context));
            tickView = itemView.findViewById(R.id.coupon_tick);
            disabledForeground = itemView.findViewById(R.id.coupon_disabled_foreground);
            discount = new TextBinder<>(itemView, R.id.coupon_discount);
            companyName = new TextBinder<>(itemView, R.id.coupon_companyName);
            // The handler is built last, so every other field of the holder is already assigned
            // when it receives the holder.
            selectionHandler = new CouponSelectionHandler(itemView, this);
        }

        @Override
        public SelectProperty getSelectAction() {
            return selectionHandler;
        }

        @Override
        public TextProperty getDiscount() {
            return discount;
        }

        @Override
        public TextProperty getCompanyName() {
            return companyName;
        }
    }

    public static final class CouponViewHolderFactory implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every row uses select_coupon_item. The row is inflated
            // against the parent without being attached, because RecyclerView attaches it itself.
            return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_coupon_item, parent, false));
        }
    }

    public PassengerSelectCouponActivity() {
        // getResources is called inside the lazy rather than in the constructor, because an
        // activity has no base context, and so no resources, until it is attached. The first
        // getCouponList call, after onCreate, is late enough.
        couponList = LazyKt.lazy(() -> {
            CouponViewHolderFactory factory = new CouponViewHolderFactory();
            Resources resources = getResources();
            // SpacingDecoration takes its gap from the size_S dimension resource.
            return new SelectableListAdapter<>(this, R.id.select_coupon_list, factory, null, false, new SpacingDecoration(resources, R.dimen.size_S, null));
        });
    }

    @Override
    public ListProperty<Pair<CouponSelectView.CouponItem, FilterItem>> getCouponList() {
        // couponList is a raw Lazy, so its value is cast back to the adapter, which serves as the
        // ListProperty.
        return (SelectableListAdapter) couponList.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setContentView(this, R.layout.passenger_select_coupon);
    }
}
