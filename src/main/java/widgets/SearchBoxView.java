/*
 * An edit-text binder that also declares SearchBoxProperty; construction is left entirely to
 * EditTextBinder.
 */
package widgets;

import android.app.Activity;

import properties.SearchBoxProperty;

/** A search box: the typed query reaches the change listener. */
public class SearchBoxView extends EditTextBinder implements SearchBoxProperty {
    public SearchBoxView(Activity activity, int id) {
        super(activity, id);
    }
}
