/*
 * setStatus applies the style resource that resolveStyle returns, through TextViewCompat, which
 * also works on API levels older than TextView's own setTextAppearance(int). The attributes that
 * the style sets replace the text's current ones.
 */
package binders;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import properties.StatusProperty;

/** A text whose text appearance follows the status, as resolveStyle maps it. */
public abstract class TextStyleBinder<T extends TextView> extends TextBinder<T> implements StatusProperty {
    public TextStyleBinder(View root, int id) {
        super(root, id);
    }

    @Override
    public void setStatus(Status status) {
        TextViewCompat.setTextAppearance(view, resolveStyle(status));
    }

    public abstract int resolveStyle(Status status);
}
