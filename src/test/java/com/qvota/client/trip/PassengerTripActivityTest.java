/*
 * Checks the trip screen's bindings and its bottom sheet. Each test starts from a freshly set-up
 * activity made in open. idle advances the paused main looper by one second so that posted work,
 * animations and layout passes run before the assertions. The tests cover text and click bindings,
 * the operations list, how the SOS button takes the top inset, how showing or hiding trip info
 * moves the sheet between collapsed and hidden, and the status block's slide-out.
 */
package com.qvota.client.trip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanviren.taxi.passenger.view.PassengerTripActivity;
import com.qvota.client.R;
import common.Pair;
import filter.FilterItem;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import presentation.TaxiMapFragment;
import properties.ViewProperty;
import trip.PassengerTripView.OperationItem;

@RunWith(RobolectricTestRunner.class)
public class PassengerTripActivityTest {
    private PassengerTripActivity a;

    @Before
    public void open() {
        a = Robolectric.buildActivity(PassengerTripActivity.class, new Intent()).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void bindsViewsAndOperations() {
        a.getDriverName().setValue("Ann");
        assertEquals("Ann", ((TextView) a.findViewById(R.id.trip_info_driver_name)).getText().toString());
        List<Object> clicks = new ArrayList<>();
        a.getCallButton().bindEvents(clicks::add);
        a.findViewById(R.id.trip_info_call).performClick();
        assertEquals(1, clicks.size());

        a.getOperationsList().add(new Pair<OperationItem, FilterItem>(new FilterItem("1", "Pay"),
                row -> row.getTitle().setValue("Pay by card")));
        RecyclerView list = a.findViewById(R.id.passenger_trip_info_operations);
        // The width is exactly 480 px. A height spec of 0 is UNSPECIFIED with size 0, so the list
        // measures to its content before layout gives it 480 by 800.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, 800);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals("Pay by card", ((TextView) row.findViewById(R.id.trip_info_operation_title)).getText().toString());
    }

    @Test
    public void sosButtonTakesTheInsetOnce() {
        View sos = a.findViewById(R.id.sos_button);
        // insetTop is applied twice with the same 24. The second call must leave the SOS top
        // margin as the first call left it, so the inset is not added twice. The toolbar's top
        // padding must be exactly 24.
        com.qvota.client.account.ScreensTestKt.insetTop(a, 24);
        int margin = ((ViewGroup.MarginLayoutParams) sos.getLayoutParams()).topMargin;
        com.qvota.client.account.ScreensTestKt.insetTop(a, 24); // the same insets again
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) sos.getLayoutParams()).topMargin);
        assertEquals(24, a.findViewById(R.id.trip_toolbar).getPaddingTop());
    }

    @Test
    public void sheetShowsCollapsedAndHides() {
        a.getStatusTitle().setValue("Driver is on the way");
        View sheet = a.findViewById(R.id.trip_info_container);
        View status = a.findViewById(R.id.trip_info_status_container);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        TaxiMapFragment map = (TaxiMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map_fragment);

        // After idling, showing trip info collapses the sheet and makes it non-hideable.
        a.getTripInfo().setVisible(true);
        idle();
        // The expected peek is the peek dimension plus the status block's height and bottom
        // margin, for example 64 + 80 + 8 = 152 px. The map fragment's padding array must hold the
        // same value as its fourth entry, read by reflection.
        int peek = a.getResources().getDimensionPixelOffset(R.dimen.trip_bottom_sheet_peek_height)
                + status.getHeight() + ((ViewGroup.MarginLayoutParams) status.getLayoutParams()).bottomMargin;
        assertTrue(status.getHeight() > 0);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        assertFalse(behavior.isHideable());
        assertEquals(peek, behavior.getPeekHeight());
        assertEquals(peek, ((int[]) ReflectionHelpers.getField(map, "padding"))[3]);

        // Hiding trip info makes the sheet hideable and hidden, with a peek of 0 and visibility
        // GONE.
        a.getTripInfo().setVisible(false);
        idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());
        assertTrue(behavior.isHideable());
        assertEquals(0, behavior.getPeekHeight());
        assertEquals(View.GONE, sheet.getVisibility());
    }

    /**
     * A small 360 by 640 dp screen with every info block shown leaves the operations list the
     * least room.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyOperationRowGetsHeightWithAllBlocksShown() {
        for (ViewProperty block : new ViewProperty[] {a.getStatusInfo(), a.getDriverInfo(), a.getTipsInfo(),
                a.getAddCardHolder(), a.getDestinationInfo(), a.getTripInfo()}) {
            block.setVisible(true);
        }
        a.getDriverName().setValue("Ann");
        a.getTipsTitle().setValue("Tips");
        a.getDestinationTitle().setValue("Airport");
        for (String title : new String[] {"Pay", "Share", "Cancel"}) {
            a.getOperationsList().add(new Pair<OperationItem, FilterItem>(new FilterItem(title, title),
                    row -> row.getTitle().setValue(title)));
        }
        // There is no manual measure here. The rows get their sizes from the window's own layout
        // during idling, and all three must have a positive height.
        idle();
        RecyclerView list = a.findViewById(R.id.passenger_trip_info_operations);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(list.getChildAt(i).getHeight() > 0);
        }
    }

    @Test
    public void statusHideSlidesOutThenHides() {
        View status = a.findViewById(R.id.trip_info_status_container);
        // Hiding the status block first starts a slide-out animation while the block stays
        // VISIBLE. It becomes GONE only after idling lets the animation run.
        a.getStatusInfo().setVisible(false);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertNotNull(status.getAnimation());
        idle();
        assertEquals(View.GONE, status.getVisibility());
    }
}
