/*
 * SwipeCallback asks isSwiped so that a row cannot be swiped a second time.
 */
package swipe;

/** A list row the user may swipe aside, unless it is swiped already. */
public interface Swipeable {
    boolean isSwiped();
}
