package actions

import transactions.TransactionsAction

/** The child manager of the region picker. */
interface RegionPickerAction : TransactionsAction
