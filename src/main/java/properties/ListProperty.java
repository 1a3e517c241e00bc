/*
 * Adds no members to ObservableList; only the type name differs.
 */
package properties;

public interface ListProperty<T> extends ObservableList<T> {
}
