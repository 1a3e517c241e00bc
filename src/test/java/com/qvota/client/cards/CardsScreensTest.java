/*
 * Smoke tests for the card and payment screens. Each test opens a set-up activity, binds values or
 * events through the screen's view interface, and lays out a list where needed. It then checks the
 * shown text, colour or visibility, and the events recorded. got collects every event from bound
 * actions, so its size counts how many fired. The credit card test also drives the swipe callback
 * by hand and draws it into a bitmap to check the remove background.
 */
package com.qvota.client.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.lanviren.taxi.passenger.view.*;
import com.qvota.client.R;
import common.Pair;
import filter.FilterItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import cards.PassengerCreditCardsView;
import properties.StatusProperty.Status;
import selectcoupon.CouponSelectView;
import selectpayment.PaymentSelectView;
import swipe.SwipeCallback;
import swipe.Swipeable;

@RunWith(RobolectricTestRunner.class)
public class CardsScreensTest {
    private final List<Object> got = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent()).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns its first row. */
    static View firstRow(Activity a, int id) {
        // getChildAt(0) is null until a layout pass has created rows, hence the explicit measure
        // and layout.
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.getChildAt(0);
    }

    /**
     * The title and country set through the view interface must show, the add button click must
     * reach the bound consumer once, and the toolbar must have a navigation icon.
     */
    @Test
    public void addCreditCard() {
        PassengerAddCreditCardActivity a = open(PassengerAddCreditCardActivity.class);
        a.getCardTitle().setValue("New card");
        a.getCountryButton().setValue("Spain");
        a.getAddButton().bindEvents(got::add);
        a.findViewById(R.id.add_card_add_button).performClick();
        assertEquals("New card", text(a.getWindow().getDecorView(), R.id.add_card_title));
        assertEquals("Spain", text(a.getWindow().getDecorView(), R.id.add_card_country_text));
        assertEquals(1, got.size());
        assertNotNull(((Toolbar) a.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    /**
     * Native graphics mode makes drawing into the bitmap produce real pixels for the swipe check.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void creditCards() {
        PassengerCreditCardsActivity a = open(PassengerCreditCardsActivity.class);
        a.getCardsTitle().setValue("Cards");
        assertEquals("Cards", text(a.getWindow().getDecorView(), R.id.cards_title));
        // The placeholder shows while the list is empty, hides once a card is added, and shows
        // again after clear; each check idles the main looper first so pending updates have run.
        View placeholder = a.findViewById(R.id.cards_empty_placeholder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        a.getRecycler().add(new Pair<PassengerCreditCardsView.Card, PassengerCreditCardsView.CardAction>(
                new PassengerCreditCardsView.CardAction() { }, card -> {
                    card.getCardNumber().setValue("**** 4242");
                    card.getExpirationDate().setStatus(Status.EXPIRED);
                    card.getActionsView().bindEvents(got::add);
                }));
        View row = firstRow(a, R.id.cards_recycler);
        assertEquals("**** 4242", text(row, R.id.card_number));
        assertEquals(ContextCompat.getColor(a, R.color.accent_negative),
                ((TextView) row.findViewById(R.id.card_expiration_date)).getCurrentTextColor());
        // The list swipes the row: the remove background shows in the space it uncovers.
        RecyclerView list = a.findViewById(R.id.cards_recycler);
        // An ItemTouchHelper as the list's first decoration shows swipe support is attached.
        assertTrue(list.getItemDecorationAt(0) instanceof ItemTouchHelper);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        // A separate SwipeCallback over a new adapter is driven by hand; getSwipeDirs must allow
        // some direction for this row.
        SwipeCallback swipe = new SwipeCallback(new PassengerCreditCardsActivity.CardsAdapter(a));
        assertTrue(swipe.getSwipeDirs(list, holder) != 0);
        Bitmap bitmap = Bitmap.createBitmap(720, 1200, Bitmap.Config.ARGB_8888);
        // dX of -200 shifts the 720 pixel row left, uncovering x from 520 to 720. So x 620 must
        // hold the remove colour, while x 100 is still under the row and stays transparent.
        swipe.onChildDraw(new Canvas(bitmap), list, holder, -200, 0, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertEquals(0xFFD32F2F, bitmap.getPixel(620, row.getHeight() / 2));
        assertEquals(0, bitmap.getPixel(100, row.getHeight() / 2));
        // onSwiped must emit the row's action once and mark the holder as swiped.
        swipe.onSwiped(holder, ItemTouchHelper.LEFT);
        assertEquals(1, got.size());
        assertTrue(((Swipeable) holder).isSwiped());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, placeholder.getVisibility());
        a.getRecycler().clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void card3DSecure() {
        // The left toolbar icon must show the cross drawable, and its click must reach the bound
        // consumer once.
        PassengerCard3DSecureActivity a = open(PassengerCard3DSecureActivity.class);
        a.getToolbarIcon().bindEvents(got::add);
        ImageView icon = a.findViewById(R.id.toolbar_icon_left);
        icon.performClick();
        assertEquals(R.drawable.ic_cross, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(1, got.size());
    }

    @Test
    public void selectPayment() {
        // The row must show the name, the tick for a selected card, the non-active overlay and the
        // negative colour of an expired date, and a click on the content emits one select event.
        PassengerSelectPaymentActivity a = open(PassengerSelectPaymentActivity.class);
        a.getPaymentsList().add(new Pair<PaymentSelectView.CardItem, String>("visa", card -> {
            card.name().setValue("Visa 1111");
            card.getSelectAction().setSelected(true);
            card.getSelectAction().bindEvents(got::add);
            card.getResubmitButton().setVisible(true);
            card.getExpirationDate().setStatus(Status.EXPIRED);
        }));
        View row = firstRow(a, R.id.select_payment_payments);
        row.findViewById(R.id.card_content).performClick();
        assertEquals("Visa 1111", text(row, R.id.card_number));
        assertEquals(View.VISIBLE, row.findViewById(R.id.card_tick_selected).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.card_non_active_foreground).getVisibility());
        assertEquals(a.getColor(R.color.accent_negative), ((TextView) row.findViewById(R.id.card_expiration_date)).getCurrentTextColor());
        assertEquals(1, got.size());
        assertTrue(a.findViewById(R.id.select_payment_done).isClickable());
    }

    @Test
    public void selectCoupon() {
        // A disabled select action shows the disabled overlay, yet its click still delivers one
        // event.
        PassengerSelectCouponActivity a = open(PassengerSelectCouponActivity.class);
        a.getCouponList().add(new Pair<CouponSelectView.CouponItem, FilterItem>(new FilterItem("c1", "Promo"), coupon -> {
            coupon.getDiscount().setValue("-10%");
            coupon.getCompanyName().setValue("Qvota");
            coupon.getSelectAction().setEnabled(false);
            coupon.getSelectAction().bindEvents(got::add);
        }));
        View row = firstRow(a, R.id.select_coupon_list);
        row.findViewById(R.id.coupon_content).performClick();
        assertEquals("-10%", text(row, R.id.coupon_discount));
        assertEquals("Qvota", text(row, R.id.coupon_companyName));
        assertEquals(View.VISIBLE, row.findViewById(R.id.coupon_disabled_foreground).getVisibility());
        assertEquals(1, got.size());
    }
}
