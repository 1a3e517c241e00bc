/*
 * The presenter reaches the toolbar icon as a button property.
 */
package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import properties.ButtonProperty;

/** The 3-D Secure screen: its toolbar icon closes it. */
public interface Card3DSecureView {
    ButtonProperty getToolbarIcon();
}
