/*
 * Only one style exists, so the when in DividerDecoration has one branch.
 */
package divider

/** Where a [DividerDecoration] draws: DEFAULT is between rows (none after the last). */
enum class DividerStyle {
    DEFAULT
}
