/*
 * The wallet screen's title and two observable lists: wallet rows typed by WalletItemType, and
 * action rows typed by ActionItemType, with each row paired with its type.
 */
package wallet

import action.ActionItemType
import common.Pair
import item.NewWalletItemView
import properties.ButtonProperty
import properties.ImageProperty
import properties.ObservableList
import properties.TextProperty

/** The wallet screen: a title, the wallet cards and the actions below them. */
interface WalletView {
    val walletTitle: TextProperty

    /** Wallet cards; a [WalletItemType.WALLET_ITEM] row is a [WalletItemView]. */
    val walletList: ObservableList<Pair<NewWalletItemView, WalletItemType>>

    val actionList: ObservableList<Pair<ActionItemView, ActionItemType>>

    /** A wallet card: merchant, status, balance and its three buttons. */
    interface WalletItemView : NewWalletItemView {
        // A card's merchant, balance and buttons for its own wallet. status() gives the status
        // text and statusIcon its icon.
        val merchantText: TextProperty
        val statusIcon: ImageProperty
        val balanceText: TextProperty
        val topUpButton: ButtonProperty
        val transferButton: ButtonProperty
        val shareButton: ButtonProperty

        fun status(): TextProperty
    }

    interface ActionItemView {
        val actionIcon: ImageProperty
        val mainText: TextProperty
        val secondaryText: TextProperty
    }

    /** The row types of the wallet list (the ordinal is the view type). */
    enum class WalletItemType {
        /**
         * WALLET_ITEM is view type 0 and NEW_WALLET_ITEM is view type 1, so reordering the entries
         * changes the view types.
         */
        WALLET_ITEM,
        NEW_WALLET_ITEM
    }
}
