/*
 * A navigation button with no members beyond ViewProperty.
 */
package property;

import properties.ViewProperty;

public interface NavigationButtonProperty extends ViewProperty {
}
