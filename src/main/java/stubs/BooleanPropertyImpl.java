/*
 * Keeps the last value and visibility in public fields, so code can read back what was set.
 */
package stubs;

import properties.BooleanProperty;

/** A boolean property kept in memory, bound to no view. */
public class BooleanPropertyImpl<T> implements BooleanProperty<T> {
    public T value;
    /**
     * Starts visible until setVisible(false) is called.
     */
    public boolean visible = true;

    @Override
    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
