package transactions

import mvp.ChildManager

/** The child-manager type argument of the screens. */
interface TransactionsAction : ChildManager
