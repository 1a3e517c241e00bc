/*
 * Robolectric test for the passenger trip list screen. It builds the activity, adds one header row
 * and one trip card row through the activity's list, and forces a layout so both rows exist as
 * children of the RecyclerView. The first test checks that values pushed through the view
 * properties (text, visibility, click binding) reach the widgets. The second test drives the
 * card's fade and checks that after a reset the fade runs again from zero.
 */
package com.qvota.client.trip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity.TripCardViewHolder;
import com.qvota.client.R;
import common.Pair;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tripitems.TripListItem.Type;
import trips.TripsView.HeaderView;
import trips.TripsView.TripCardView;

@RunWith(RobolectricTestRunner.class)
public class PassengerTripsActivityTest {
    /**
     * Recreated before every test by open, so no state carries over between tests.
     */
    private PassengerTripsActivity a;
    private RecyclerView list;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById is called.
        a = Robolectric.buildActivity(PassengerTripsActivity.class, new Intent()).setup().get();
        list = a.findViewById(R.id.trips_trips_list);
        // Each entry pairs a row type with a binder lambda that fills that row's view when the
        // adapter binds it: row 0 is the header and row 1 is the card.
        a.getTripsList().add(new Pair<HeaderView, Type>(Type.HEADER, h -> h.getHeaderTitle().setValue("Today")));
        a.getTripsList().add(new Pair<TripCardView, Type>(Type.TRIP, c -> c.status().setValue("Completed")));
        // A height spec of 0 is MeasureSpec.UNSPECIFIED, so the list measures freely in height;
        // the fixed layout box that follows is what makes the rows be created as children for
        // getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void showsHeaderAndCardRows() {
        // The placeholder starts hidden, and only the explicit setVisible(true) shows it.
        assertEquals(View.GONE, a.findViewById(R.id.trips_empty_placeholder).getVisibility());
        a.getEmptyPlaceholder().setVisible(true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.trips_empty_placeholder).getVisibility());
        assertEquals("Today", ((TextView) list.getChildAt(0).findViewById(R.id.trips_list_header)).getText().toString());
        TripCardViewHolder card = (TripCardViewHolder) list.getChildViewHolder(list.getChildAt(1));
        assertEquals("Completed", ((TextView) card.itemView.findViewById(R.id.trip_card_status)).getText().toString());
        List<Object> clicks = new ArrayList<>();
        // The clicks list records one entry per event delivered through the bound call button.
        card.getCallButton().bindEvents(clicks::add);
        card.itemView.findViewById(R.id.trip_card_call).performClick();
        assertEquals(1, clicks.size());
        card.getDestinationAddressView().setVisible(false);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.trip_card_destination_address).getVisibility());
    }

    @Test
    public void fadePlaysForwardAgainAfterReset() {
        TripCardViewHolder card = (TripCardViewHolder) list.getChildViewHolder(list.getChildAt(1));
        // The first onUpdate starts the fade, and one second of looper time lets it reach full
        // alpha.
        card.mapHolder.onUpdate.invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, card.fadeView.getAlpha(), 0.01f);

        // resetFade must hand back the same map holder and leave the current alpha at 1, so the
        // card only appears to restart when the next update arrives.
        assertSame(card.mapHolder, card.resetFade());
        assertEquals(1f, card.fadeView.getAlpha(), 0.01f);
        card.mapHolder.onUpdate.invoke();
        assertEquals(0f, card.fadeView.getAlpha(), 0.01f); // from 0 up, as on a fresh card
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, card.fadeView.getAlpha(), 0.01f);
    }
}
