/*
 * Adds no members to ClickProperty; only the type name differs.
 */
package properties;

public interface ClickableProperty extends ClickProperty {
}
