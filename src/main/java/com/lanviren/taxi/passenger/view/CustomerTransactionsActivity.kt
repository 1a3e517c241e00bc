/*
 * Shows a transactions screen with a title, a horizontal row of selectable filter chips, a
 * vertical list of header and transaction rows, and an empty placeholder. Each part is exposed
 * through a TransactionsContract property, and the contract code fills it through binders. Every
 * view wrapper is created lazily on first access, so none may be touched before onCreate has set
 * the content layout. Nested factories turn view types into layouts and view holders, and the
 * holders' binders turn state values into colors, padding and visibility.
 */
package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import baseactivity.BaseListActivity
import binders.ImageBinder
import binders.TextBinder
import binders.TextColorBinder
import binders.ViewHolderBinder
import com.lanviren.taxi.design.customviews.chip.ImageTextChip
import com.qvota.client.R
import contract.TransactionsContract
import decorations.ItemDecoration
import images.ImageState
import presentation.ScreenModel.RecyclerItem
import lists.ListAdapter
import lists.SelectableListAdapter
import lists.SpacingDecoration
import properties.StatusProperty
import properties.TextProperty
import scroll.ScrollToSelectedRunnable
import theme.DependencyContainer
import ui.ToolbarUtils
import transactions.TransactionsAction
import transactions.TransactionsViewState
import adapters.ViewHolderFactory
import ui.ViewUtils

