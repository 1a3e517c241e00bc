/*
 * Builds the contact screen: a title, a message and two lists, one of contact items and one of
 * social links, each bound lazily to its view id and handed out through GetInTouchView. The screen
 * logic fills these properties and calls back into sendEmail, openUrl or dialPhone. Each of those
 * hands off to ToolbarUtils with this activity as the launching context. Each list gets its own
 * ViewHolderFactory, and because a factory receives no view type, each list has a single row
 * layout.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qvota.client.R;

import ui.ToolbarUtils;
import baseactivity.BaseListActivity;
import binders.ImageBinder;
import binders.TextBinder;
import adapters.ViewHolderFactory;
import getintouch.GetInTouchView;
import ui.ViewUtils;
import lists.ListAdapter;
import presentation.ScreenModel.RecyclerItem;
import properties.ImageProperty;
import properties.ItemListProperty;
import properties.TextProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;

public final class PassengerGetInTouchActivity
    extends BaseListActivity<TransactionsViewState, TransactionsAction, RecyclerItem<?>> implements GetInTouchView {

    /**
     * Each binder is created on the first call to its getter, and the same instance is returned on
     * every later call.
     */
    public final kotlin.Lazy titleView = kotlin.LazyKt.lazy(() -> new TextBinder<>(this, R.id.get_in_touch_title));
    public final kotlin.Lazy messageView = kotlin.LazyKt.lazy(() -> new TextBinder<>(this, R.id.get_in_touch_message));
    /**
     * The two lists use separate factories, so contact rows and social rows never share a holder
     * type.
     */
    public final kotlin.Lazy itemsList = kotlin.LazyKt.lazy(() ->
        new ListAdapter<>(this, R.id.get_in_touch_items_list, new GetInTouchItemAdapter())
    );
    public final kotlin.Lazy socialsList = kotlin.LazyKt.lazy(() ->
        new ListAdapter<>(this, R.id.get_in_touch_socials_list, new GetInTouchSocialAdapter())
    );

    @Override
    public TextProperty getTitleView() {
        return (TextBinder) titleView.getValue();
    }

    @Override
    public TextProperty getMessageView() {
        return (TextBinder) messageView.getValue();
    }

    @Override
    public ItemListProperty getSocialsList() {
        return (ListAdapter) socialsList.getValue();
    }

    @Override
    public ItemListProperty getItemsList() {
        return (ListAdapter) itemsList.getValue();
    }

    @Override
    public void sendEmail(String email, String subject, String body) {
        // The address, subject and body are passed straight through; nothing here checks them.
        ToolbarUtils.sendEmail(this, email, subject, body);
    }

    @Override
    public void openUrl(String url) {
        ToolbarUtils.openUrl(this, url);
    }

    @Override
    public void dialPhone(String phone) {
        ToolbarUtils.dial(this, phone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setContentView(this, R.layout.passenger_get_in_touch);
    }

    /**
     * Creates one holder per contact row from passenger_get_in_touch_item. The holder exposes only
     * the row text.
     */
    public static final class GetInTouchItemAdapter implements ViewHolderFactory {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            return new GetInTouchItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_get_in_touch_item, parent, false)
            );
        }

        public static final class GetInTouchItemViewHolder extends RecyclerView.ViewHolder implements GetInTouchItemView {

            public final TextProperty itemText;

            public GetInTouchItemViewHolder(View listItemView) {
                super(listItemView);

                itemText = new TextBinder<>(listItemView, R.id.get_in_touch_item_text);
            }

            @Override
            public TextProperty getItemText() {
                return itemText;
            }

        }
    }

    /**
     * Follows the same pattern for social links, except that each row pairs an image with a name.
     */
    public static final class GetInTouchSocialAdapter implements ViewHolderFactory {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new GetInTouchSocialViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_get_in_touch_social, parent, false)
            );
        }

        public static final class GetInTouchSocialViewHolder extends RecyclerView.ViewHolder implements GetInTouchSocialView {

            public final ImageProperty icon;
            public final TextProperty nameView;

            public GetInTouchSocialViewHolder(View itemView) {
                super(itemView);

                // Both binders look up their ids in this row's view rather than in the activity,
                // so each row binds its own copies of the shared ids.
                icon = new ImageBinder<>(itemView, R.id.get_in_touch_social_image);
                nameView = new TextBinder<>(itemView, R.id.get_in_touch_social_name);
            }

            @Override
            public TextProperty getNameView() {
                return nameView;
            }

            @Override
            public ImageProperty getIcon() {
                return icon;
            }

        }
    }
}
