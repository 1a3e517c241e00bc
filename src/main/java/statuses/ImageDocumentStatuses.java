/*
 * Int constants standing in for an enum, with values() and ordinal() written out by hand.
 */
package statuses;

/** The statuses of an image document as ints: ordinal + 1 (0 stands for none). */
public final class ImageDocumentStatuses {
    /** No image yet: the camera shows. */
    public static final int EMPTY = 1;
    /** The image is on its way: the spinner shows. */
    public static final int LOADING = 2;
    /** The image shows. */
    public static final int LOADED = 3;

    private ImageDocumentStatuses() {
    }

    public static int[] values() {
        return new int[]{EMPTY, LOADING, LOADED};
    }

    public static int ordinal(int status) {
        // Turns a status back into its index. For example, LOADED (3) gives 2, and 0 (none) gives
        // -1.
        return status - 1;
    }
}
