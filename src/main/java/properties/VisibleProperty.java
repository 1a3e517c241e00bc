/*
 * The root of the view property types, with the single setVisible method.
 */
package properties;

/** Shows or hides a view. */
public interface VisibleProperty {
    void setVisible(boolean visible);
}
