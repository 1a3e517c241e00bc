/*
 * BaseListAdapter turns these ordinals into view types: IMAGE is 0 and TEXT is 1.
 */
package model

/** The kind of a document row; its ordinal is the row's view type. */
enum class DocumentType {
    IMAGE,
    TEXT
}
