package properties;

public interface InputProperty extends EditTextProperty {
    /** Moves the focus to the input. */
    void focus();
}
