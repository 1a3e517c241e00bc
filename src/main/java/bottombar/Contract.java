/*
 * Holds the events that list screens get from their activity base; BOUND is the only one.
 */
package bottombar;

/** What passes between a list screen and the activity base that runs it. */
public interface Contract {
    /** Tells a screen that its views are bound: its layout is set, so its toolbar can be set up. */
    enum Event {
        BOUND
    }
}
