/*
 * Keeps a row's expanded flag in step with its info container's visibility and its chevron's
 * rotation. A click flips the flag through setValue and then notifies the single observer. A
 * direct setValue call updates the views but notifies no one.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;

import java.util.function.Consumer;

import properties.BooleanProperty;

/**
 * The expand state of an expandable row: while expanded its info container shows and its chevron
 * points up. A click on the row toggles it and hands the new state to the bound consumer.
 */
public final class ExpandToggle implements BooleanProperty<Boolean> {
    private final View container;
    private final View chevron;
    private boolean expanded;
    private Consumer<Boolean> listener;

    public ExpandToggle(View container, View row, int chevronId) {
        this.container = container;
        this.chevron = row.findViewById(chevronId);
        // The listener reads the flag after setValue, so it gets the new state. For example, a
        // collapsed row becomes expanded and the listener receives true.
        row.setOnClickListener(v -> {
            setValue(!expanded);
            if (listener != null) listener.accept(expanded);
        });
        // The row starts collapsed, with the container GONE and the chevron at 0 degrees.
        setValue(false);
    }

    @Override
    public void setValue(Boolean value) {
        // Boolean.TRUE.equals maps null to collapsed rather than failing on unboxing.
        expanded = Boolean.TRUE.equals(value);
        container.setVisibility(expanded ? View.VISIBLE : View.GONE);
        chevron.setRotation(expanded ? 180f : 0f);
    }

    /** Shows or hides the chevron, the sign that the row expands. */
    @Override
    public void setVisible(boolean visible) {
        chevron.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void observe(Consumer<Boolean> changeListener) {
        listener = changeListener;
    }

    /**
     * bindEvents and observe write the same single slot, so the last call wins. A null callback
     * leaves clicks toggling the row without notifying anyone.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void bindEvents(Consumer callback) {
        observe(callback);
    }
}
