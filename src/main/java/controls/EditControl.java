package controls;

import properties.EditTextProperty;

/** An input the user types into. */
public interface EditControl extends TextControl, EditTextProperty {
}
