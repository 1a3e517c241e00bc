/*
 * Binds one input layout found in the activity, then binds its edit text, button and image inside
 * it and exposes each through a property interface.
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

/** A text input layout: its edit text, its button and its image, bound as parts of one view. */
public class TextInputLayoutBinder extends ViewBinder<View> {
    public final EditTextProperty editText;
    public final ButtonProperty button;
    public final ImageProperty image;

    public TextInputLayoutBinder(Activity activity, int id) {
        super(activity, id);
        // The parts are looked up under view, so the super call must bind the layout first.
        editText = new EditTextBinder(view, R.id.text_input_layout_edit);
        button = new ButtonBinder<View>(view, R.id.text_input_layout_button);
        image = new ImageBinder<ImageView>(view, R.id.text_input_layout_image);
    }
}
