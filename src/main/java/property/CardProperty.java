package property;

import properties.ClickProperty;
import properties.TextProperty;

/** An info card: its message, shown or hidden, and its clicks. */
public interface CardProperty extends TextProperty, ClickProperty {
}
