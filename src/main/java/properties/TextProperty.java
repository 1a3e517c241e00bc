/*
 * A view property whose text a presenter sets through setValue.
 */
package properties;

public interface TextProperty extends ViewProperty {
    void setValue(String value);
}
