package common

import java.util.function.Consumer

/**
 * One row of a list: the item it shows and the binder that drives the row's view. An enum item's
 * ordinal is the row's view type.
 */
open class Pair<TView, TItem>(@JvmField val item: TItem, @JvmField val binder: Consumer<TView>)
