/*
 * Adds no members to ListProperty; only the type name differs.
 */
package properties;

public interface ItemsProperty<T> extends ListProperty<T> {
}
