/*
 * Bindings only, with no callbacks: the time is read and set through the wheel picker's property,
 * beside two buttons and a hint text.
 */
package pickuptime;

import properties.ButtonProperty;
import properties.TextProperty;
import properties.TimePickerProperty;

/** The pickup time: a wheel time picker, the local-time hint, book and reset buttons. */
public interface PickupTimeView {
    TextProperty getLocalTimeHint();

    ButtonProperty getBookButton();

    ButtonProperty getResetButton();

    TimePickerProperty getWheelTimePicker();
}
