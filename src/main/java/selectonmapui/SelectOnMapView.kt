/*
 * Every part of the screen is reached through a method: the confirm and back buttons, the info
 * card, two address lines, and a MapController that moves the camera. setMapDataConsumer receives
 * each stopped point.
 */
package selectonmapui

import mapview.MapController
import maps.MapData
import properties.TextProperty
import viewcontract.BackButton
import viewcontract.ConfirmButton
import viewcontract.InfoCard
import java.util.function.Consumer

/** A point chosen on the map: the pin, the address under it, and the confirm button. */
interface SelectOnMapView {
    fun confirmButton(): ConfirmButton
    fun mapController(): MapController
    fun firstAddressLine(): TextProperty
    fun secondAddressLine(): TextProperty
    fun backButton(): BackButton
    fun infoCard(): InfoCard

    /** The consumer gets the point under the pin each time the map stops. */
    fun setMapDataConsumer(consumer: Consumer<MapData>)
}
