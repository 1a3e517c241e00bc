/*
 * Adds no members to InputProperty; only the type name differs.
 */
package properties;

public interface TextInputProperty extends InputProperty {
}
