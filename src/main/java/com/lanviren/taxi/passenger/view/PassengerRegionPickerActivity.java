/*
 * Region picker screen that exposes a search box and a sectioned region list as RegionPickerView
 * properties. Both are built lazily on the first getter call, after onCreate has set the
 * region_picker layout whose ids they are given. The list adapter receives
 * RegionPickerViewHolderFactory, which turns each row's view type into either a header holder or a
 * region item holder. Each holder hands out its binders through the RegionHeader or RegionItem
 * getters.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import actions.RegionPickerAction;
import baseactivity.BaseListActivity;
import binders.ImageBinder;
import binders.TextBinder;
import com.qvota.client.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import lists.SectionedListAdapter;
import properties.ImageProperty;
import properties.RegionListProperty;
import properties.SearchBoxProperty;
import properties.StatusProperty;
import properties.TextProperty;
import adapters.ViewHolderFactory;
import regionpicker.RegionPickerView;
import transactions.TransactionsViewState;
import ui.ViewUtils;
import widgets.SearchBoxView;

public final class PassengerRegionPickerActivity extends BaseListActivity<TransactionsViewState, RegionPickerAction, Object> implements RegionPickerView {
    public final Lazy<SearchBoxView> regionSearchBox;

    public final Lazy regionList;

    public PassengerRegionPickerActivity() {
        // The lazy keeps the binder from being created in the constructor, before any layout
        // exists. The first getSearchBox call builds it once, and later calls return the same
        // instance.
        regionSearchBox = LazyKt.lazy(() -> new SearchBoxView(this, R.id.region_picker_search_box));
        regionList = LazyKt.lazy(() -> {
            return new SectionedListAdapter<>(this, R.id.region_picker_list, new RegionPickerViewHolderFactory(), null, false, null, true);
        });
    }

    public static final class RegionHeaderViewHolder extends RecyclerView.ViewHolder implements RegionPickerView.RegionHeader {
        public final TextBinder<TextView> headerText;

        public RegionHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = new TextBinder<>(itemView, R.id.region_picker_list_item_header);
        }

        @Override
        public TextProperty getHeaderText() {
            return headerText;
        }
    }

    public static final class RegionItemViewHolder extends RecyclerView.ViewHolder implements RegionPickerView.RegionItem {
        public final ImageBinder<ImageView> flag;
        /**
         * The name is styled by status rather than set as plain text: DEFAULT gets one style and
         * every other status gets another, as RegionItemNameView decides.
         */
        public final RegionItemNameView countryName;
        public final TextBinder<TextView> code;

        public RegionItemViewHolder(View itemView) {
            super(itemView);
            flag = new ImageBinder<>(itemView, R.id.region_picker_list_item_flag);
            countryName = new RegionItemNameView(itemView, R.id.region_picker_list_item_country_name);
            code = new TextBinder<>(itemView, R.id.region_picker_list_item_code);
        }

        @Override
        public StatusProperty getCountryName() {
            return countryName;
        }

        @Override
        public ImageProperty getFlag() {
            return flag;
        }

        @Override
        public TextProperty getCode() {
            return code;
        }
    }

    public static final class RegionPickerViewHolderFactory implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // The view type is read as an ordinal, so value n selects the nth declared ItemType. A
            // value outside that range throws ArrayIndexOutOfBoundsException before the switch
            // runs.
            switch (RegionPickerView.ItemType.values()[viewType]) {
                case ITEM:
                    // The row is inflated against the parent for its layout params but not
                    // attached, because RecyclerView attaches holder views itself.
                    View regionItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_picker_list_item, parent, false);
                    viewHolder = new RegionItemViewHolder(regionItemView);
                    break;
                case HEADER:
                    View headerItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_picker_list_header_item, parent, false);
                    viewHolder = new RegionHeaderViewHolder(headerItemView);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return viewHolder;
        }
    }

    @Override
    public SearchBoxProperty getSearchBox() {
        return regionSearchBox.getValue();
    }

    @Override
    public RegionListProperty getRegionList() {
        // The field is a raw Lazy, so its value is cast back to the adapter type, which serves as
        // the RegionListProperty.
        return (SectionedListAdapter) regionList.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setContentView(this, R.layout.region_picker);
        // Keeps the soft keyboard hidden when the screen opens, even though the screen holds a
        // search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
