/*
 * Extends ViewProperty with one switch for the pin's content.
 */
package pin;

import properties.ViewProperty;

/** A pin over the map; its content (the time estimate) is shown or hidden. */
public interface PinProperty extends ViewProperty {
    void setContentVisible(boolean visible);
}
