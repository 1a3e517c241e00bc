/*
 * Adds nothing to ViewBinder but the ViewHolderProperty type, so visibility and enabled state act
 * on the container view itself.
 */
package binders;

import android.app.Activity;
import android.view.View;

import properties.ViewHolderProperty;

/** Binds a container view (or a progress indicator) shown and hidden as a whole. */
public class ViewHolderBinder<T extends View> extends ViewBinder<T> implements ViewHolderProperty {
    public ViewHolderBinder(Activity activity, int id) {
        super(activity, id);
    }

    public ViewHolderBinder(View root, int id) {
        super(root, id);
    }

    public ViewHolderBinder(T view) {
        super(view);
    }
}
