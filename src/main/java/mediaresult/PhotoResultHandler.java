/*
 * Takes an activity's onActivityResult arguments and turns a picked image into a PhotoResult for
 * the handler field. The screen sets handler and actionHandler as public fields. The action
 * handler is only stored here.
 */
package mediaresult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.function.Consumer;

import actions.ActionHandlers;
import media.PhotoResult;
import mediapicker.PhotoPicker;

/** Takes the activity results and hands the photo the user picked to the handler. */
public class PhotoResultHandler {
    public Consumer<PhotoResult<?>> handler;
    public ActionHandlers.ActionHandler actionHandler;
    private final Activity activity;

    public PhotoResultHandler(Activity activity) {
        this.activity = activity;
    }

    public void bindActionHandler(ActionHandlers.ActionHandler handler) {
        actionHandler = handler;
    }

    /** Only a photo picked (PhotoPicker's request, RESULT_OK, a Uri) while the screen stays is handed on. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick may come with no Intent, so data is checked before its Uri is read.
        Uri uri = data == null ? null : data.getData();
        // A result for another request, a cancel, a missing handler or a finishing activity is
        // dropped without notice.
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == Activity.RESULT_OK && uri != null
                && handler != null && !activity.isFinishing()) {
            handler.accept(new PhotoResult<>(uri));
        }
    }
}
