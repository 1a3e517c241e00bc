/*
 * Rows set their selected look; isSelected reports false unless overridden.
 */
package selection;

/** A list row that the selectable list marks as selected or not. */
public interface Selectable {
    void setSelected(boolean selected);

    default boolean isSelected() {
        return false;
    }
}
