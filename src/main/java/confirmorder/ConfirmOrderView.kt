/*
 * Describes what a presenter drives on the order confirmation screen. It covers navigation, the
 * info card, the pickup address and pin, a time estimate split into a value and a unit, action
 * buttons, a warning, and a progress block that can be cancelled.
 */
package confirmorder

import map.MapState
import pin.PinProperty
import properties.ButtonProperty
import properties.TextProperty
import properties.VisibilityProperty
import property.CardProperty
import property.DetailsButtonProperty
import property.NavigationButtonProperty
import java.util.function.Consumer

/** The order confirmation: the pickup pin on the map, its address and time estimate, the order progress. */
interface ConfirmOrderView {
    val backButton: NavigationButtonProperty
    val infoCard: CardProperty
    val firstAddressLine: TextProperty
    val secondAddressLine: TextProperty
    val pickupPin: PinProperty
    val timeValue: TextProperty
    val timeDimension: TextProperty
    val pickupDetailsButton: ButtonProperty
    val detailsButton: DetailsButtonProperty
    val warningText: TextProperty
    val progressContainer: VisibilityProperty
    val progressStatus: TextProperty
    val progressCancelButton: ButtonProperty

    /**
     * Map state changes reach the listener set here. It is the only callback on this interface
     * that is not bound through a property.
     */
    fun setMapListener(listener: Consumer<MapState>?)
}
