/*
 * Records the last setVisible call in a public field; it starts hidden.
 */
package stubs;

import properties.ProgressProperty;

/** A progress property kept in memory, bound to no view. */
public class ProgressPropertyImpl implements ProgressProperty {
    public boolean visible;

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
