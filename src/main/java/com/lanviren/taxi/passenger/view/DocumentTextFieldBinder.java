/*
 * Binds the text input found by id under a document row's root view, adding nothing to
 * TextInputBinder.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;

import inputs.TextInputBinder;

/** The text field of a text document row. */
public final class DocumentTextFieldBinder extends TextInputBinder {
    public DocumentTextFieldBinder(View root, int id) {
        super(root, id);
    }
}
