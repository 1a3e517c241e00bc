/*
 * Adds no members to ListProperty; only the type name differs.
 */
package properties;

public interface ItemListProperty<T> extends ListProperty<T> {
}
