/*
 * A ListAdapter whose factory is of this type attaches SwipeToRemove, which reads
 * removeBackground() once, on the first swipe it draws.
 */
package factories;

import android.graphics.drawable.Drawable;

import adapters.ViewHolderFactory;

/**
 * A row factory whose rows can be removed by a swipe: the list shows removeBackground() behind a
 * row while it is swiped away (see lists.SwipeToRemove).
 */
public interface RemovableViewFactory extends ViewHolderFactory {
    Drawable removeBackground();
}
