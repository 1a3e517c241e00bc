/*
 * Calls onItemBound with BOUND from onPostCreate, which Android runs after onCreate and after any
 * restored state, so the layout set in onCreate is already in place.
 */
package baseactivity;

import android.os.Bundle;

import bottombar.Contract;
import mvp.Actor;
import mvp.ChildManager;

public abstract class BaseListActivity<TActor extends Actor<?>, TChildManager extends ChildManager, TCallback>
        extends BaseActivity<TActor, TChildManager, TCallback> {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onItemBound(Contract.Event.BOUND);
    }

    /** Called once onCreate has set the layout, to finish setting up the screen's views. */
    public void onItemBound(Contract.Event event) {
    }
}
