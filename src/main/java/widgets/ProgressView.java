/*
 * Adds the SelectProperty interface to a progress binder; the constructor only passes its
 * arguments on.
 */
package widgets;

import android.app.Activity;

import properties.SelectProperty;

/** A progress indicator that also takes a selected state. */
public class ProgressView extends ProgressBinder implements SelectProperty {
    public ProgressView(Activity activity, int id) {
        super(activity, id);
    }
}
