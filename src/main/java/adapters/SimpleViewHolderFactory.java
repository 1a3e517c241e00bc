/*
 * Lets a one-type factory write only create(parent); the inherited chain reaches it through
 * onCreateViewHolder(parent) and drops the view type.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A factory of rows of one view type. */
public interface SimpleViewHolderFactory extends ViewHolderFactory {
    RecyclerView.ViewHolder create(ViewGroup parent);

    @Override
    default RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return create(parent);
    }
}
