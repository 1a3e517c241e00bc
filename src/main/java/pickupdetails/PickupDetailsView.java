/*
 * Exposes two input fields and one button to the presenter, with no actions of its own.
 */
package pickupdetails;

import properties.ButtonProperty;
import properties.InputProperty;

/** Pickup entrance and comment for the driver, and the submit button. */
public interface PickupDetailsView {
    InputProperty getCommentField();

    ButtonProperty getSubmitButton();

    InputProperty getEntranceField();
}
