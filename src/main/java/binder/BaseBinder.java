/*
 * Extends TextBinder with status handling: setStatus asks statusColor for a colour int and applies
 * it to the text.
 */
package binder;

import android.view.View;
import android.widget.TextView;

import binders.TextBinder;
import properties.StatusProperty;

/** A text whose colour follows the status, as statusColor maps it. */
public abstract class BaseBinder<T extends TextView> extends TextBinder<T> implements StatusProperty {
    public BaseBinder(View root, int id) {
        super(root, id);
    }

    @Override
    public void setStatus(Status status) {
        int color = statusColor(status);
        // For example, when statusColor returns 0 for a status, the earlier colour stays; a fully
        // transparent colour, whose int is also 0, is never applied.
        if (color != 0) {
            view.setTextColor(color);
        }
    }

    /** The text colour for the status; 0 leaves the colour as it is. */
    public abstract int statusColor(Status status);
}
