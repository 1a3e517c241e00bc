/*
 * Wraps an EditText and passes text changes to changeListener unless they come from setValue. Both
 * constructors install the watcher after the superclass has found the view. The settingValue flag
 * marks text set by the program while setText runs.
 */
package widgets;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.function.Consumer;

import binders.TextBinder;
import controls.EditControl;
import properties.EditTextProperty;

/**
 * Binds an EditText: text the user types reaches the change listener; a value set through
 * setValue does not.
 */
public class EditTextBinder extends TextBinder<EditText> implements EditTextProperty, EditControl {
    public Consumer<String> changeListener;
    /**
     * True only while setValue runs setText, which calls the watcher at once.
     */
    private boolean settingValue;

    public EditTextBinder(Activity activity, int id) {
        super(activity, id);
        watch();
    }

    public EditTextBinder(View root, int id) {
        super(root, id);
        watch();
    }

    private void watch() {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, setValue("10") reaches no listener; type("10") reaches it once with
                // "10", and a user typing "1" then "0" reaches it twice, with "1" and then "10".
                if (!settingValue && changeListener != null) {
                    changeListener.accept(s.toString());
                }
            }
        });
    }

    @Override
    public void setValue(String value) {
        settingValue = true;
        try {
            view.setText(value);
        } finally {
            // Cleared in finally, so a failing setText does not leave later typing silenced.
            settingValue = false;
        }
    }

    /** Puts text in as typing does: the change listener gets it. */
    public void type(String text) {
        // No flag is set here, so the watcher passes the text on.
        view.setText(text);
    }

    @Override
    public void setChangeListener(Consumer<String> consumer) {
        changeListener = consumer;
    }

    @Override
    public boolean requestFocus() {
        return view.requestFocus();
    }
}
