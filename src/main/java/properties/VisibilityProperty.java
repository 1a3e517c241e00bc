/*
 * Adds no members to VisibleProperty; only the type name differs.
 */
package properties;

public interface VisibilityProperty extends VisibleProperty {
}
