/*
 * A process-wide singleton, made when the class loads. It creates a ScreenActor on each request
 * and keeps a set of registered ActorBindings.
 */
package presentation;

import java.util.HashSet;
import java.util.Set;

import mvp.Actor;

/** Gives screens their actors and keeps the bindings that are attached. */
public final class ActorHost {
    private static final ActorHost INSTANCE = new ActorHost();
    private final Callbacks callbacks = new Callbacks();

    public static ActorHost get() {
        return INSTANCE;
    }

    public Callbacks callbacks() {
        return callbacks;
    }

    public Actor<?> createActor() {
        // Every call makes a new actor, and the host keeps no reference to it.
        return new ScreenActor();
    }

    public static final class Callbacks {
        /**
         * Bindings are matched by equals and hashCode, which ActorBinding does not override. Each
         * binding object therefore counts once, by identity.
         */
        private final Set<ActorBinding<?, ?, ?>> bindings = new HashSet<>();

        public void register(ActorBinding<?, ?, ?> binding) {
            bindings.add(binding);
        }

        public void unregister(ActorBinding<?, ?, ?> binding) {
            bindings.remove(binding);
        }

        public boolean isRegistered(ActorBinding<?, ?, ?> binding) {
            return bindings.contains(binding);
        }
    }
}
