/*
 * Content that forwards its captured modifier, provider and two sizes to SpacedContainer, ignoring
 * the flag word it is invoked with.
 */
package com.rallelix.widgetmodule.glance;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetBoxContent implements Function2 {
    public final androidx.glance.u modifier;
    public final androidx.glance.unit.h_2 provider;
    public final float firstSize;
    public final float secondSize;

    public WidgetBoxContent(androidx.glance.u modifier, androidx.glance.unit.h_2 provider, float f, float f2, int i) {
        this.modifier = modifier;
        this.provider = provider;
        this.firstSize = f;
        this.secondSize = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flag value passed on comes from h_2.J(3463), not from the caller's second argument.
        int changedFlags = androidx.compose.runtime.h_2.J(3463);
        WidgetComposablesKt.SpacedContainer(this.modifier, this.provider, this.firstSize, this.secondSize, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
