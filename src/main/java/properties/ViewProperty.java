/*
 * Every view property gets setVisible from VisibilityProperty. The enabled, selected and
 * event-binding methods default to no-ops, so an implementation overrides only what its view
 * supports. bindEvents takes a raw Consumer, so the event type is unchecked.
 */
package properties;

import java.util.function.Consumer;

/**
 * A bound view: visibility, enabled and selected state, and the events it reports (a click, a
 * toggle, typed text) handed to the callback bound through bindEvents.
 */
public interface ViewProperty extends VisibilityProperty {
    default void setEnabled(boolean enabled) {
    }

    default void setSelected(boolean selected) {
    }

    default void bindEvents(Consumer callback) {
    }
}
