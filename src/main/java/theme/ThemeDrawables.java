/*
 * Resolves the theme's selectableItemBackground attribute to a drawable resource and loads it for
 * the given context.
 */
package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Drawables taken from the theme of a context. */
public final class ThemeDrawables {
    private ThemeDrawables() {
    }

    /** A new instance of the theme's selectable item background (selectableItemBackground). */
    public static Drawable getSelectableBackground(Context context) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so value.resourceId names the final drawable rather
        // than another attribute.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return ContextCompat.getDrawable(context, value.resourceId);
    }
}
