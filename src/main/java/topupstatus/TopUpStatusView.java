/*
 * Each accessor hands out the control for one part of the top-up result screen, for the caller to
 * fill.
 */
package topupstatus;

import controls.ButtonControl;
import controls.ImageControl;
import controls.TextControl;

/** The result of a top-up: status image, two texts and the done button. */
public interface TopUpStatusView {
    ImageControl statusImage();

    ButtonControl doneButton();

    TextControl secondaryText();

    TextControl mainText();
}
