/*
 * Carries both sides of image picking. An Event holds the requested list position. The
 * ActivityEvent pairs that request with the picked image. Every field is final.
 */
package events;

import media.Image;

/** What the activity tells the screen's presenter: the image picked for a request. */
public final class ActivityEvent {
    public final Event event;
    public final Image image;

    public ActivityEvent(Event event, Image image) {
        this.event = event;
        this.image = image;
    }

    /** Asks the activity to pick an image for the document at this position. */
    public static final class Event {
        public final int position;

        public Event(int position) {
            this.position = position;
        }
    }
}
