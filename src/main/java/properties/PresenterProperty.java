/*
 * Generic over the value handed over; SignInStatusView uses it with StatusAction.
 */
package properties;

/** Carries out, in the view, what the screen's presenter hands it. */
public interface PresenterProperty<T> {
    void present(T value);
}
