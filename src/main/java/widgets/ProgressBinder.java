/*
 * Binds a progress view by id in the activity, adding nothing to ViewHolderBinder's behaviour.
 */
package widgets;

import android.app.Activity;
import android.view.View;

import binders.ViewHolderBinder;

/** A progress indicator, shown while the work it stands for runs. */
public class ProgressBinder extends ViewHolderBinder<View> {
    public ProgressBinder(Activity activity, int id) {
        super(activity, id);
    }
}
