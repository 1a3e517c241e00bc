/*
 * The presenter drives the promo-code input and the activate button through these two properties.
 */
package addpromo;

import properties.ButtonProperty;
import properties.EditTextProperty;

/** Adding a promo code: the code input and the activate button. */
public interface AddPromoView {
    EditTextProperty getPromoCode();

    ButtonProperty getActivateButton();
}
