/*
 * Shows the passenger's saved places as a list, with a placeholder for when the list is empty, and
 * hands both to the screen logic through PassengerFavouritePlacesView. Both bindings are lazy, so
 * each is built on the first call to its getter and not when the activity is constructed. The list
 * adapter asks SavedPlaceAdapter for row holders and for the drawable shown behind a swiped row.
 * Each SavedPlaceViewHolder styles its own card and exposes two address-line text properties. The
 * card corner radius is read from resources once and then shared by every holder through a static
 * cache.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qvota.client.R;

import java.util.Objects;

import ui.ToolbarUtils;
import baseactivity.BaseListActivity;
import binders.TextBinder;
import binders.ViewHolderBinder;
import dimens.DimensionCache;
import factories.IndexedViewHolderFactory;
import favourites.PassengerFavouritePlacesView;
import ui.ViewUtils;
import lists.SelectableListAdapter;
import presentation.ScreenModel.RecyclerItem;
import properties.ObservableList;
import properties.TextProperty;
import properties.VisibilityProperty;
import shapes.ShapeBuilder;
import theme.AppTheme;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import common.Pair;

public final class PassengerFavouritePlacesActivity
    extends BaseListActivity<TransactionsViewState, TransactionsAction, RecyclerItem<PassengerFavouritePlacesView>>
    implements PassengerFavouritePlacesView {

    /**
     * Built on the first getPlaces call. The same adapter instance then serves as the observable
     * list of (item view, row) pairs, wrapping R.id.favourite_places_recycler with
     * SavedPlaceAdapter as its row factory.
     */
    public final kotlin.Lazy placesRecycler = kotlin.LazyKt.lazy(() -> new SelectableListAdapter<>(
        this,
        R.id.favourite_places_recycler,
        new SavedPlaceAdapter(this),
        null,
        true,
        null
    ));

    public final kotlin.Lazy emptyPlaceholder =
        kotlin.LazyKt.lazy(() -> new ViewHolderBinder<>(this, R.id.favourite_places_empty_placeholder));

    @Override
    public ObservableList<Pair<SavedPlaceItemView, SavedPlaceRow>> getPlaces() {
        return (ObservableList) placesRecycler.getValue();
    }

    @Override
    public VisibilityProperty getEmptyPlaceholder() {
        return (VisibilityProperty) emptyPlaceholder.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setContentView(this, R.layout.favourite_places);

        // Registers the same placeholder id that emptyPlaceholder binds, and runs after
        // setContentView so that id is in the inflated layout.
        ToolbarUtils.setEmptyView(this, R.id.favourite_places_empty_placeholder);
    }

    /**
     * Row factory for the favourites list: it creates the card holders and supplies the background
     * drawn behind a row while it is being swiped.
     */
    public static final class SavedPlaceAdapter implements IndexedViewHolderFactory {

        public final Context context;

        public SavedPlaceAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every row uses saved_place_item. attachToRoot is false
            // because RecyclerView attaches the row view itself.
            return new SavedPlaceViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_place_item, parent, false)
            );
        }

        @Override
        public Drawable getSwipeBackground() {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.item_swipe_remove_background);
            // Fails fast with a NullPointerException if the drawable resource cannot be resolved,
            // instead of passing null on to the swipe handling.
            Objects.requireNonNull(drawable);
            return drawable;
        }

        public static final class SavedPlaceViewHolder extends RecyclerView.ViewHolder implements SavedPlaceItemView {

            public final TextProperty firstAddressLine;
            public final TextProperty secondAddressLine;

            public SavedPlaceViewHolder(View view) {
                super(view);

                Context context = view.getContext();

                // Card background: theme colour with the cached card corner radius on all corners
                ShapeBuilder background = new ShapeBuilder(GradientDrawable.RECTANGLE);
                background.setSolidColor(AppTheme.registry.forContext(context).colors.getColor(6));
                // Eight values, an x and a y radius for each of the four corners, all set to the
                // same card radius.
                float[] radii = new float[8];
                for (int i = 0; i < 8; i++) {
                    // DimensionCache is static. The first iteration of the first holder reads
                    // R.dimen.card_corner_radius and stores it. Its remaining seven iterations,
                    // and every later holder, reuse that value, so the resource is never read a
                    // second time.
                    Float cachedRadius = DimensionCache.cardCornerRadius;
                    float radius;
                    if (cachedRadius == null) {
                        radius = context.getResources().getDimension(R.dimen.card_corner_radius);
                        DimensionCache.cardCornerRadius = radius;
                    } else {
                        radius = cachedRadius;
                    }
                    radii[i] = radius;
                }
                background.setCornerRadii(radii);
                view.setBackground(background.drawable);

                // The binders are created once per holder and are reused each time the
                // RecyclerView rebinds this holder to another place.
                firstAddressLine = new TextBinder<>(view, R.id.address_cell_first_address_line);

                secondAddressLine = new TextBinder<>(view, R.id.address_cell_second_address_line);
            }

            @Override
            public TextProperty getFirstAddressLine() {
                return firstAddressLine;
            }

            @Override
            public TextProperty getSecondAddressLine() {
                return secondAddressLine;
            }

        }
    }

}
