/*
 * Shows a wallet screen with a horizontal carousel of wallet cards plus an add-wallet card, and a
 * vertical list of action rows, each handed to the presenter through the WalletView properties.
 * Those properties are lazy, so their adapters and decorations are built on first access, after
 * onCreate has set the content layout. View holders are picked by item type and look up their
 * child views once, at construction. When a drag or fling on the carousel ends,
 * WalletScrollListener picks the card to settle on and CenteredSmoothScroller animates it into
 * place, inset from the leading edge.
 */
package com.lanviren.taxi.passenger.view

import android.content.res.ColorStateList
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import action.ActionItemType
import common.Pair
import baseactivity.BaseListActivity
import binders.ButtonBinder
import binders.ImageBinder
import binders.TextBinder
import com.qvota.client.R
import lists.SpacingDecoration
import divider.DividerDecoration
import divider.DividerStyle
import shapes.ShapeBuilder
import adapters.ViewHolderFactory
import item.NewWalletItemView
import lists.SelectableListAdapter
import properties.ButtonProperty
import properties.ImageProperty
import properties.ObservableList
import properties.TextProperty
import presentation.ScreenModel
import shape.CornerRadiusCache
import statecolor.StateMap
import theme.AppTheme
import theme.ThemeStateColors
import ui.ViewUtils
import transactions.TransactionsAction
import transactions.TransactionsViewState
import wallet.WalletView
import wallet.WalletView.ActionItemView
import wallet.WalletView.WalletItemType
import wallet.WalletView.WalletItemView

