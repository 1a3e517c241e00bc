/*
 * Builds IconTextButton views from hand-made attribute sets under the app theme and checks how the
 * attributes map onto the button's image, text and spacer. With the enabled attribute set to
 * false, the button is disabled. The spacer between icon and text is visible only while both are
 * present. Clearing the text hides it, and a button with text but no icon keeps it GONE. Without
 * an icon attribute, the fallback icon fills the image, and setIconImage(-1) clears it.
 */
package com.qvota.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import com.lanviren.taxi.design.customviews.IconTextButton;
import com.qvota.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconTextButtonTest {
    @Test
    public void showsIconAndTextWithSpacerOnlyForBoth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.iconTextButtonEnabled, "false")
                .addAttribute(R.attr.iconTextButtonIcon, "@drawable/ic_camera")
                .addAttribute(R.attr.iconTextButtonText, "Camera")
                .build();
        IconTextButton button = new IconTextButton(activity, attrs);
        assertFalse(button.isEnabled());
        assertNotNull(button.getImage().getDrawable());
        assertEquals("Camera", button.getText().getText().toString());
        assertEquals(View.VISIBLE, button.getSpace().getVisibility());

        button.setText(null);
        assertEquals(View.GONE, button.getSpace().getVisibility());

        IconTextButton fallback = new IconTextButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.iconTextButtonFallbackIcon, "@drawable/ic_cross").build());
        assertNotNull(fallback.getImage().getDrawable());
        fallback.setIconImage(-1);
        assertNull(fallback.getImage().getDrawable());
        fallback.setText("Text only");
        assertEquals(View.GONE, fallback.getSpace().getVisibility());
    }
}
