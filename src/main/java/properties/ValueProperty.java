/*
 * A typed value set through setValue. The default observe does nothing, so changes are reported
 * only where it is overridden.
 */
package properties;

import java.util.function.Consumer;

public interface ValueProperty<T> extends ViewProperty {
    void setValue(T value);

    /** The listener gets the values the view itself changes to. */
    default void observe(Consumer<T> changeListener) {
    }
}
