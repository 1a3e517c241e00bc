package item

/** A row of the wallet list; the "new wallet" card has nothing to bind. */
interface NewWalletItemView
