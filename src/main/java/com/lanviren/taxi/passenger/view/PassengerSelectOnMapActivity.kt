/*
 * Activity for picking a place on the map. It fulfils SelectOnMapView by handing out widgets and
 * binders tied to view ids in the passenger_select_on_map layout. Every holder is lazy, so it is
 * created on first request; that request must come after onCreate has set the layout. onCreate
 * sets the layout, pads the toolbar by the top inset and gives the map fragment its my-location
 * button. onResume schedules a one-shot action on the confirm button unless animation is disabled.
 * Map data consumers are forwarded to the TaxiMapFragment.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import activityutils.doOnTopInset
import activityutils.setContentLayout
import baseactivity.BackButtonHolder
import baseactivity.BaseBottomBarActivity
import binders.ButtonBinder
import binders.TextBinder
import binders.ViewBinder
import java.util.function.Consumer
import com.qvota.client.R
import mapview.MapController
import maps.MapData
import mvp.ActorView
import predraw.ConfirmButtonPreDrawAction
import presentation.TaxiMapFragment
import selectonmap.PassengerSelectOnMapActor
import selectonmap.PassengerSelectOnMapChildManager
import selectonmapui.SelectOnMapView
import viewcontract.BackButton
import viewcontract.ConfirmButton
import viewcontract.InfoCard
import properties.TextProperty
import widgets.InfoCardWidget
import widgets.PinWidget

/**
 * The lazy delegates below capture this activity during construction, but they build their binders
 * only on first access.
 */
@Suppress("LeakingThis")
class PassengerSelectOnMapActivity : BaseBottomBarActivity<PassengerSelectOnMapActor, PassengerSelectOnMapChildManager, ActorView.Callback<*>>(),
    SelectOnMapView {

    /**
     * backAction() is evaluated once, when this holder is first built.
     */
    private val backButtonHolder by lazy {
        BackButtonHolder(
            ViewBinder<View>(this, R.id.select_on_map_back_button),
            backAction()
        )
    }
    private val infoCardHolder by lazy {
        InfoCardWidget(
            this,
            R.id.select_on_map_info_card
        )
    }
    private val firstAddressHolder by lazy {
        TextBinder<TextView>(
            this,
            R.id.select_on_map_first_address_line
        )
    }
    private val secondAddressHolder by lazy {
        TextBinder<TextView>(
            this,
            R.id.select_on_map_second_address_line
        )
    }
    private val pinHolder by lazy {
        PinWidget(
            this,
            R.id.select_on_map_pin
        )
    }
    private val confirmButtonHolder by lazy {
        ButtonBinder<View>(
            this,
            R.id.select_on_map_confirm_button
        )
    }
    /**
     * Throws if no fragment with map_fragment exists yet or it is not a TaxiMapFragment, so it
     * must be used only after the layout is set.
     */
    private val mapFragmentHolder by lazy {
        supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
    }

    override fun confirmButton(): ConfirmButton {
        return confirmButtonHolder
    }

    /**
     * The pin widget doubles as the map controller.
     */
    override fun mapController(): MapController {
        return pinHolder
    }

    override fun firstAddressLine(): TextProperty {
        return firstAddressHolder
    }

    override fun secondAddressLine(): TextProperty {
        return secondAddressHolder
    }

    override fun backButton(): BackButton {
        return backButtonHolder
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the action is scheduled again each time the activity returns
        // with the button visible.
        val view: View = findViewById(R.id.select_on_map_confirm_button)
        if (!isAnimationDisabled && view.visibility == View.VISIBLE) {
            // Runs once, right before the confirm button is next drawn
            OneShotPreDrawListener.add(view, ConfirmButtonPreDrawAction(view, this, view))
        }
    }


    override fun infoCard(): InfoCard {
        return infoCardHolder
    }

    /**
     * Defaults to false; it must be set before onResume to skip the confirm-button action.
     */
    var isAnimationDisabled: Boolean = false

    fun mapFragment(): TaxiMapFragment = mapFragmentHolder

    /**
     * The first call here is what looks up the map fragment.
     */
    override fun setMapDataConsumer(consumer: Consumer<MapData>) {
        mapFragment().setMapDataConsumer(consumer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before doOnTopInset and the findViewById calls, which need these views.
        setContentLayout(R.layout.passenger_select_on_map)
        // Apply the top inset as the toolbar's top padding
        doOnTopInset { topInset ->
            val toolbar: View = findViewById(R.id.select_on_map_toolbar)
            // Only the top padding is replaced. For example, with an inset of 48 and paddings 16,
            // 8, 16, 8, the result is 16, 48, 16, 8.
            toolbar.setPadding(toolbar.paddingLeft, topInset, toolbar.paddingRight, toolbar.paddingBottom)
        }

        // Needs both the fragment and the button to be present in the layout just set.
        mapFragment().setMyLocationButton(findViewById<ImageView>(R.id.select_on_map_my_location))
    }
}
