/*
 * Describes the transactions screen for its presenter. Both lists hold untyped rows. The nested
 * state interfaces list what a bound row offers, and FilterChipState adds selection.
 */
package contract

import properties.ImageProperty
import properties.ObservableList
import properties.StatusProperty
import properties.TextProperty
import selection.Selectable

/**
 * The transactions screen: filter chips, a title, the transaction list (header and transaction
 * rows, by [TransactionItemType]) and the empty placeholder. List items are common.Pair rows.
 */
interface TransactionsContract {
    val filterItems: ObservableList<Any>
    val titleText: TextProperty
    val transactionItems: ObservableList<Any>
    val emptyPlaceholderText: TextProperty

    /** A filter chip: an optional icon and a text; the list tells it whether it is selected. */
    interface FilterChipState : Selectable {
        val icon: ImageProperty
        val text: TextProperty
    }

    /** A transaction row; the amount's colour follows its status. */
    interface TransactionState {
        val icon: ImageProperty
        val date: TextProperty
        val amount: StatusProperty
    }

    interface HeaderState {
        val title: TextProperty
    }

    /** The row types of the transaction list (the ordinal is the view type). */
    enum class TransactionItemType {
        /**
         * The order of these constants matters. Their ordinals are the view types that
         * TransactionDecorations compares, so reordering or inserting constants changes those
         * numbers.
         */
        Header,
        Transaction
    }
}
