/*
 * A static registry keyed by activity. observe adds callbacks for an owner, and dispatch calls
 * every callback registered for that activity in order. An owner's entry is dropped when it
 * reaches ON_DESTROY.
 */
package events;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** The observers of each activity's events, kept until the activity is destroyed. */
public final class ActivityEvents {
    private static final Map<Object, List<Consumer<? super ActivityEvent>>> OBSERVERS = new HashMap<>();

    private ActivityEvents() {
    }

    public static void observe(LifecycleOwner activity, Consumer<? super ActivityEvent> callback) {
        // The lifecycle hook is added only with an owner's first callback, so each activity gets
        // one removal hook.
        if (!OBSERVERS.containsKey(activity)) {
            activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                // owner is the same object that was used as the map key, so remove finds the
                // entry.
                if (event == Lifecycle.Event.ON_DESTROY) OBSERVERS.remove(owner);
            });
        }
        OBSERVERS.computeIfAbsent(activity, key -> new ArrayList<>()).add(callback);
    }

    public static void dispatch(Object activity, ActivityEvent event) {
        List<Consumer<? super ActivityEvent>> observers = OBSERVERS.get(activity);
        if (observers == null) return;
        // The loop runs over a copy, so a callback can add observers while events are delivered.
        // An observer added during a dispatch misses that event.
        for (Consumer<? super ActivityEvent> observer : new ArrayList<>(observers)) {
            observer.accept(event);
        }
    }
}
