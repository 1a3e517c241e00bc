/*
 * Base activity for MVP screens. onCreate builds an ActorBinding on the activity and attaches it
 * with the saved state. onDestroy releases that binding and unregisters it from the ActorHost
 * callbacks, then runs the onRelease hook, all before the platform teardown.
 */
package presentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import mvp.Actor;
import mvp.ChildManager;
import mvp.Presenter;
import properties.BackPresenter;

/** The activity of an MVP screen: the view of its actor, joined through the binding. */
public abstract class MvpActivity<TActor extends Actor<?>, TChildManager extends ChildManager, TCallback>
        extends AppCompatActivity {
    public ActorBinding<TActor, TChildManager, TCallback> binding;
    /**
     * getClass() is the runtime subclass, so each screen logs under its own simple name.
     */
    public final Logger logger = new Logger(getClass().getSimpleName());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActorBinding<>(this);
        binding.attach(this, savedInstanceState);
    }

    public Presenter getPresenter() {
        return null;
    }

    /** Called when the activity is destroyed, after its binding is released. */
    public void onRelease() {
    }

    @Override
    protected void onDestroy() {
        binding.release();
        ActorHost.get().callbacks().unregister(binding);
        onRelease();
        super.onDestroy();
    }

    /** Goes back, as the system back button does. */
    public BackPresenter backAction() {
        return this::onBackPressed;
    }

    /**
     * navigator and getActionSink hand out the same back action as backAction.
     */
    public BackPresenter navigator() {
        return backAction();
    }

    public BackPresenter getActionSink() {
        return backAction();
    }
}
