/*
 * Overrides the selected and enabled setters so that each also drives an indicator on the row. It
 * reads row.tickView and row.disabledForeground on every call rather than keeping them.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;

import binders.ViewBinder;
import com.qvota.client.R;
import properties.SelectProperty;
import visibility.VisibilityUtils;

/**
 * The select action of a coupon row: a click on the row's content (coupon_content) reaches the
 * consumer, the tick shows the selection and the disabled foreground covers a disabled coupon.
 */
public final class CouponSelectionHandler extends ViewBinder<View> implements SelectProperty {
    private final PassengerSelectCouponActivity.CouponViewHolder row;

    public CouponSelectionHandler(View itemView, PassengerSelectCouponActivity.CouponViewHolder row) {
        super(itemView, R.id.coupon_content);
        this.row = row;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        VisibilityUtils.setVisible(row.tickView, selected);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling the content also stops its clicks, since a disabled view performs none; the
        // foreground is shown for exactly as long as the content is disabled.
        super.setEnabled(enabled);
        VisibilityUtils.setVisible(row.disabledForeground, !enabled);
    }
}
