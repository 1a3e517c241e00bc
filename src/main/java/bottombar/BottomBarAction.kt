package bottombar

import transactions.TransactionsAction

/** The child manager of a bottom-bar screen. */
interface BottomBarAction : TransactionsAction
