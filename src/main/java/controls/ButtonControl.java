package controls;

import properties.ClickableProperty;

/** A button: its clicks reach the callback bound through bindEvents. */
public interface ButtonControl extends ClickableProperty {
}
