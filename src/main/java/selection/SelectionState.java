/*
 * A mutable holder for one selected flag, which is false until set.
 */
package selection;

public final class SelectionState {
    public boolean selected;
}
