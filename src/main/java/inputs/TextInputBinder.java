/*
 * Adds focus() to EditTextBinder's text field binding, so callers holding a TextInputProperty can
 * move focus to it. The field is found by id, either in an activity or under a root view.
 */
package inputs;

import android.app.Activity;
import android.view.View;

import properties.TextInputProperty;
import widgets.EditTextBinder;

public class TextInputBinder extends EditTextBinder implements TextInputProperty {
    public TextInputBinder(Activity activity, int id) {
        super(activity, id);
    }

    public TextInputBinder(View root, int id) {
        super(root, id);
    }

    @Override
    public void focus() {
        view.requestFocus();
    }
}
