/*
 * A single-value enum, so every action row shares one type.
 */
package action

/** The row type of the wallet's action list, which has one. */
enum class ActionItemType {
    ACTION_ITEM
}
