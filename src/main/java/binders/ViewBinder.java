/*
 * The base of the binders: each constructor fixes view once, and every property call then acts on
 * that view directly.
 */
package binders;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

import properties.ViewProperty;

/**
 * Binds one view: found by id in an activity or a row, or given itself. A click on it reaches the
 * callback bound through bindEvents.
 */
public class ViewBinder<T extends View> implements ViewProperty {
    public final T view;
    /** The view the binder was looked up in (the view itself when given directly). */
    public final View root;

    @SuppressWarnings("unchecked")
    public ViewBinder(Activity activity, int id) {
        // The activity form hands the found view to the one-view constructor, so root is that view
        // and not the activity's content.
        this((T) activity.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public ViewBinder(View root, int id) {
        this.root = root;
        // An id that is not in root leaves view null. The unchecked cast is not tested, so a view
        // of another type fails only where it is used as T.
        this.view = (T) root.findViewById(id);
    }

    public ViewBinder(T view) {
        this.root = view;
        this.view = view;
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        view.setSelected(selected);
    }

    @Override
    public void bindEvents(Consumer callback) {
        // The callback gets the clicked view; a null callback removes the listener.
        view.setOnClickListener(callback == null ? null : v -> callback.accept(v));
    }
}
