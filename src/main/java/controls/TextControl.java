package controls;

import properties.TextProperty;

/** A text a screen sets. */
public interface TextControl extends TextProperty {
}
