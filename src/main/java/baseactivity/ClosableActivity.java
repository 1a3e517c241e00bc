/*
 * Each click on the view with the given id finishes the activity; that id must already be in the
 * content that was set.
 */
package baseactivity;

import mvp.Actor;
import mvp.ChildManager;

/** A screen with a close button that finishes it. */
public abstract class ClosableActivity<TActor extends Actor<?>, TChildManager extends ChildManager, TCallback>
        extends BaseActivity<TActor, TChildManager, TCallback> {

    public void initCloseButton(int id) {
        findViewById(id).setOnClickListener(view -> finish());
    }
}
