package presentation

import transactions.TransactionsAction

/** The child manager of the identity code screen. */
interface IdentityCodeAction : TransactionsAction
