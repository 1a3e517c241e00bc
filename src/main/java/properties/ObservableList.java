/*
 * Index-based mutations in the manner of java.util.List, plus setAll, which replaces the whole
 * contents in one call.
 */
package properties;

import java.util.List;

/** A list whose changes show at once in the view that displays it. */
public interface ObservableList<T> {
    int size();

    T get(int index);

    void add(T item);

    void add(int index, T item);

    void set(int index, T item);

    T remove(int index);

    void clear();

    void setAll(List<? extends T> items);
}
