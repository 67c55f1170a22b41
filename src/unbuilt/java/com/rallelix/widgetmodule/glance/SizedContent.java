/*
 * Replays WidgetComposablesKt.ResourceImage as a two-argument function, using a stored image id,
 * label id, modifier and size plus the m_2 from invoke.
 */
package com.rallelix.widgetmodule.glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContent implements Function2 {
    public final int imageId;
    public final int labelId;
    public final androidx.glance.u modifier;
    public final float size;
    public final int changed;

    public SizedContent(int i, int i2, androidx.glance.u uVar, float f, int i3) {
        this.imageId = i;
        this.labelId = i2;
        this.modifier = uVar;
        this.size = f;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).getClass();
        // changed is OR-ed with 1 before h_2.J, so 0 becomes 1 and 3 stays 3.
        WidgetComposablesKt.ResourceImage(this.imageId, this.labelId, this.modifier, this.size, composable, androidx.compose.runtime.h_2.J(this.changed | 1));
        return Unit.INSTANCE;
    }
}
