/*
 * Drives the tip, fares and cancel-order screens through their view properties and checks the
 * widgets they fill. Rows are added to a screen's list first. Ui.list then measures and lays out
 * the RecyclerView so rows are created and bound before any child is read. After a click that
 * changes selection, Ui.list runs again so the rows are rebound. Ui.Events records what a bound
 * consumer receives, in order.
 */
package com.qvota.client.places;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cancelorder.CancelOrderView.ReasonItemView;
import com.lanviren.taxi.passenger.view.*;
import com.qvota.client.R;
import common.Pair;
import defaulttip.DefaultTipView.TipItemView;
import fares.FaresView;
import fares.FaresView.*;
import filter.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    @Test
    public void defaultTipShowsChipsAndCloses() {
        PassengerDefaultTipActivity a = Ui.open(PassengerDefaultTipActivity.class);
        // A Pair names the row view type first and the item type second. The constructor takes the
        // item and then the binder that fills the row.
        a.getTipsList().add(new Pair<TipItemView, FilterItem>(new FilterItem("10", "10%"), v -> v.getLabel().setValue("10%")));
        a.getTipsList().add(new Pair<TipItemView, FilterItem>(new FilterItem("15", "15%"), v -> v.getControl().setSelected(true)));
        RecyclerView rv = Ui.list(a, R.id.default_tip_tips_list);
        // Each tip row is itself a Button, so the child is the chip.
        Button chip = (Button) rv.getChildAt(0);
        assertEquals("10%", chip.getText().toString());
        assertFalse(chip.isSelected());
        assertTrue(rv.getChildAt(1).isSelected()); // the row binder's selection stands
        // Clicking the unselected chip and laying the list out again leaves that chip selected.
        chip.performClick();
        Ui.list(a, R.id.default_tip_tips_list);
        assertTrue(rv.getChildAt(0).isSelected());
        // The cancel button must finish the activity.
        a.findViewById(R.id.default_tip_cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void faresBindsHeaderFieldsAndDone() {
        PassengerFaresActivity a = Ui.open(PassengerFaresActivity.class);
        a.serviceName().setValue("Comfort");
        assertEquals("Comfort", ((TextView) a.findViewById(R.id.fares_service_name)).getText().toString());
        Ui.Events done = new Ui.Events();
        a.doneButton().bindEvents(done);
        a.findViewById(R.id.fares_done).performClick();
        // One tap must record exactly one event.
        assertEquals(1, done.got.size());
    }

    @Test
    public void fareRowsFollowTheirItemType() {
        PassengerFaresActivity a = Ui.open(PassengerFaresActivity.class);
        FaresView view = a;
        Ui.Events expanded = new Ui.Events();
        // Four rows in a fixed order: header, expandable info, plain info and nested info. The
        // child indexes read below follow this order.
        view.recycler().add(new Pair<HeaderItem, ItemType>(ItemType.HEADER, h -> h.companyName().setValue("Qvota")));
        view.recycler().add(new Pair<InfoItem, ItemType>(ItemType.EXPANDABLE_INFO, i -> i.expandState().observe(expanded::accept)));
        view.recycler().add(new Pair<InfoItem, ItemType>(ItemType.INFO, i -> { i.infoView().setValue("5.00"); i.progress().setVisible(true); }));
        view.recycler().add(new Pair<InfoItem, ItemType>(ItemType.NESTED_INFO, i -> i.infoView().setValue("1.00")));
        RecyclerView rv = Ui.list(a, R.id.fares_recycler);
        assertEquals("Qvota", ((TextView) rv.getChildAt(0).findViewById(R.id.fares_header_view_company_name)).getText().toString());
        assertEquals("5.00", ((TextView) rv.getChildAt(2).findViewById(R.id.fares_info_view_info)).getText().toString());
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.fares_info_view_progress).getVisibility());
        assertEquals("1.00", ((TextView) rv.getChildAt(3).findViewById(R.id.fares_info_view_info)).getText().toString());
        // The nested row is indented: its start padding is larger than the plain info row's.
        assertTrue(rv.getChildAt(3).getPaddingStart() > rv.getChildAt(2).getPaddingStart());
        View row = rv.getChildAt(1), info = row.findViewById(R.id.fares_info_container);
        // The expandable row starts collapsed with its info container GONE, and each tap toggles
        // it. When open, the chevron is rotated to 180 degrees. Every toggle is reported to the
        // expandState observer, giving true and then false.
        assertEquals(View.GONE, info.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(180f, row.findViewById(R.id.fares_info_chevron).getRotation(), 0f);
        row.performClick();
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(java.util.Arrays.asList(true, false), expanded.got);
    }

    @Test
    public void cancelOrderShowsReasonsAndSendsEmail() {
        PassengerCancelOrderActivity a = Ui.open(PassengerCancelOrderActivity.class);
        a.getPageTitle().setValue("Why cancel?");
        a.getReasonsList().add(new Pair<ReasonItemView, String>("late", r -> r.getItemText().setValue("Driver is late")));
        // The reason row is itself a TextView.
        TextView reason = (TextView) Ui.list(a, R.id.cancel_order_reasons_items_list).getChildAt(0);
        assertEquals("Driver is late", reason.getText().toString());
        assertEquals("Why cancel?", ((TextView) a.findViewById(R.id.cancel_order_page_title)).getText().toString());
        a.sendEmail("help@qvota.test", "Order", "Hello");
        // sendEmail must start an ACTION_SENDTO intent whose data is a mailto: URI of the given
        // address and whose subject extra is the given subject. getNextStartedActivity takes that
        // intent off Robolectric's recorded queue.
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@qvota.test", mail.getDataString());
        assertEquals("Order", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
