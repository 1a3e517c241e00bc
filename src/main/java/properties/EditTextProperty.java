/*
 * Lets a presenter set the text, follow each edit, and ask for input focus.
 */
package properties;

import java.util.function.Consumer;

/** An editable text: typed text reaches the change listener. */
public interface EditTextProperty extends TextProperty {
    void setChangeListener(Consumer<String> consumer);

    boolean requestFocus();
}
