/*
 * Stores every argument of WidgetComposablesKt.WindLabel so the call can be replayed as a
 * two-argument function. invoke casts the first argument to m_2, type-checks the second as an
 * Integer, and then calls WindLabel with the stored values.
 */
package com.rallelix.widgetmodule.glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailRowContent implements Function2 {
    public final String title;
    public final int iconId;
    public final androidx.glance.u modifier;
    public final float size;
    public final androidx.glance.unit.a colorProvider;
    public final int direction;
    public final String valueText;
    public final String unitText;
    /**
     * On every replay, changed is OR-ed with 1 and sent through h_2.J, while defaults is passed as
     * stored.
     */
    public final int changed;
    public final int defaults;

    public DetailRowContent(String str, int i, androidx.glance.u uVar, float f, androidx.glance.unit.a aVar, int i2, String str2, String str3, int i3, int i4) {
        this.title = str;
        this.iconId = i;
        this.modifier = uVar;
        this.size = f;
        this.colorProvider = aVar;
        this.direction = i2;
        this.valueText = str2;
        this.unitText = str3;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).getClass();
        // Stored values are passed in constructor order, with the m_2 argument placed between
        // unitText and the adjusted flags. For example, changed 6 becomes 7 before J.
        WidgetComposablesKt.WindLabel(this.title, this.iconId, this.modifier, this.size, this.colorProvider, this.direction, this.valueText, this.unitText, composable, androidx.compose.runtime.h_2.J(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
