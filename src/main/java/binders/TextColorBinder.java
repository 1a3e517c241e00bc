/*
 * Hands setStatus straight to applyStatus, so the subclass sets the colour itself. Unlike
 * BaseBinder, there is no colour lookup and no skip on 0.
 */
package binders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import properties.StatusProperty;

/** A text whose colour follows the status, as applyStatus sets it. */
public abstract class TextColorBinder<T extends TextView> extends TextBinder<T> implements StatusProperty {
    public TextColorBinder(Activity activity, int id) {
        super(activity, id);
    }

    public TextColorBinder(View root, int id) {
        super(root, id);
    }

    @Override
    public void setStatus(Status status) {
        applyStatus(status);
    }

    public abstract void applyStatus(Status status);
}
