/*
 * Opens the emergency screen and checks its bindings. The seconds property writes the countdown
 * label, and the progress property drives the bar. The main number container delivers exactly one
 * event per tap to its bound consumer.
 */
package com.qvota.client.trip;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lanviren.taxi.passenger.view.PassengerEmergencyActivity;
import com.qvota.client.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassengerEmergencyActivityTest {
    @Test
    public void bindsCountdownProgressAndNumbers() {
        PassengerEmergencyActivity a = Robolectric.buildActivity(PassengerEmergencyActivity.class, new Intent()).setup().get();
        a.secondsText().setValue("10");
        assertEquals("10", ((TextView) a.findViewById(R.id.emergency_seconds)).getText().toString());
        ProgressBar bar = a.findViewById(R.id.emergency_progress);
        a.progress().setValue(40);
        assertEquals(40, bar.getProgress());
        // A null progress is shown as 0 rather than left at the last value.
        a.progress().setValue(null);
        assertEquals(0, bar.getProgress());
        List<Object> clicks = new ArrayList<>();
        a.mainNumberContainer().bindEvents(clicks::add);
        a.findViewById(R.id.emergency_main_number_container).performClick();
        assertEquals(1, clicks.size());
    }
}
