/*
 * Gives the default tip presenter the tip chips, each row pairing a chip view with its FilterItem,
 * and a cancel button.
 */
package defaulttip

import filter.FilterItem
import model.ItemPair
import properties.ButtonProperty
import properties.ObservableList
import properties.TextProperty
import properties.ViewProperty

/** The default tip: the tips to choose from, as chips, and the cancel button. */
interface DefaultTipView {
    val cancelButton: ButtonProperty
    val tipsList: ObservableList<ItemPair<TipItemView, FilterItem>>

    /** A tip chip: its label and the chip itself (selected, clicks). */
    interface TipItemView {
        val label: TextProperty
        val control: ViewProperty
    }
}
