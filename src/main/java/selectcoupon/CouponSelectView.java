/*
 * The coupon screen's single list. Each entry pairs a CouponItem binder, which has a discount, a
 * company name and a select action, with a FilterItem.
 */
package selectcoupon;

import common.Pair;
import filter.FilterItem;
import properties.ListProperty;
import properties.SelectProperty;
import properties.TextProperty;

/** The coupon screen: one selectable list of coupons. */
public interface CouponSelectView {
    ListProperty<Pair<CouponItem, FilterItem>> getCouponList();

    /** One coupon row. */
    interface CouponItem {
        TextProperty getDiscount();

        TextProperty getCompanyName();

        /** Selects the coupon: clicks on the row, the tick, and the disabled cover (setEnabled). */
        SelectProperty getSelectAction();
    }
}
