/*
 * Backs the screen tests in this package. open builds the activity with an empty Intent and runs
 * it to the visible state. list measures a RecyclerView at exactly 720 by 720 pixels and lays it
 * out, which makes it create and bind the rows that fit. Events keeps every value it accepts in
 * got, in arrival order.
 */
package com.qvota.client.places;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Opening a screen as the app does, laying out its lists, recording events. */
final class Ui {
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Only rows that fall within the 720 px height get views, so callers read just the first
        // few children.
        int spec = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
        rv.measure(spec, spec);
        rv.layout(0, 0, 720, 720);
        return rv;
    }

    static final class Events implements Consumer<Object> {
        final List<Object> got = new ArrayList<>();

        @Override
        public void accept(Object o) {
            got.add(o);
        }
    }
}
