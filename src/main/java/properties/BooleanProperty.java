/*
 * Adds no members to ValueProperty; only the type name differs.
 */
package properties;

public interface BooleanProperty<T> extends ValueProperty<T> {
}
