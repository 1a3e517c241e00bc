/*
 * Gives the emergency presenter its countdown text, a progress value, two number actions and done.
 */
package emergency;

import properties.ClickProperty;
import properties.TextProperty;
import properties.ValueProperty;

/** The emergency screen: a countdown, its progress, the numbers to call, and done. */
public interface EmergencyView {
    ClickProperty doneButton();

    TextProperty secondsText();

    ValueProperty<Integer> progress();

    ClickProperty mainNumberContainer();

    ClickProperty secondNumberButton();
}
