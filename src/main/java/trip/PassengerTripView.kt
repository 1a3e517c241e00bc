/*
 * Exposes every part of the passenger trip screen as a property for its presenter to set: the side
 * menu, map events, the order progress and status with cancel and SOS, the status block's texts,
 * messages and background, and the sections of the info sheet. Each list property holds pairs of a
 * row view and a FilterItem.
 */
package trip

import common.Pair
import filter.FilterItem
import items.ButtonItem
import mapevents.MapEvent
import passengerui.SideMenu
import properties.ButtonProperty
import properties.ImageProperty
import properties.ItemsProperty
import properties.TextProperty
import properties.ValueProperty
import properties.ViewHolderProperty
import properties.ViewProperty
import java.util.function.Consumer

/**
 * The trip screen: the order's progress, the trip status over the map, and the trip info sheet with
 * the driver, tips, add-card, destination and operations.
 */
interface PassengerTripView {
    val sideMenu: SideMenu

    /** The status block; hiding it slides it out first. */
    val statusInfo: ViewProperty
    /**
     * The sections of the trip info sheet, each shown or hidden as a whole.
     */
    val tipsInfo: ViewProperty
    val driverInfo: ViewProperty
    val destinationInfo: ViewProperty

    /** The trip info sheet: shown collapsed (not hideable), or hidden. */
    val tripInfo: ViewProperty
    val addCardHolder: ViewProperty

    /**
     * The callback receives each MapEvent that the map reports.
     */
    fun setMapListener(callback: Consumer<MapEvent>)

    val sosButton: ButtonProperty
    val orderProgress: ViewHolderProperty
    val orderStatus: TextProperty
    val orderCancelButton: ButtonProperty

    /**
     * Each chip is a TipItem paired with a FilterItem.
     */
    val tipsChips: ItemsProperty<Pair<TipItem, FilterItem>>
    val tipsTitle: TextProperty
    val tipsSubtitle: TextProperty
    val changeTipsButton: ButtonProperty

    val addCardButton: ButtonProperty

    val destinationTitle: TextProperty
    val destinationSubtitle: TextProperty

    val driverName: TextProperty
    val driverAvatar: ImageProperty
    val driverRating: TextProperty
    val driverCarModel: TextProperty
    val driverCarColor: TextProperty
    val driverCarNumber: TextProperty
    val companyName: TextProperty
    val callButton: ButtonProperty
    val messageButton: ButtonProperty

    val statusTitle: TextProperty
    val statusSubtitle: TextProperty
    /**
     * The status messages appear as button rows, each paired with a FilterItem.
     */
    val statusMessages: ItemsProperty<Pair<ButtonItem, FilterItem>>

    /** The status background; its type also sets the colour of the status texts. */
    val statusBackground: ValueProperty<StatusType>

    /**
     * Rows of the operations list, each an OperationItem with a title and a hint.
     */
    val operationsList: ItemsProperty<Pair<OperationItem, FilterItem>>

    /** A row of the operations list. */
    interface OperationItem {
        val title: TextProperty
        val hint: TextProperty
    }

    /**
     * The values that statusBackground takes.
     */
    enum class StatusType { POSITIVE, INFO, NEGATIVE }

    /** A tip chip: its label, and its clicks and selected state. */
    interface TipItem {
        val tipTitle: TextProperty
        val tipAction: ViewProperty
    }
}
