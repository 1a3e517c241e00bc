/*
 * Wraps the CompoundButton listener so the bound callback gets only the new checked state, as a
 * Boolean; a null callback removes the listener.
 */
package binders;

import android.app.Activity;
import android.widget.CompoundButton;

import java.util.function.Consumer;

import properties.SwitchProperty;

/** Binds a switch: its checked state, and each change by the user handed on as a Boolean. */
public class SwitchBinder extends ViewBinder<CompoundButton> implements SwitchProperty {
    public SwitchBinder(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setChecked(boolean checked) {
        // CompoundButton calls its change listener on every change of state, so a setChecked that
        // changes the state reaches the callback too.
        view.setChecked(checked);
    }

    @Override
    public void bindEvents(Consumer callback) {
        view.setOnCheckedChangeListener(callback == null ? null : (button, checked) -> callback.accept(checked));
    }
}
