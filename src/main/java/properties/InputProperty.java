/*
 * An editable text that code can also focus and fill by itself.
 */
package properties;

public interface InputProperty extends EditTextProperty {
    /** Moves the focus to the input. */
    void focus();

    /** Puts text into the input as typing does: the change listener gets it. */
    void type(String text);
}
