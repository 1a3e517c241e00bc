/*
 * Adds a label to the view binder: setValue sets text only on a TextView, so on any other view,
 * such as an ImageButton, the value is dropped. The three constructors mirror ViewBinder's ways of
 * finding the view.
 */
package binders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import properties.ButtonProperty;

/** Binds a button: its label (when it is a TextView), state and clicks. */
public class ButtonBinder<T extends View> extends ViewBinder<T> implements ButtonProperty {
    public ButtonBinder(Activity activity, int id) {
        super(activity, id);
    }

    public ButtonBinder(View root, int id) {
        super(root, id);
    }

    public ButtonBinder(T view) {
        super(view);
    }

    @Override
    public void setValue(String value) {
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
    }
}
