/*
 * Opens each passenger map screen under Robolectric, drives its view properties and presenters
 * directly, and reads back the widgets they are bound to. open takes each activity through full
 * setup, and map confirms that the screen hosts the map fragment. clicks binds a counting consumer
 * and then taps one view. layout idles and draws the window so that list rows exist and slides
 * settle. Any check on RecyclerView children must come after layout, because rows are only created
 * by a layout pass.
 */
package com.qvota.client.map

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.passenger.view.*
import com.qvota.client.R
import common.Pair
import editwaypoints.EditWaypointsView
import filter.FilterItem
import geo.AddressSuggestion
import mainscreen.MainView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presentation.TaxiMapFragment
import properties.StatusProperty.Status
import screens.OrderSummaryView
import selectaddress.AddressSelectView
import java.time.Duration
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class MapScreensTest {
    /**
     * setup() runs the activity through create, start, post-create, resume and visible, so views
     * and fragments exist when a test begins. The Intent carries no extras.
     */
    private fun <T : Activity> open(c: Class<T>): T = Robolectric.buildActivity(c, Intent()).setup().get()

    /** Runs a second of frames, then draws the window (which steps scrolls and drawer slides). */
    private fun layout(a: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The bitmap is thrown away. The draw is done only for what drawing the view tree
        // triggers.
        a.window.decorView.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Hands bind a consumer that counts every event, then taps the view with the given id once and
     * returns the count. Binding has to happen before the tap. A result of 1 means one tap gave
     * exactly one event, while 0 or 2 would show a missing or doubled listener.
     */
    private fun clicks(a: Activity, id: Int, bind: (Consumer<Any>) -> Unit): Int {
        var n = 0
        bind(Consumer { n++ })
        a.findViewById<View>(id).performClick()
        return n
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Fails unless the fragment in the map_fragment slot is a TaxiMapFragment.
     */
    private fun map(a: FragmentActivity) = assertTrue(a.supportFragmentManager.findFragmentById(R.id.map_fragment) is TaxiMapFragment)

    @Test
    fun main() {
        val a = open(PassengerMainActivity::class.java)
        map(a)
        a.infoCard.setValue("Card")
        assertEquals("Card", text(a.window.decorView, R.id.main_info_card))
        assertEquals(1, clicks(a, R.id.main_wallet) { a.walletButton.bindEvents(it) })
        // The binder runs when the row is bound and sets the row button's text. That text is read
        // back from the first RecyclerView child once layout has run.
        a.placesList.add(Pair(MainView.Place("Home"), Consumer { it.button.setValue("Home") }))
        // Opening the side menu starts a drawer slide. The following layout call lets it run, so
        // afterwards the drawer counts as visible and the bottom panel reports its animation as
        // done.
        a.findViewById<View>(R.id.main_open_side_menu).performClick()
        layout(a)
        assertTrue(a.hasAnimatedBottomPanel)
        assertEquals("Home", text(a.findViewById<RecyclerView>(R.id.main_places).getChildAt(0), R.id.button_item))
        val menu = a.findViewById<View>(R.id.side_menu_drawer)
        // The drawer is reached through the menu's parent, so the menu view must sit directly
        // inside the DrawerLayout.
        assertTrue((menu.parent as DrawerLayout).isDrawerVisible(menu))
    }

    @Test
    fun orderSummary() {
        val a = open(PassengerOrderSummaryActivity::class.java)
        map(a)
        a.paymentTypeHint.setValue("Expired")
        // An EXPIRED status must turn the hint text to accent_negative, compared as resolved
        // colour ints.
        a.paymentTypeHint.setStatus(Status.EXPIRED)
        val hint = a.findViewById<TextView>(R.id.order_summary_payment_type_hint)
        assertEquals(ContextCompat.getColor(a, R.color.accent_negative), hint.currentTextColor)
        // A count of 1 shows the first multipoints marker and keeps the second one GONE.
        a.destinationMultipoints.setValue(1)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.order_summary_destination_multipoints1).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.order_summary_destination_multipoints2).visibility)
        // Binding this row also calls setVisible(true) on the row's binder, which must show up as
        // a selected service container.
        a.servicesList.add(Pair(OrderSummaryView.ServiceType("eco", "Eco"), Consumer { it.nameView.setValue("Eco"); it.getBinder().setVisible(true) }))
        layout(a)
        val row = a.findViewById<RecyclerView>(R.id.order_summary_services).getChildAt(0)
        assertEquals("Eco", text(row, R.id.service_item_name))
        assertTrue(row.findViewById<View>(R.id.service_item_container).isSelected)
        // Typed as the OrderSummaryView interface to reach pickupPresenter and
        // destinationPresenter through it.
        val view: OrderSummaryView = a
        view.pickupPresenter.setVisible(false)
        assertEquals(View.GONE, a.findViewById<View>(R.id.order_summary_pickup).visibility)
        assertEquals(1, clicks(a, R.id.order_summary_destination) { view.destinationPresenter.bindEvents(it) })
        a.backButtonPresenter
        a.findViewById<View>(R.id.order_summary_back_button).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun lastServiceGetsTrailingSpace() {
        val a = open(PassengerOrderSummaryActivity::class.java)
        // Two rows with ids "0" and "1" and empty binders; only their sizes matter here.
        repeat(2) { a.servicesList.add(Pair(OrderSummaryView.ServiceType("$it", "S"), Consumer {})) }
        layout(a)
        val list = a.findViewById<RecyclerView>(R.id.order_summary_services)
        val last = list.getChildAt(1)
        val edge = a.resources.getDimensionPixelOffset(R.dimen.size_L)
        // The last row's right decoration fills whatever width the list has left after the row and
        // size_L. The row plus its decoration therefore spans the list width less size_L. For
        // example, a 720 px list, a 200 px row and a 32 px size_L give a 488 px decoration.
        assertEquals(list.width - last.width - edge, list.layoutManager!!.getRightDecorationWidth(last))
        // Every earlier row keeps only a size_S gap on its right.
        assertEquals(a.resources.getDimensionPixelOffset(R.dimen.size_S), list.layoutManager!!.getRightDecorationWidth(list.getChildAt(0)))
    }

    @Test
    fun confirmOrder() {
        val a = open(PassengerConfirmOrderActivity::class.java)
        map(a)
        a.firstAddressLine.setValue("Main st 1")
        assertEquals("Main st 1", text(a.window.decorView, R.id.confirm_order_first_address_line))
        // Hiding the pin content makes the estimation content INVISIBLE rather than GONE, so it
        // keeps its place in the layout.
        a.pickupPin.setContentVisible(false)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.confirm_order_estimation_content).visibility)
        a.progressContainer.setVisible(true)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.order_creating_progress_container).visibility)
        // The cancel button in the progress overlay delivers exactly one event per tap.
        assertEquals(1, clicks(a, R.id.order_creating_progress_cancel_button) { a.progressCancelButton.bindEvents(it) })
        a.backButton
        a.findViewById<View>(R.id.confirm_order_back_button).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun selectOnMap() {
        val a = open(PassengerSelectOnMapActivity::class.java)
        map(a)
        a.infoCard().setValue("Pickup here")
        assertEquals("Pickup here", text(a.window.decorView, R.id.select_on_map_info_card))
        assertEquals(1, clicks(a, R.id.select_on_map_confirm_button) { a.confirmButton().bindEvents(it) })
        layout(a)
        // After a second of frames and a draw, the screen reports its animation as disabled.
        assertTrue(a.isAnimationDisabled)
        // The pin view is laid out exactly as wide as the map_pin drawable's intrinsic width.
        assertEquals(ContextCompat.getDrawable(a, R.drawable.map_pin)!!.intrinsicWidth, a.findViewById<View>(R.id.select_on_map_pin).width)
        a.backButton()
        a.findViewById<View>(R.id.select_on_map_back_button).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun selectAddress() {
        val a = open(PassengerSelectAddressActivity::class.java)
        var typed = ""
        // The listener fires synchronously from setText, so typed holds the whole text by the next
        // line.
        a.getAddressEdit().setChangeListener { typed = it }
        a.findViewById<EditText>(R.id.select_address_edit).setText("Mai")
        assertEquals("Mai", typed)
        a.getAddressHintsState().add(Pair(FilterItem("1", "Main st"), Consumer<AddressSelectView.AddressHint> { it.firstAddressLine.setValue("Main st") }))
        layout(a)
        val list = a.findViewById<RecyclerView>(R.id.select_address_hints_list)
        // The added hint lands at child 1, so the list shows another row ahead of the hints.
        assertEquals("Main st", text(list.getChildAt(1), R.id.address_cell_first_address_line))
        var n = 0
        a.getAddressHints().bindEvents { n++ }
        // Tapping the first row delivers exactly one event to the binder on getAddressHints.
        list.getChildAt(0).performClick()
        assertEquals(1, n)
    }

    @Test
    fun editWaypoints() {
        val a = open(PassengerEditWaypointsActivity::class.java)
        a.secondAddressView().setValue("Airport")
        assertEquals("Airport", text(a.window.decorView, R.id.edit_waypoints_second_address))
        a.hints().add(Pair(AddressSuggestion("Airport", "City"), Consumer<EditWaypointsView.Hint> { it.secondAddressLine().setValue("City") }))
        layout(a)
        val list = a.findViewById<RecyclerView>(R.id.edit_waypoints_hints_list)
        // As on the address screen, the hint sits at child 1, and its second line shows the value
        // its binder set.
        assertEquals("City", text(list.getChildAt(1), R.id.address_cell_second_address_line))
        var n = 0
        a.hintsClick().bindEvents { n++ }
        list.getChildAt(0).performClick()
        assertEquals(1, n)
    }
}
