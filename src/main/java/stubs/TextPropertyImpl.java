/*
 * Keeps the last text and visibility in public fields. value starts null and visible starts true.
 */
package stubs;

import properties.TextProperty;

/** A text property kept in memory, bound to no view. */
public class TextPropertyImpl implements TextProperty {
    public String value;
    public boolean visible = true;

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
