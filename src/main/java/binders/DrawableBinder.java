/*
 * Adds ImageControl to ImageBinder, with the activity constructor only; showing images is
 * inherited unchanged.
 */
package binders;

import android.app.Activity;
import android.view.View;

import controls.ImageControl;

/** An image control: shows the image state it is given. */
public class DrawableBinder<T extends View> extends ImageBinder<T> implements ImageControl {
    public DrawableBinder(Activity activity, int id) {
        super(activity, id);
    }
}
