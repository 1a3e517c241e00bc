/*
 * setChecked sets the state from code, while user toggles come through bindEvents.
 */
package properties;

/** A two-state switch: its new state reaches the callback bound through bindEvents. */
public interface SwitchProperty extends ViewProperty {
    void setChecked(boolean checked);
}
