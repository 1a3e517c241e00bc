/*
 * An editable text used as a search box; it adds no members.
 */
package properties;

public interface SearchBoxProperty extends EditTextProperty {
}
