/*
 * Shows the passenger profile as a single list of items, each row an icon and a name, exposed
 * through ProfileView as an ItemListProperty. The ListAdapter is built lazily on the first
 * getItemsList call and uses ProfileItemAdapter to create its rows from the profile_item layout.
 * Each ProfileItemViewHolder binds its icon and name once, in its constructor, and those binders
 * are what the list fills for each item.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qvota.client.R;

import baseactivity.BaseListActivity;
import binders.ImageBinder;
import binders.TextBinder;
import adapters.ViewHolderFactory;
import ui.ViewUtils;
import lists.ListAdapter;
import presentation.ScreenModel.RecyclerItem;
import profile.ProfileView;
import properties.ImageProperty;
import properties.ItemListProperty;
import properties.TextProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;

public final class PassengerProfileActivity
    extends BaseListActivity<TransactionsViewState, TransactionsAction, RecyclerItem<?>> implements ProfileView {

    public final kotlin.Lazy itemsList = kotlin.LazyKt.lazy(() ->
        new ListAdapter<>(this, R.id.profile_items_list, new ProfileItemAdapter(), 1)
    );

    @Override
    public ItemListProperty getItemsList() {
        return (ListAdapter) itemsList.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setContentView(this, R.layout.profile);
    }

    public static final class ProfileItemAdapter implements ViewHolderFactory {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // No view type is passed in, so every profile row is inflated from the same layout.
            // attachToRoot is false because RecyclerView attaches the row view itself.
            return new ProfileItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_item, parent, false)
            );
        }

        public static final class ProfileItemViewHolder extends RecyclerView.ViewHolder implements ProfileItemView {

            /**
             * Both fields are final and assigned in the constructor, so the getters declared above
             * it never return null once the holder exists.
             */
            public final ImageBinder<ImageView> iconView;
            public final TextBinder<TextView> nameView;

            @Override
            public ImageProperty getIconView() {
                return iconView;
            }

            @Override
            public TextProperty name() {
                return nameView;
            }

            public ProfileItemViewHolder(View listItemView) {
                super(listItemView);

                iconView = new ImageBinder<>(listItemView, R.id.profile_item_icon);
                nameView = new TextBinder<>(listItemView, R.id.profile_item_name);
            }

        }
    }

}
