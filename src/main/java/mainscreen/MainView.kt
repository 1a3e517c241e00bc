/*
 * Bindings of the main screen for its presenter. Each entry of the places list pairs a
 * status-styled button with the Place it offers. The view also exposes the order buttons, the info
 * card and a demo view, plus the side menu and a way to open an address. The map's controller is
 * reached only through withMap, never held as a property.
 */
package mainscreen

import mapview.MapController
import menu.SideMenuView
import model.ItemPair
import properties.ButtonProperty
import properties.ObservableList
import properties.StatusProperty
import properties.ViewProperty
import property.CardProperty
import java.util.function.Consumer

/** The main screen: the map, the places to go, the info card and the order buttons. */
interface MainView {
    val placesList: ObservableList<ItemPair<ButtonItemView, Place>>
    val chooseTimeButton: ButtonProperty
    val infoCard: CardProperty
    val walletButton: ButtonProperty
    val deliveryButton: ButtonProperty
    val setDropoffButton: ButtonProperty
    val demoView: ViewProperty

    fun sideMenuView(): SideMenuView

    /** Runs the consumer with the map's controller once the map is ready. */
    fun withMap(consumer: Consumer<MapController>)

    fun openUrl(url: String)

    /** A row of the places list: a button whose label is styled by status. */
    interface ButtonItemView {
        val button: StatusProperty
    }

    /** A place offered as a destination. */
    class Place(val title: String)
}
