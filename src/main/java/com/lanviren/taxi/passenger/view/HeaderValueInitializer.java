/*
 * A no-argument factory callable from Kotlin: each invoke returns a new, empty ValueBinder. With
 * the constructor private, INSTANCE is the only factory.
 */
package com.lanviren.taxi.passenger.view;

import binders.ValueBinder;
import kotlin.jvm.functions.Function0;

/** Makes the documents screen's header value. */
public final class HeaderValueInitializer implements Function0<ValueBinder<Object>> {
    public static final HeaderValueInitializer INSTANCE = new HeaderValueInitializer();

    private HeaderValueInitializer() {
    }

    @Override
    public ValueBinder<Object> invoke() {
        return new ValueBinder<>();
    }
}
