package properties;

/**
 * A time-of-day picker. Its value is the time in minutes since midnight (hour * 60 + minute);
 * observe gets each time the user picks.
 */
public interface TimePickerProperty extends ValueProperty<Integer> {
}
