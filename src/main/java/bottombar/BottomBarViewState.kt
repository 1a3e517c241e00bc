package bottombar

import transactions.TransactionsViewState

/** The actor of a bottom-bar screen. */
interface BottomBarViewState<T> : TransactionsViewState
