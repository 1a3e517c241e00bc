/*
 * A holder that cannot be instantiated, kept only for its nested interface.
 */
package actions;

public final class ActionHandlers {
    private ActionHandlers() {
    }

    /** The handler of a screen's actions, bound to the view by its presenter. */
    public interface ActionHandler {
    }
}
