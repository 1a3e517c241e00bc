/*
 * Adds the swipe background to the factory contract; rows are still created through the inherited
 * chain.
 */
package adapters;

import android.graphics.drawable.Drawable;

/** A factory of rows that the user may swipe; the list draws the swipe background behind them. */
public interface SwipeViewHolderFactory extends ViewHolderFactory {
    Drawable getSwipeBackground();
}
