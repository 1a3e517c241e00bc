/*
 * The same type as common.Pair under another name; MainView's places list uses it.
 */
package model

typealias ItemPair<TView, TItem> = common.Pair<TView, TItem>
