/*
 * Supplies the base 3D Secure card activity with its content layout and a toolbar button whose
 * image is set to a cross.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.ImageView;

import binders.ButtonBinder;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.qvota.client.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import properties.ButtonProperty;
import ui.ViewUtils;

public final class PassengerCard3DSecureActivity extends Card3DSecureActivity {
    /**
     * Built on the first getToolbarIcon call, which has to come after setLayout, since before the
     * content is set findViewById returns null and the cast call fails.
     */
    public final Lazy toolbarIcon = LazyKt.lazy(() -> {
        View view = findViewById(R.id.toolbar_icon_left);
        ((ImageView) view).setImageResource(R.drawable.ic_cross);
        return new ButtonBinder<>(view);
    });

    @Override
    public ButtonProperty getToolbarIcon() {
        return (ButtonBinder) toolbarIcon.getValue();
    }

    @Override
    public void setLayout() {
        ViewUtils.setContentLayout(this, R.layout.card_3d_secure);
    }
}
