/*
 * Fixes the view type to View, so any view found by id works.
 */
package binders;

import android.app.Activity;
import android.view.View;

/** A button of any view type. */
public class ButtonView extends ButtonBinder<View> {
    public ButtonView(Activity activity, int id) {
        super(activity, id);
    }
}
