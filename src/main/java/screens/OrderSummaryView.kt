/*
 * The bindings an order summary presenter drives: the pickup and destination entries with a stop
 * counter, the payment type views, action buttons, and the services list. Each services row pairs
 * a ServiceItem binder with the ServiceType it shows. setMapListener passes a listener through to
 * the map's events, and null removes it.
 */
package screens

import common.Pair
import mapevents.MapEvent
import properties.Presenter
import properties.BackPresenter
import properties.ImageProperty
import properties.ObservableList
import properties.StatusProperty
import properties.TextProperty
import properties.ValueProperty
import properties.ViewProperty
import properties.VisibleProperty
import java.util.function.Consumer

/** The order summary: the route, the services to choose from, the payment type and the options. */
interface OrderSummaryView {
    val pickupPresenter: Presenter
    val setDestinationPresenter: ViewProperty
    val destinationPresenter: Presenter

    /** The number of stops on the way to the destination. */
    val destinationMultipoints: ValueProperty<Int>
    val backButtonPresenter: BackPresenter
    val paymentTypeHint: StatusProperty
    val paymentTypeText: TextProperty
    val paymentTypeImage: ImageProperty
    val paymentTypeButton: ViewProperty
    val setPickupButton: ViewProperty
    val addStopButton: ViewProperty
    /**
     * Each row pairs the binder that draws it with its ServiceType, whose id and name travel
     * alongside the row.
     */
    val servicesList: ObservableList<Pair<ServiceItem, ServiceType>>
    val optionsPresenter: ViewProperty
    val transactionFeeHint: TextProperty

    fun setMapListener(listener: Consumer<MapEvent>?)

    /** A row of the services list; its binder shows the row as selected or not. */
    interface ServiceItem {
        val nameView: TextProperty
        val costView: TextProperty
        val progressHolder: VisibleProperty
        val iconView: ImageProperty
        val discountView: TextProperty

        // The binder whose visibility stands for the row being shown as selected.
        fun getBinder(): VisibleProperty
    }

    /** A service (class of car) to order. */
    class ServiceType(val id: String, val name: String)
}
