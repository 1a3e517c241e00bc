/*
 * Builds an ACTION_GET_CONTENT intent for any image type and starts it for a result under the
 * caller's request code.
 */
package pickers;

import android.app.Activity;
import android.content.Intent;

/** Asks the system for an image; the choice comes back to the activity as a result. */
public class ImagePicker {
    private final Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void pick(int requestCode, boolean allowMultiple) {
        // EXTRA_ALLOW_MULTIPLE is only a request that the chosen app may ignore; PhotoPicker
        // passes false.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        activity.startActivityForResult(intent, requestCode);
    }
}
