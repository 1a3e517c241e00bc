/*
 * Implementers supply only getSwipeBackground, and the default removeBackground returns that same
 * drawable.
 */
package factories;

import android.graphics.drawable.Drawable;

/** A removable-row factory that names its remove background the swipe background. */
public interface IndexedViewHolderFactory extends RemovableViewFactory {
    Drawable getSwipeBackground();

    @Override
    default Drawable removeBackground() {
        return getSwipeBackground();
    }
}
