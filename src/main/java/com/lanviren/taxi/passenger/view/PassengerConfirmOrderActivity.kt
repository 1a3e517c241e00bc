/*
 * Runs the confirm-order screen. The presenter reads and writes the ConfirmOrderView properties,
 * each a binding created lazily on first access to a view or control in the
 * passenger_confirm_order layout. onCreate sets that layout, pads the toolbar below the top inset,
 * gives the map fragment its my-location button and ties the estimation content to the pickup
 * pin's content visibility. onResume slides the details button in the first time it shows, and map
 * state listeners are passed on to the map fragment.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import baseactivity.BackButtonBinding
import baseactivity.BaseBottomBarActivity
import binders.ButtonBinder
import binders.ClickableBinder
import binders.TextBinder
import binders.ViewHolderBinder
import com.lanviren.taxi.design.customviews.AnimatedPinView
import com.qvota.client.R
import confirmorder.ConfirmOrderView
import controls.DetailsButtonBinding
import controls.InfoCardBinding
import controls.PinBinding
import extensions.applyTopInset
import extensions.lazyBinding
import activityutils.setContentLayout
import map.MapState
import pin.PinProperty
import presentation.TaxiMapFragment
import properties.ButtonProperty
import property.CardProperty
import property.DetailsButtonProperty
import property.NavigationButtonProperty
import properties.TextProperty
import properties.VisibilityProperty
import presentation.ScreenModel
import transactions.TransactionsAction
import transactions.TransactionsViewState
import java.util.function.Consumer

class PassengerConfirmOrderActivity :
    BaseBottomBarActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<*>>(),
    ConfirmOrderView {

    /**
     * The fragment is looked up on first access and the non-null cast fails if it is absent, so
     * this must not be read before setContentLayout adds it.
     */
    val mapFragment: TaxiMapFragment by lazyBinding {
        supportFragmentManager.findFragmentById(R.id.map_fragment)
                as TaxiMapFragment
    }

    override val backButton: NavigationButtonProperty by lazyBinding {
        BackButtonBinding(ClickableBinder(this, R.id.confirm_order_back_button), presenter)
    }

    override val infoCard: CardProperty by lazyBinding {
        InfoCardBinding(this, R.id.confirm_order_info_card)
    }

    override val firstAddressLine: TextProperty by lazyBinding {
        TextBinder<TextView>(this, R.id.confirm_order_first_address_line)
    }

    override val secondAddressLine: TextProperty by lazyBinding {
        TextBinder<TextView>(this, R.id.confirm_order_second_address_line)
    }

    override val pickupPin: PinProperty by lazyBinding {
        PinBinding(this, R.id.pickup_location_pin)
    }

    override val timeValue: TextProperty by lazyBinding {
        TextBinder<TextView>(this, R.id.confirm_order_time_value)
    }

    override val timeDimension: TextProperty by lazyBinding {
        TextBinder<TextView>(this, R.id.confirm_order_time_dimension)
    }

    override val pickupDetailsButton: ButtonProperty by lazyBinding {
        ButtonBinder<View>(this, R.id.confirm_order_pickup_details_button)
    }

    override val detailsButton: DetailsButtonProperty by lazyBinding {
        DetailsButtonBinding(this, R.id.confirm_order_details_button)
    }

    override val warningText: TextProperty by lazyBinding {
        TextBinder<TextView>(this, R.id.confirm_order_warning_text)
    }

    override val progressContainer: VisibilityProperty by lazyBinding {
        ViewHolderBinder<View>(this, R.id.order_creating_progress_container)
    }

    override val progressStatus: TextProperty by lazyBinding {
        TextBinder<TextView>(this, R.id.order_creating_progress_status)
    }

    override val progressCancelButton: ButtonProperty by lazyBinding {
        ButtonBinder<View>(this, R.id.order_creating_progress_cancel_button)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.passenger_confirm_order)
        applyTopInset {
            findViewById<View>(R.id.confirm_order_toolbar).apply {
                // Keeps the other paddings and replaces only the top one with the inset value,
                // which moves the toolbar content below the top system inset.
                setPadding(paddingLeft, it, paddingRight, paddingBottom)
            }
        }
        mapFragment.setLocationButton(findViewById<ImageView>(R.id.confirm_order_my_location))
        val estimationContent = findViewById<View>(R.id.confirm_order_estimation_content)
        // INVISIBLE rather than GONE keeps the estimation content's space in the layout, so
        // nothing shifts while the pin hides its content.
        findViewById<AnimatedPinView>(R.id.pickup_location_pin).setOnContentVisibilityListener { visible ->
            estimationContent.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * The flag lives on this activity instance, so a recreated activity plays the slide again. It
     * is set inside the pre-draw callback, not when the callback is registered.
     */
    private var animationPlayed = false
    override fun onResume() {
        super.onResume()
        val detailsButton = findViewById<View>(R.id.confirm_order_details_button)
        // Only a button that is already VISIBLE at resume is animated; a button that appears later
        // gets no slide until a later onResume.
        if (!animationPlayed && detailsButton.visibility == View.VISIBLE) {
            detailsButton.doOnPreDraw {
                // Slide the details button in once, on its first layout.
                animationPlayed = true
                // doOnPreDraw runs just before the next draw, when the height is known. The button
                // starts one full height below its place and animates back to offset 0.
                detailsButton.translationY = detailsButton.height.toFloat()
                detailsButton.animate().translationY(0f).start()
            }
        }
    }

    override fun setMapListener(listener: Consumer<MapState>?) {
        // The listener, null included, goes to the map fragment unchanged.
        mapFragment.setListener(listener)
    }

}
