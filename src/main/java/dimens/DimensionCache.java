/*
 * Holds static values shared by every row in the process. The private constructor prevents
 * instances.
 */
package dimens;

/** Dimensions read from resources once and kept for every later row. */
public final class DimensionCache {
    /** R.dimen.card_corner_radius in pixels; null until first read. */
    public static Float cardCornerRadius;

    private DimensionCache() {
    }
}
