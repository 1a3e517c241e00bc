/*
 * Adds focus() to the inherited edit-text binding, so the presenter can move input focus to the
 * address field.
 */
package address;

import android.app.Activity;

import properties.AddressProperty;
import widgets.EditTextBinder;

/** An address input field. */
public class AddressInputView extends EditTextBinder implements AddressProperty {
    public AddressInputView(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void focus() {
        view.requestFocus();
    }
}
