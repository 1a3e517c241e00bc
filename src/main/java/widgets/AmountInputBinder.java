/*
 * An EditTextBinder under its own type; it adds nothing.
 */
package widgets;

import android.app.Activity;

/** The input of a custom amount of money. */
public class AmountInputBinder extends EditTextBinder {
    public AmountInputBinder(Activity activity, int id) {
        super(activity, id);
    }
}
