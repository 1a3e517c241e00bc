/*
 * A TextView binding: setValue shows the string, and the three constructors find the view the same
 * ways as ViewBinder.
 */
package binders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import controls.TextControl;
import properties.TextProperty;

public class TextBinder<T extends TextView> extends ViewBinder<T> implements TextProperty, TextControl {
    public TextBinder(Activity activity, int id) {
        super(activity, id);
    }

    public TextBinder(View root, int id) {
        super(root, id);
    }

    public TextBinder(T view) {
        super(view);
    }

    @Override
    public void setValue(String value) {
        // A null value shows empty text, which is how TextView treats null.
        view.setText(value);
    }
}
