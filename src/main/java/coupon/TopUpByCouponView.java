/*
 * Gives a coupon top-up presenter its title, code input and activate button.
 */
package coupon;

import controls.ButtonControl;
import controls.EditControl;
import controls.TextControl;

/** Top-up by coupon: a title, the coupon code input and the activate button. */
public interface TopUpByCouponView {
    TextControl title();

    ButtonControl activateButton();

    EditControl codeInput();
}
