package baseactivity;

import mvp.Actor;
import mvp.ChildManager;

public abstract class BaseListActivity<TActor extends Actor<?>, TChildManager extends ChildManager, TCallback>
        extends BaseActivity<TActor, TChildManager, TCallback> {
}
