/*
 * Adds setStatus to a text. The status is one of five enum constants, and the view picks the look
 * for each.
 */
package properties;

/** A text whose look (colour or style) follows a status. */
public interface StatusProperty extends TextProperty {
    void setStatus(Status status);

    enum Status {
        DEFAULT,
        CHANGE_REQUEST,
        EXPIRED,
        Highlighted,
        Faded
    }
}