class CustomerWalletActivity :
    BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<*>>(),
    WalletView {

    override val walletTitle: TextProperty by lazy {
        TextBinder<TextView>(this, R.id.wallet_title)
    }

    /**
     * Each entry pairs an item view with its WalletItemType, and WalletItemViewFactory reads the
     * view type as an ordinal of that enum. The size_L horizontal padding set here is the same
     * dimension CenteredSmoothScroller adds as its edge offset.
     */
    override val walletList: ObservableList<Pair<NewWalletItemView, WalletItemType>> by lazy {
        SelectableListAdapter<Pair<NewWalletItemView, WalletItemType>>(
                this,
                R.id.wallet_wallet_list,
                WalletItemViewFactory(),
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false),
                false,
                decoration = SpacingDecoration(resources, R.dimen.size_S, R.dimen.size_L)
        ).also {
            it.horizontalPadding = resources.getDimensionPixelOffset(R.dimen.size_L)
        }
    }

    /**
     * Rows are separated by dividers in brand palette color 5, and ActionItemViewFactory inflates
     * one row layout whatever the view type.
     */
    override val actionList: ObservableList<Pair<ActionItemView, ActionItemType>> by lazy {
        SelectableListAdapter(
                this,
                R.id.wallet_action_list,
                ActionItemViewFactory(),
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false),
                false,
                decoration = DividerDecoration(this, R.dimen.contour_size_XS, R.dimen.size_M,
                        AppTheme.from(this).brandPalette.color(5), DividerStyle.DEFAULT)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.setContentLayout(this, R.layout.wallet)
        // The listener keeps its own running scroll total, so it belongs to this one carousel.
        findViewById<RecyclerView>(R.id.wallet_wallet_list).addOnScrollListener(WalletScrollListener())
    }

    private class WalletItemViewFactory : ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The view type indexes WalletItemType.values(), so it must be a valid ordinal; any
            // other value throws ArrayIndexOutOfBoundsException.
            return when (WalletItemType.values()[viewType]) {
                WalletItemType.WALLET_ITEM -> WalletItemHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.wallet_wallet_item, parent, false))
                WalletItemType.NEW_WALLET_ITEM -> NewWalletItemHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.wallet_wallet_new_item, parent, false))
            }
        }
    }

    /**
     * Every binder is created once, when the holder is built, so binding a recycled holder only
     * writes values. statusText is not part of WalletItemView and reaches callers through
     * status().
     */
    private class WalletItemHolder(view: View) : RecyclerView.ViewHolder(view), WalletItemView {

        override val merchantText: TextProperty =
                TextBinder<TextView>(view, R.id.wallet_item_merchant)

        override val statusIcon: ImageProperty =
                ImageBinder<ImageView>(view, R.id.wallet_item_status_icon)

        val statusText: TextProperty =
                TextBinder<TextView>(view, R.id.wallet_item_status)

        override val balanceText: TextProperty =
                TextBinder<TextView>(view, R.id.wallet_item_balance)

        override val topUpButton: ButtonProperty =
                WalletButtonHolder(view, R.id.wallet_item_top_up, R.id.wallet_item_top_up_icon, R.id.wallet_item_top_up_text)

        override val transferButton: ButtonProperty =
                WalletButtonHolder(view, R.id.wallet_item_transfer, R.id.wallet_item_transfer_icon, R.id.wallet_item_transfer_text)

        override val shareButton: ButtonProperty =
                WalletButtonHolder(view, R.id.wallet_item_share, R.id.wallet_item_share_icon, R.id.wallet_item_share_text)

        override fun status(): TextProperty = statusText

    }

    private class NewWalletItemHolder(view: View) : RecyclerView.ViewHolder(view), NewWalletItemView {

        init {
            view.findViewById<View>(R.id.wallet_new_item_icon)
            view.findViewById<View>(R.id.wallet_new_item_text)

            val context = view.context
            val theme = AppTheme.from(context)
            // ShapeDrawable asks its shader factory for a new shader whenever its bounds change,
            // so the gradient from brand palette color 6 to color 5 spans the card at whatever
            // size it is laid out.
            val background = PaintDrawable()
            // RoundRectShape takes eight radii, an x and a y value for each corner. The
            // initializer runs once per index, so only the first call made while the cache is
            // empty reads card_corner_radius; later calls, including those in WalletButtonHolder,
            // reuse the stored value.
            background.shape = RoundRectShape(FloatArray(8) {
                CornerRadiusCache.radius ?: context.resources.getDimension(R.dimen.card_corner_radius).also {
                    CornerRadiusCache.radius = it
                }
            }, null, null)
            background.setShaderFactory(CornerRadiusCache.GradientShaderFactory(intArrayOf(
                    theme.brandPalette.color(6),
                    theme.brandPalette.color(5)
            )))
            view.background = background
        }
    }

    /**
     * Wraps a button view together with its icon and label. The constructor styles all three once,
     * and setValue afterwards changes only the label text.
     */
    class WalletButtonHolder(view: View, buttonId: Int, iconId: Int, textId: Int) : ButtonBinder<View>(view, buttonId) {
        private val icon = view.findViewById<ImageView>(iconId)
        private val text = view.findViewById<TextView>(textId)

        init {
            val context = view.context
            val shape = ShapeBuilder()
            shape.setSolidColor(AppTheme.from(context).basePalette.color(2))
            // Uses the same shared radius cache, so buttons and the add-wallet card get matching
            // corners.
            shape.setCornerRadii(FloatArray(8) {
                CornerRadiusCache.radius ?: context.resources.getDimension(R.dimen.card_corner_radius).also {
                    CornerRadiusCache.radius = it
                }
            })
            this.view.background = shape.drawable
            // Each tint has two entries, basePalette color 1 registered with a false flag and a
            // second color without one; build turns them into a ColorStateList that the view
            // resolves against its current state.
            val iconTint: StateMap<Int, ColorStateList> = ThemeStateColors().apply {
                set(AppTheme.from(view.context).basePalette.color(1), false)
                set(AppTheme.from(view.context).basePalette.color(4))
            }
            ImageViewCompat.setImageTintList(icon, iconTint.build())
            val textColors: StateMap<Int, ColorStateList> = ThemeStateColors().apply {
                set(AppTheme.from(view.context).basePalette.color(1), false)
                set(AppTheme.from(view.context).primaryTextColor)
            }
            text.setTextColor(textColors.build())
        }

        override fun setValue(value: String) {
            text.text = value
        }

    }

    // Snaps the horizontal wallet list to the nearest item once scrolling stops.
    class WalletScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Sum of the horizontal deltas since the last snap. Its sign shows which way the user
         * moved.
         */
        private var totalDx = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // In LTR a positive dx moves toward later items, so a negative total means the
                // user went back. In RTL the sign flips.
                val scrolledBack = if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    totalDx < 0
                } else {
                    totalDx > 0
                }
                val isLayoutDirectionRightToLeft = recyclerView.layoutDirection != View.LAYOUT_DIRECTION_LTR
                val manager = recyclerView.layoutManager as LinearLayoutManager
                var newPosition = 0
                // Walks the attached children in order and stops at the first whose leading edge,
                // plus an offset, lies right of the window's left edge. Example with a 400 px card
                // at x = -100: moving forward the offset is 100, giving 0, so the card is skipped
                // and the next one wins; moving back the offset is 300, giving 200, so the partly
                // hidden card is kept.
                for (i in 0 until recyclerView.childCount) {
                    val item = manager.getChildAt(i)!!
                    val itemLocation = IntArray(2)
                    val offsetPercent = if (scrolledBack) {
                        .75f
                    } else {
                        .25f
                    }
                    val offset = (item.width * offsetPercent).toInt()
                    item.getLocationInWindow(itemLocation)
                    if (isLayoutDirectionRightToLeft) {
                        // Mirrors x against the list width so the same leading-edge test works
                        // from the right in RTL.
                        itemLocation[0] = recyclerView.width - itemLocation[0] - item.width
                    }
                    if (itemLocation[0] + offset > 0) {
                        // Adapter position of the first attached child plus the loop index gives
                        // this child's position. If no child passes the test, newPosition stays 0
                        // and the carousel scrolls to the first item.
                        val top = manager.getChildAt(0)!!.let(recyclerView::getChildAdapterPosition)
                        newPosition = top + i
                        break
                    }
                }
                val scroller = CenteredSmoothScroller(recyclerView)
                scroller.targetPosition = newPosition
                manager.startSmoothScroll(scroller)
                // Cleared so the next gesture's direction is judged from zero.
                totalDx = 0
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalDx += dx
        }

    }

    class CenteredSmoothScroller(private val recyclerView: RecyclerView)
        : LinearSmoothScroller(recyclerView.context) {
        private val edgeOffset = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.size_L)
        override fun calculateDxToMakeVisible(view: View?, snapPreference: Int): Int {
            // A null view or adapter position 0 gets no extra offset. Any other item gets
            // edgeOffset added in LTR or subtracted in RTL, so with a 48 px size_L a card that
            // would land flush at the start ends up 48 px in.
            val firstChild = view == null || 0 == recyclerView.getChildAdapterPosition(view)
            val isLayoutDirectionLeftToRight = recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR
            return super.calculateDxToMakeVisible(view, snapPreference) + when {
                firstChild -> 0
                isLayoutDirectionLeftToRight -> edgeOffset
                else -> -edgeOffset
            }
        }

        /**
         * Milliseconds per pixel, that is 100 ms per inch divided by density. At 480 dpi each
         * pixel takes about 0.21 ms, four times slower than LinearSmoothScroller's default of 25
         * ms per inch.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float =
            100F / displayMetrics!!.densityDpi

        /**
         * A zero result means there is nothing to scroll and passes through unchanged. Any nonzero
         * time is raised to at least 150 ms, so even a few-pixel snap lasts that long.
         */
        override fun calculateTimeForDeceleration(dx: Int): Int {
            val superResult = super.calculateTimeForDeceleration(dx)
            return if (superResult != 0) {
                Math.max(150, superResult)
            } else {
                0
            }
        }

        /**
         * Start in LTR and end in RTL both mean the leading edge, which calculateDxToMakeVisible
         * then offsets.
         */
        override fun getHorizontalSnapPreference(): Int =
            if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                SNAP_TO_START
            } else {
                SNAP_TO_END
            }

    }

    private class ActionItemViewFactory : ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is ignored because all action rows share one layout.
            return ActionItemHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.wallet_action_item, parent, false))
        }
    }

    private class ActionItemHolder(view: View) : RecyclerView.ViewHolder(view), ActionItemView {
        override val actionIcon: ImageProperty =
                ImageBinder<ImageView>(view, R.id.action_item_icon)

        override val mainText: TextProperty =
                TextBinder<TextView>(view, R.id.action_item_main_text)

        override val secondaryText: TextProperty =
                TextBinder<TextView>(view, R.id.action_item_secondary_text)

    }

}
