/*
 * Binds a form row by its id, and the row's icon, button and input inside it.
 */
package widgets;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import binders.ButtonBinder;
import binders.ImageBinder;
import binders.ViewBinder;
import com.qvota.client.R;
import properties.ButtonProperty;
import properties.EditTextProperty;
import properties.ImageProperty;

/** A row of a form: its icon, its button and its input, bound as parts of one view. */
public class EditRow extends ViewBinder<View> {
    public final ImageProperty icon;
    public final ButtonProperty button;
    public final EditTextProperty input;

    public EditRow(Activity activity, int id) {
        super(activity, id);
        // Looked up within the row's view, so each row layout needs edit_row_icon, edit_row_button
        // and edit_row_input, and several rows on one screen do not clash.
        icon = new ImageBinder<ImageView>(view, R.id.edit_row_icon);
        button = new ButtonBinder<View>(view, R.id.edit_row_button);
        input = new EditTextBinder(view, R.id.edit_row_input);
    }
}
