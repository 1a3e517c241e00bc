/*
 * Opens the system image chooser for a single image through ImagePicker. PhotoResultHandler
 * accepts only results that carry this same REQUEST_CODE.
 */
package mediapicker;

import android.app.Activity;

import mediaproperty.PhotoPickerProperty;
import pickers.ImagePicker;

/** Picks one photo; its result comes back under REQUEST_CODE. */
public class PhotoPicker implements PhotoPickerProperty {
    public static final int REQUEST_CODE = 1025;
    private final ImagePicker picker;

    public PhotoPicker(Activity activity) {
        picker = new ImagePicker(activity);
    }

    @Override
    public void pick() {
        picker.pick(REQUEST_CODE, false);
    }
}
