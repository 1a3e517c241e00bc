/*
 * Robolectric tests for the wallet, top-up, transactions, promo and trip-total activities. Each
 * test opens a fresh activity and pushes values through its view-contract properties (setValue,
 * setVisible, bindEvents, setChangeListener); list screens take items as a Pair of item type and a
 * binder Consumer. It then idles the main looper where layout or animation must run, and reads
 * widgets by id to check their text, visibility, colour, background class or scroll position. The
 * shared helpers keep activity creation, looper idling and text lookup uniform across the tests.
 */
package com.qvota.client.wallet

import action.ActionItemType
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.design.customviews.chip.ImageTextChip
import com.lanviren.taxi.passenger.view.*
import com.qvota.client.R
import common.Pair
import contract.TransactionsContract.*
import images.ImageState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import properties.StatusProperty
import wallet.WalletView.*
import java.time.Duration
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class WalletScreensTest {
    /**
     * reified T lets T::class.java be named inside the inline body, and setup() drives the
     * activity through create, start and resume before it is returned.
     */
    private inline fun <reified T : android.app.Activity> open(): T =
        Robolectric.buildActivity(T::class.java, Intent()).setup().get()

    /**
     * idleFor moves the main looper's clock forward by ms and runs the tasks that fall due in that
     * span. With the default 0 it runs only the work already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun walletShowsCardsAndActionsAndSnaps() {
        val a = open<CustomerWalletActivity>()
        a.walletTitle.setValue("Wallet")
        val clicks = ArrayList<Any>()
        // One binder is shared by all three wallet rows, and each row it binds adds its own
        // listener into the shared clicks list. The cast reaches the balance and top-up properties
        // of WalletItemView.
        val card = Consumer<item.NewWalletItemView> { v ->
            (v as WalletItemView).balanceText.setValue("10 EUR")
            v.topUpButton.setValue("Top up")
            v.topUpButton.bindEvents { clicks.add(it) }
        }
        // Three regular cards come before one add-card entry, so position 1 is still a regular
        // card for the snap check below.
        repeat(3) { a.walletList.add(Pair(WalletItemType.WALLET_ITEM, card)) }
        a.walletList.add(Pair(WalletItemType.NEW_WALLET_ITEM, Consumer { }))
        a.actionList.add(Pair(ActionItemType.ACTION_ITEM, Consumer { it.mainText.setValue("History") }))
        // Lets pending main-looper work such as layout run before the RecyclerView children are
        // read.
        idle()
        assertEquals("Wallet", text(a.window.decorView, R.id.wallet_title))
        val cards = a.findViewById<RecyclerView>(R.id.wallet_wallet_list)
        val first = cards.getChildAt(0)
        assertEquals("10 EUR", text(first, R.id.wallet_item_balance))
        assertEquals("Top up", text(first, R.id.wallet_item_top_up_text))
        first.findViewById<View>(R.id.wallet_item_top_up).performClick()
        // Only the first card's button was clicked, so exactly one event is expected even though
        // three cards feed the same list.
        assertEquals(1, clicks.size)
        assertTrue(first.findViewById<View>(R.id.wallet_item_top_up).background is GradientDrawable) // its own, not the card's
        assertEquals("History", text(a.findViewById<RecyclerView>(R.id.wallet_action_list).getChildAt(0), R.id.action_item_main_text))
        // half a card forward snaps the second card to the padded start (edge offset + spacing)
        cards.smoothScrollBy(first.width / 2, 0)
        // Three seconds of looper time gives the smooth scroll and the snap that follows room to
        // finish.
        idle(3000)
        val r = a.resources
        // The expected left edge is the list padding plus size_L plus size_S. For example, padding
        // 0, size_L 24 and size_S 8 would put card 1 at x = 32.
        val snapped = cards.paddingLeft + r.getDimensionPixelOffset(R.dimen.size_L) + r.getDimensionPixelOffset(R.dimen.size_S)
        // The !! makes the test fail outright if position 1 was never laid out.
        assertEquals(snapped, cards.findViewHolderForAdapterPosition(1)!!.itemView.left)
    }

    @Test
    fun topUpByCardMoneyItemSelectorAndCardButton() {
        val a = open<CustomerTopUpByCardActivity>()
        val list = a.findViewById<RecyclerView>(R.id.wallet_top_up_by_card_value_list)
        // The holder is built directly by the factory with a throwaway FrameLayout parent and view
        // type 0, not taken from the list's adapter.
        val item = CustomerTopUpByCardActivity.MoneyItemFactory(list).createViewHolder(android.widget.FrameLayout(a), 0).itemView
        val background = item.background as StateListDrawable
        // An empty state set selects the drawable for the unselected look, and state_selected then
        // switches it to the layered drawable.
        background.state = intArrayOf()
        assertTrue(background.current is GradientDrawable)
        background.state = intArrayOf(android.R.attr.state_selected)
        assertTrue(background.current is LayerDrawable)
        // The value is set through the choose-card button's id but is expected to show in the
        // separate card-number TextView.
        CustomerTopUpByCardActivity.CardButton(a, R.id.wallet_top_up_by_card_choose_card_button).setValue("**** 4242")
        assertEquals("**** 4242", text(a.window.decorView, R.id.wallet_top_up_by_card_card_number))
    }

    @Test
    fun topUpByCouponBindsTitleCodeAndButton() {
        val a = open<CustomerTopUpByCouponActivity>()
        a.title().setValue("Coupon")
        val typed = ArrayList<String>()
        a.codeInput().setChangeListener { typed.add(it) }
        // A single setText should produce exactly one change callback carrying the full text,
        // which gives listOf("ABC").
        a.findViewById<EditText>(R.id.wallet_top_up_by_coupon_code).setText("ABC")
        val clicks = ArrayList<Any>()
        a.activateButton().bindEvents { clicks.add(it) }
        a.findViewById<View>(R.id.wallet_top_up_by_coupon_activate_button).performClick()
        assertEquals("Coupon", text(a.window.decorView, R.id.wallet_top_up_by_coupon_title))
        assertEquals(listOf("ABC"), typed)
        assertEquals(1, clicks.size)
    }

    @Test
    fun topUpStatusHasGradientBelowStatusBar() {
        val a = open<CustomerTopUpStatusActivity>()
        a.mainText().setValue("Done!")
        a.statusImage().setValue(ImageState(R.drawable.ic_onde))
        val background = a.findViewById<View>(R.id.top_up_status_background)
        assertTrue(background.background is PaintDrawable)
        // A positive top padding is what keeps the content below the status bar over the
        // PaintDrawable background.
        assertTrue(background.paddingTop > 0)
        assertEquals("Done!", text(background, R.id.top_us_status_main_text))
        assertNotNull(a.findViewById<android.widget.ImageView>(R.id.top_us_status_image).drawable)
    }

    @Test
    fun transactionsShowChipsRowsColouredAmountsAndPlaceholder() {
        val a = open<CustomerTransactionsActivity>()
        // The filter chip entry uses 0 as its item type.
        a.filterItems.add(Pair<FilterChipState, Any>(0, Consumer { it.text.setValue("All") }))
        a.transactionItems.add(Pair<HeaderState, Any>(TransactionItemType.Header, Consumer { it.title.setValue("May") }))
        a.transactionItems.add(Pair<TransactionState, Any>(TransactionItemType.Transaction, Consumer {
            it.amount.setValue("+5")
            // The Highlighted status is expected to colour the amount with accent_positive, as
            // checked below.
            it.amount.setStatus(StatusProperty.Status.Highlighted)
        }))
        a.emptyPlaceholderText.setValue("No transactions")
        idle()
        val chip = a.findViewById<RecyclerView>(R.id.transactions_filter_list).getChildAt(0) as ImageTextChip
        assertEquals("All", chip.textView.text.toString())
        val rows = a.findViewById<RecyclerView>(R.id.transactions_list)
        assertEquals("May", (rows.getChildAt(0) as TextView).text.toString())
        val amount = rows.getChildAt(1).findViewById<TextView>(R.id.transaction_amount)
        assertEquals("+5", amount.text.toString())
        assertEquals(a.getColor(R.color.accent_positive), amount.currentTextColor)
        val placeholder = a.findViewById<View>(R.id.transactions_empty_placeholder)
        assertEquals(View.GONE, placeholder.visibility)
        // Setting the placeholder text alone leaves it GONE; it becomes visible only after
        // setVisible(true).
        a.emptyPlaceholderText.setVisible(true)
        assertEquals(View.VISIBLE, placeholder.visibility)
        assertEquals("No transactions", text(placeholder, R.id.transactions_empty_placeholder_text))
    }

    @Test
    fun chipIconPaddingRule() {
        val a = open<CustomerTransactionsActivity>()
        val chip = ImageTextChip(a)
        // The holder wraps a standalone chip, and the throwaway RecyclerView only serves as its
        // list argument.
        val icon = CustomerTransactionsActivity.FilterChipViewHolder(chip, RecyclerView(a)).icon
        icon.setValue(ImageState(R.drawable.ic_onde))
        assertEquals(View.VISIBLE, chip.imageView.visibility)
        assertEquals(a.resources.getDimensionPixelOffset(R.dimen.size_2XS), chip.textView.paddingLeft)
        // Clearing the icon with null hides the image and widens the text's left padding from
        // size_2XS to size_M, so the text does not sit on the empty icon slot.
        icon.setValue(null)
        assertEquals(View.GONE, chip.imageView.visibility)
        assertEquals(a.resources.getDimensionPixelOffset(R.dimen.size_M), chip.textView.paddingLeft)
    }

    @Test
    fun addPromoBindsCodeAndButton() {
        val activity = open<PassengerAddPromoActivity>()
        // The same activity is reached through its view contract, so the test uses the properties
        // the view interface exposes.
        val a: addpromo.AddPromoView = activity
        val typed = ArrayList<String>()
        a.promoCode.setChangeListener { typed.add(it) }
        activity.findViewById<EditText>(R.id.add_promo_promo_code).setText("PROMO")
        a.activateButton.setValue("Apply")
        // One setText should give one change callback with the whole code.
        assertEquals(listOf("PROMO"), typed)
        assertEquals("Apply", text(activity.window.decorView, R.id.add_promo_activate))
    }

    @Test
    fun tripTotalBindsCostCardAndSos() {
        val activity = open<PassengerTripTotalActivity>()
        val a: triptotal.TripTotalView = activity
        a.totalCost.setValue("12.50")
        // Hiding the card payment container is expected to map to GONE rather than INVISIBLE.
        a.cardPaymentContainer.setVisible(false)
        val clicks = ArrayList<Any>()
        // The SOS button is bound through the view contract, and the click is performed on the
        // sos_button view to prove the binding reaches it.
        a.sosButton.bindEvents { clicks.add(it) }
        activity.findViewById<View>(R.id.sos_button).performClick()
        assertEquals("12.50", text(activity.window.decorView, R.id.trip_total_cost))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.trip_total_card_payment_container).visibility)
        assertEquals(1, clicks.size)
    }
}
