/*
 * Replays a WidgetComposablesKt.TextLine call as a two-argument function. It passes the stored
 * modifier, two ints, size, text and a nested c_2 content block, plus the m_2 from invoke.
 */
package com.rallelix.widgetmodule.glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedWidgetContent implements Function2 {
    public final androidx.glance.u modifier;
    public final int primaryValue;
    public final int secondaryValue;
    public final float size;
    public final String text;
    /**
     * Forwarded as is to TextLine; this class never invokes it itself.
     */
    public final androidx.compose.runtime.internal.c_2 content;
    public final int changed;
    public final int defaults;

    public ParameterizedWidgetContent(androidx.glance.u uVar, int i, int i2, float f, String str, androidx.compose.runtime.internal.c_2 c_2Var, int i3, int i4) {
        this.modifier = uVar;
        this.primaryValue = i;
        this.secondaryValue = i2;
        this.size = f;
        this.text = str;
        this.content = c_2Var;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).getClass();
        // changed is OR-ed with 1 before h_2.J, so 4 becomes 5, and defaults passes through
        // unchanged.
        WidgetComposablesKt.TextLine(this.modifier, this.primaryValue, this.secondaryValue, this.size, this.text, this.content, composable, androidx.compose.runtime.h_2.J(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
