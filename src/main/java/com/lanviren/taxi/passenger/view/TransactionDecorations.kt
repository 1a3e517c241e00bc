package com.lanviren.taxi.passenger.view

import androidx.recyclerview.widget.RecyclerView
import contract.TransactionsContract.TransactionItemType

/** Where the transaction list draws its divider lines. */
object TransactionDecorations {
    /** Between two transaction rows (none next to a header, none after the last row). */
    @JvmField
    val divider: (RecyclerView, Int) -> Boolean = { parent, position ->
        val adapter = parent.adapter
        val transaction = TransactionItemType.Transaction.ordinal
        adapter != null && position + 1 < adapter.itemCount &&
            adapter.getItemViewType(position) == transaction && adapter.getItemViewType(position + 1) == transaction
    }
}
