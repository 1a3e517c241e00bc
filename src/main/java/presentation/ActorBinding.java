/*
 * Ties one MvpActivity to the actor that ActorHost creates and to a pending callback. attach must
 * run before host or actor is read, since both are null until then. attach registers this binding
 * with the host's callbacks. release clears only the callback and leaves that registration in
 * place.
 */
package presentation;

import android.os.Bundle;

import mvp.Actor;
import mvp.ChildManager;

/** Joins an activity to its actor, through the host, and to the actor's pending callback. */
public class ActorBinding<TActor extends Actor<?>, TChildManager extends ChildManager, TCallback> {
    public final MvpActivity<TActor, TChildManager, TCallback> activity;
    public ActorHost host;
    public TActor actor;
    public TCallback callback;

    public ActorBinding(MvpActivity<TActor, TChildManager, TCallback> activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void attach(MvpActivity<?, ?, ?> activity, Bundle savedInstanceState) {
        host = ActorHost.get();
        // Each attach creates a new actor and replaces any earlier one.
        actor = (TActor) host.createActor();
        // The registry is a set, so attaching the same binding twice registers it once.
        host.callbacks().register(this);
    }

    /** Drops the pending callback; the binding stays attached to its host. */
    public void release() {
        callback = null;
    }

    public boolean hasCallback() {
        return callback != null;
    }

    public TCallback currentCallback() {
        return callback;
    }
}
