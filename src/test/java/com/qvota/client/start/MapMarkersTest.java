/*
 * Builds two map marker views from the application context, with no activity, fills their texts
 * and measures each root with no size limit, requiring a positive width. It also checks that the
 * text marker's background view sits directly under its root and that its text stays visible.
 */
package com.qvota.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.map.MapStopWaypointMarker;
import app.map.MapTextMarker;

@RunWith(RobolectricTestRunner.class)
public class MapMarkersTest {
    @Test
    public void markersLayOutTheirTexts() {
        Context context = RuntimeEnvironment.getApplication();
        MapTextMarker marker = new MapTextMarker(context);
        marker.getText().setText("5 min");
        marker.getSecondaryText().setText("Pickup");
        MapStopWaypointMarker stop = new MapStopWaypointMarker(context);
        stop.getText().setText("2");
        for (View root : new View[]{marker.getRoot(), stop.getRoot()}) {
            // Passing the UNSPECIFIED mode constant as the whole spec gives an unlimited measure
            // with size 0, so the width comes only from content.
            root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertTrue(root.getMeasuredWidth() > 0);
        }
        assertEquals(marker.getRoot(), marker.getBackground().getParent());
        assertEquals(View.VISIBLE, marker.getText().getVisibility());
    }
}
