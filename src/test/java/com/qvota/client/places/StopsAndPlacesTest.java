/*
 * Checks the stop editor, the place editor, favourite places, and the pickup detail and pickup
 * time screens by setting view properties and reading the widgets back. stop builds a row whose
 * item uses the address as both id and title, and whose binder writes that address to the first
 * address line. Ui.list lays a list out so rows exist, and it runs again after a click so rows are
 * rebound. Swipe removal is checked by calling the swipe callback directly rather than through a
 * gesture.
 */
package com.qvota.client.places;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.view.*;
import com.qvota.client.R;

import common.Pair;
import editstops.EditStopsView.Stop;
import favourites.PassengerFavouritePlacesView.*;
import filter.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopsAndPlacesTest {
    static Pair<Stop, FilterItem> stop(String address) {
        return new Pair<>(new FilterItem(address, address), s -> s.firstAddressLine().setValue(address));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void editStopsShowsStopsAndRemovesSwiped() {
        PassengerEditStopsActivity a = Ui.open(PassengerEditStopsActivity.class);
        a.stops().add(stop("Main St 1"));
        a.stops().add(stop("Park Ave 2"));
        RecyclerView rv = Ui.list(a, R.id.edit_stops_stops_list);
        assertEquals("Park Ave 2", text(rv.getChildAt(1), R.id.address_cell_first_address_line));
        // The row background must be a GradientDrawable or the cast fails. Its fill colour is
        // compared with one entry of the theme's contours.
        assertEquals(theme.DependencyContainer.Companion.get(a).contours.get(6), // the card colour, not a size
                ((android.graphics.drawable.GradientDrawable) rv.getChildAt(1).getBackground()).getColor().getDefaultColor());
        Ui.Events done = new Ui.Events();
        a.doneButton().bindEvents(done);
        a.findViewById(R.id.edit_stops_done).performClick();
        assertEquals(1, done.got.size());
        // The swipe handler is attached as the list's first item decoration.
        assertTrue(rv.getItemDecorationAt(0) instanceof androidx.recyclerview.widget.ItemTouchHelper);
        // A new SwipeToRemove over the same stops list removes the row at adapter position 0 when
        // onSwiped is called with direction 0. The cast only holds if stops() returns a
        // BaseListAdapter.
        new lists.SwipeToRemove((lists.BaseListAdapter<?>) a.stops(), new PassengerEditStopsActivity.StopsAdapter(a))
                .onSwiped(rv.findViewHolderForAdapterPosition(0), 0);
        // Once the first stop is removed, the former second stop comes first.
        assertEquals("Park Ave 2", a.stops().get(0).item.getTitle());
    }

    @Test
    public void clickedStopRowIsSelected() {
        PassengerEditStopsActivity a = Ui.open(PassengerEditStopsActivity.class);
        a.stops().add(stop("A"));
        a.stops().add(stop("B"));
        RecyclerView rv = Ui.list(a, R.id.edit_stops_stops_list);
        // Tapping the second row and laying out again rebinds it. Its holder and its item view
        // must both be selected, and the first holder must not be.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.list(a, R.id.edit_stops_stops_list);
        PassengerEditStopsActivity.StopsAdapter.StopViewHolder b =
                (PassengerEditStopsActivity.StopsAdapter.StopViewHolder) rv.findViewHolderForAdapterPosition(1);
        assertTrue(b.isSelected() && b.itemView.isSelected());
        assertFalse(((PassengerEditStopsActivity.StopsAdapter.StopViewHolder) rv.findViewHolderForAdapterPosition(0)).isSelected());
    }

    @Test
    public void editPlaceBindsFields() {
        PassengerEditPlaceActivity a = Ui.open(PassengerEditPlaceActivity.class);
        a.getAddressField().setValue("Baker St 221b");
        assertEquals("Baker St 221b", ((TextView) a.findViewById(R.id.edit_place_address)).getText().toString());
        Ui.Events typed = new Ui.Events();
        // setText triggers the name field's change listener synchronously, so the typed text is
        // the first recorded event.
        a.getNameField().setChangeListener(typed::accept);
        ((EditText) a.findViewById(R.id.edit_place_name)).setText("Home");
        assertEquals("Home", typed.got.get(0));
    }

    @Test
    public void favouritePlacesShowRowsOrPlaceholder() {
        PassengerFavouritePlacesActivity a = Ui.open(PassengerFavouritePlacesActivity.class);
        View placeholder = a.findViewById(R.id.favourite_places_empty_placeholder);
        // The placeholder starts GONE and shows once its property is set visible.
        assertEquals(View.GONE, placeholder.getVisibility());
        a.getEmptyPlaceholder().setVisible(true);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        a.getPlaces().add(new Pair<SavedPlaceItemView, SavedPlaceRow>(new SavedPlaceRow() {}, v -> v.getSecondAddressLine().setValue("Work")));
        assertEquals("Work", text(Ui.list(a, R.id.favourite_places_recycler).getChildAt(0), R.id.address_cell_second_address_line));
    }

    @Test
    public void pickupDetailsBindsInputsAndSubmit() {
        PassengerPickupDetailsActivity a = Ui.open(PassengerPickupDetailsActivity.class);
        Ui.Events typed = new Ui.Events(), submit = new Ui.Events();
        // The comment text reaches its listener through setText, and the submit tap must give
        // exactly one event.
        a.getCommentField().setChangeListener(typed::accept);
        ((EditText) a.findViewById(R.id.pickup_details_comment)).setText("Blue gate");
        a.getSubmitButton().bindEvents(submit);
        a.findViewById(R.id.pickup_details_submit_button).performClick();
        assertEquals("Blue gate", typed.got.get(0));
        assertEquals(1, submit.got.size());
    }

    @Test
    public void pickupTimeWheelShowsAndReportsTime() {
        PassengerPickupTimeActivity a = Ui.open(PassengerPickupTimeActivity.class);
        TimePicker picker = a.findViewById(R.id.wheel_time_picker);
        Ui.Events picked = new Ui.Events();
        a.getWheelTimePicker().observe(picked::accept);
        // The value is minutes since midnight: 9 * 60 + 30 = 570 sets the picker to 09:30. Setting
        // it from code sends nothing to the observer.
        a.getWheelTimePicker().setValue(9 * 60 + 30);
        assertEquals(9, (int) picker.getCurrentHour());
        assertEquals(30, (int) picker.getCurrentMinute());
        assertTrue(picked.got.isEmpty());
        // Changing the hour on the widget itself is reported in minutes, keeping the minute part:
        // 7 * 60 + 30 = 450.
        picker.setCurrentHour(7);
        assertEquals(7 * 60 + 30, picked.got.get(0));
        a.getLocalTimeHint().setValue("Local time 07:30");
        assertEquals("Local time 07:30", ((TextView) a.findViewById(R.id.pickup_time_local_time_hint)).getText().toString());
    }
}
