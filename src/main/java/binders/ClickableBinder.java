/*
 * Found by id in an activity; all click handling is inherited from ViewBinder.bindEvents.
 */
package binders;

import android.app.Activity;
import android.view.View;

import properties.ClickableProperty;

/** A view of any type whose clicks reach the bound callback. */
public class ClickableBinder extends ViewBinder<View> implements ClickableProperty {
    public ClickableBinder(Activity activity, int id) {
        super(activity, id);
    }
}
