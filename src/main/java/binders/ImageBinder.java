/*
 * setValue routes the state's source by the type of the view and by the runtime class of the
 * source. A null state, or a source of a class that is not handled, clears the image or the
 * background.
 */
package binders;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import controls.ButtonControl;
import images.ImageState;
import properties.ClickableProperty;
import properties.ImageProperty;

/** Shows an image in an ImageView, or as the background of any other view. */
public class ImageBinder<T extends View> extends ViewBinder<T> implements ImageProperty, ClickableProperty, ButtonControl {
    public ImageBinder(Activity activity, int id) {
        super(activity, id);
    }

    public ImageBinder(View root, int id) {
        super(root, id);
    }

    public ImageBinder(T view) {
        super(view);
    }

    @Override
    public void setValue(ImageState<?> value) {
        Object source = value == null ? null : value.source;
        // A view that is not an ImageView takes only a resource id or a Drawable, as its
        // background; a Bitmap or Uri source clears the background here.
        if (!(view instanceof ImageView)) {
            if (source instanceof Integer) {
                view.setBackgroundResource((Integer) source);
            } else {
                view.setBackground(source instanceof Drawable ? (Drawable) source : null);
            }
            return;
        }
        ImageView image = (ImageView) view;
        // For example, an Integer source is treated as a drawable resource id, while a Uri goes to
        // setImageURI, which loads the image from that address itself.
        if (source instanceof Integer) {
            image.setImageResource((Integer) source);
        } else if (source instanceof Bitmap) {
            image.setImageBitmap((Bitmap) source);
        } else if (source instanceof Uri) {
            image.setImageURI((Uri) source);
        } else {
            // Anything left, null included, clears the image.
            image.setImageDrawable(source instanceof Drawable ? (Drawable) source : null);
        }
    }
}
