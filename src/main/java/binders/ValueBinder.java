/*
 * Holds the last value set; getValue returns null until the first set, and setVisible does
 * nothing.
 */
package binders;

import properties.ValueProperty;

/** A value that no view shows: it keeps what is set. */
public class ValueBinder<T> implements ValueProperty<T> {
    private T value;

    @Override
    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
