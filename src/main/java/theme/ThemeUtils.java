/*
 * Forwards to ThemeDrawables for the theme's selectable item background drawable.
 */
package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static Drawable selectableBackground(Context context) {
        return ThemeDrawables.getSelectableBackground(context);
    }
}
