/*
 * Adds button helpers to the MVP activity base; initButton just returns the result of bindButton.
 */
package baseactivity;

import android.view.View;

import mvp.Actor;
import mvp.ChildManager;
import presentation.MvpActivity;

public abstract class BaseActivity<TActor extends Actor<?>, TChildManager extends ChildManager, TCallback>
        extends MvpActivity<TActor, TChildManager, TCallback> {

    /** Makes the view with this id of the content a button: clickable and focusable. */
    public View bindButton(int id) {
        // An id that is not in the content leaves button null, and setClickable then throws
        // NullPointerException.
        View button = findViewById(id);
        button.setClickable(true);
        button.setFocusable(true);
        return button;
    }

    public View initButton(int id) {
        return bindButton(id);
    }
}
