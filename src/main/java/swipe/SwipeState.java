/*
 * Holds one row's swipe mark and listener, stored on the row view as a tag so SwipeCallback can
 * find it from any view holder. swipe sets the mark before it notifies the listener.
 */
package swipe;

import android.view.View;

import java.util.function.Consumer;

import com.qvota.client.R;

/**
 * The swipe of one row: swiped from the moment the user swipes it aside until the list lets the
 * row go. The listener hears each swipe. A row's view carries its state as tag R.id.swipe_state.
 */
public final class SwipeState {
    public boolean swiped;
    public Consumer<Object> listener;

    /** The state the row view carries, or null. */
    public static SwipeState of(View row) {
        Object state = row.getTag(R.id.swipe_state);
        // Any other tag value, or no tag, yields null.
        return state instanceof SwipeState ? (SwipeState) state : null;
    }

    public void swipe(View row) {
        swiped = true;
        // The listener receives the row view itself.
        if (listener != null) {
            listener.accept(row);
        }
    }
}
