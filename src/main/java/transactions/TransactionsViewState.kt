package transactions

import mvp.Actor

/** The actor type argument of the screens. */
interface TransactionsViewState : Actor<Any>