class CustomerTransactionsActivity :
    BaseListActivity<TransactionsViewState, TransactionsAction, RecyclerItem<*>>(),
    TransactionsContract {

    /**
     * Looks up the title view by id on first access.
     */
    val titleBinding by lazy { TextBinder<TextView>(this, R.id.transactions_title) }

    val filterListView by lazy { findViewById<RecyclerView>(R.id.transactions_filter_list) }
    /**
     * The same RecyclerView is handed to the chip factory, which passes it into every chip holder
     * it creates.
     */
    val filterList by lazy {
        SelectableListAdapter<Any>(
            filterListView,
            FilterChipAdapterFactory(filterListView),
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false),
            false,
            SpacingDecoration(resources, R.dimen.size_XS, R.dimen.size_L)).apply {
                // Automatic selection is turned off on the filter adapter.
                autoSelectEnabled = false
            }
    }

    /**
     * Rows are separated by an ItemDecoration that is built from an entry of the theme's contour
     * list and TransactionDecorations.divider.
     */
    val transactionList by lazy {
        ListAdapter<Any>(
            this,
            R.id.transactions_list,
            FilterTypeViewHolderFactory(),
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false),
            false,
            ItemDecoration(
                this,
                R.dimen.contour_size_XS,
                R.dimen.size_L,
                DependencyContainer.from(this).contours
                    .get(5),
                TransactionDecorations.divider))
    }

    val emptyPlaceholder by lazy {
        EmptyPlaceholderView(
            activity = this,
            viewId = R.id.transactions_empty_placeholder)
    }

    /**
     * These getters return the lazy values, so the contract's first access to a property is what
     * creates its adapter or binder.
     */
    override val filterItems get() = filterList
    override val titleText get() = titleBinding
    override val transactionItems get() = transactionList
    override val emptyPlaceholderText get() = emptyPlaceholder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy view lookups rely on this layout and must run only after this line.
        ViewUtils.setContentLayout(this, R.layout.transactions)
        ToolbarUtils.setup(this, R.id.transactions_empty_placeholder)
    }

    class FilterChipAdapterFactory(val recyclerView: RecyclerView) :
        ViewHolderFactory {
        /**
         * viewType is ignored here. The layout's root must be an ImageTextChip, otherwise the cast
         * throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LayoutInflater.from(parent.context).inflate(
                R.layout.transactions_filter_item,
                parent,
                false)
                .let { it as ImageTextChip }
                .let { FilterChipViewHolder(it, recyclerView) }
    }

    class FilterChipViewHolder(
        chip: ImageTextChip,
        val recyclerView: RecyclerView) : RecyclerView.ViewHolder(chip),
        TransactionsContract.FilterChipState {
        override val icon = ChipIconBinder(chip, chip.imageView)
        override val text = TextBinder(chip.textView)

        /**
         * Overrides setSelected without calling super, so it sets only the item view's selected
         * flag. When the chip is selected, it also posts the scroll, which therefore runs later on
         * the UI thread rather than during the current call.
         */
        override fun setSelected(value: Boolean) {
            itemView.setSelected(value)

            if (value) {
                itemView.post(ScrollToSelectedRunnable(this))
            }
        }

        class ChipIconBinder(val chip: ImageTextChip, view: ImageView) :
            ImageBinder<ImageView>(view) {
            /**
             * A null state hides the image. chip.hasImage stores the last visible state, so
             * visibility and padding change only when that state flips. For example, the first
             * non-null value on a chip without an image makes the image VISIBLE and sets the
             * text's left padding to size_2XS. A later null value makes the image GONE and sets
             * the left padding to size_M. Top, right and bottom padding are kept as they are.
             */
            override fun setValue(value: ImageState<*>?) {
                super.setValue(value)

                val imageVisible = value != null
                if (imageVisible != chip.hasImage) {
                    val imageView = chip.image
                    val textBox = chip.textBox

                    if (imageVisible) {
                        imageView.visibility = View.VISIBLE
                        textBox.setPadding(
                            chip.resources.getDimensionPixelOffset(
                                R.dimen.size_2XS),
                            textBox.paddingTop,
                            textBox.paddingRight,
                            textBox.paddingBottom)
                    } else {
                        imageView.visibility = View.GONE
                        textBox.setPadding(
                            chip.resources.getDimensionPixelOffset(
                                R.dimen.size_M),
                            textBox.paddingTop,
                            textBox.paddingRight,
                            textBox.paddingBottom)
                    }

                    chip.hasImage = imageVisible
                }
            }
        }

        companion object {
            const val DEFAULT_STATE = 0
        }
    }

    class FilterTypeViewHolderFactory : ViewHolderFactory {
        /**
         * viewType is used as an index into TransactionItemType.values(), so it must be a valid
         * ordinal of that enum. The header layout's root must be a TextView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            when (TransactionsContract.TransactionItemType.values()[viewType]) {
                TransactionsContract.TransactionItemType.Header ->
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.transactions_transaction_header_item,
                            parent,
                            false)
                        .let { it as TextView }
                        .let { HeaderViewHolder(it) }
                TransactionsContract.TransactionItemType.Transaction ->
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.transactions_transaction_item,
                            parent,
                            false)
                        .let { TransactionViewHolder(it) }
            }
    }

    class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view),
        TransactionsContract.TransactionState {
        override val icon = ImageBinder<ImageView>(view, R.id.transaction_icon)
        override val date = TransactionDateBinder(view, R.id.transaction_date)
        override val amount = TransactionAmountBinder(view, R.id.transaction_amount)

        class TransactionDateBinder(view: View, @IdRes id: Int) :
            TextBinder<TextView>(view, id) {
            // Overrides setEnabled without calling super, so the enabled state shows only as the
            // date's color: technical_1 when enabled, technical_3 when disabled.
            override fun setEnabled(enable: Boolean) {
                view.setTextColor(
                    view
                        .context
                        .resources
                        .getColor(
                            if (enable) {
                                R.color.technical_1
                            } else {
                                R.color.technical_3
                            }))
            }
        }

        class TransactionAmountBinder(view: View, @IdRes id: Int) :
            TextColorBinder<TextView>(view, id) {
            /**
             * Highlighted amounts get the positive accent and Faded amounts get the negative
             * accent. Any other status falls back to technical_4.
             */
            override fun applyStatus(value: StatusProperty.Status) {
                view.setTextColor(
                    root
                        .resources
                        .getColor(
                            when (value) {
                                StatusProperty.Status.Highlighted ->
                                    R.color.accent_positive
                                StatusProperty.Status.Faded ->
                                    R.color.accent_negative
                                else ->
                                    R.color.technical_4
                            }))
            }
        }
    }

    class HeaderViewHolder(view: TextView) : RecyclerView.ViewHolder(view),
        TransactionsContract.HeaderState {
        override val title = TextBinder(view)
    }

    /**
     * Wraps the placeholder view found by viewId in the activity. Setting a value writes it to the
     * inner text view, and a null value leaves that view with no text.
     */
    class EmptyPlaceholderView(activity: Activity, @IdRes viewId: Int) :
        ViewHolderBinder<View>(activity, viewId), TextProperty {
        /**
         * This lookup runs when the placeholder wrapper is built, which is the first access to
         * emptyPlaceholder.
         */
        val text = view.findViewById<TextView>(R.id.transactions_empty_placeholder_text)

        override fun setValue(value: String?) {
            text.text = value
        }
    }
}
