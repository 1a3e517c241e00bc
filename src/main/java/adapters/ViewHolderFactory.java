/*
 * createViewHolder(parent, type) forwards to onCreateViewHolder(parent, type), then to
 * create(parent, type), then to onCreateViewHolder(parent), and stops at the first form a factory
 * overrides. A factory that overrides create(parent, type) therefore still sees the view type; one
 * that overrides only a one-argument form does not.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the view holder of a list row for a view type. A factory implements one of these forms;
 * the list calls createViewHolder, which reaches the form that is implemented.
 */
public interface ViewHolderFactory {
    default RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    default RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return create(parent, viewType);
    }

    default RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    default RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The end of the chain: a factory that overrides no form fails here on its first row.
        throw new UnsupportedOperationException("no view holder form implemented");
    }
}
