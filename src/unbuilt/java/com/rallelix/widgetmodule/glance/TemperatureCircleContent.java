/*
 * Draws the circle drawable, tinted with circleTint, and the locale-formatted value, as a
 * two-argument function. Both kinds size the image to circleSize minus 2 and pass the tint as an
 * h_2 inside z and i_2. The text size is 0.4 of circleSize for kind 0 and 0.5 for any other kind.
 * Drawing happens only when N returns true for the Integer argument; otherwise Q is called.
 */
package com.rallelix.widgetmodule.glance;

import com.rallelix.widgetmodule.DrawableIds;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemperatureCircleContent implements Function2 {
    public final int kind;
    public final float circleSize;
    public final long circleTint;
    public final androidx.glance.unit.a textColor;
    public final int value;

    /**
     * Parameter order differs from field order: the third parameter is the value and the last is
     * the kind.
     */
    public TemperatureCircleContent(float f, long j, int i, androidx.glance.unit.a aVar, int i2) {
        this.kind = i2;
        this.circleSize = f;
        this.circleTint = j;
        this.value = i;
        this.textColor = aVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i3 = this.kind;
        float f = this.circleSize;
        long j = this.circleTint;
        int i4 = this.value;
        Unit unit = Unit.INSTANCE;
        switch (i3) {
            case 0: {
                // this variant expects a fixed color provider for the label
                androidx.glance.unit.h_2 fixedColor = (androidx.glance.unit.h_2) this.textColor;
                androidx.compose.runtime.m_2 m_2Var = (androidx.compose.runtime.m_2) obj;
                int intValue = (Integer) obj2;
                // z is false only when the two low bits equal 2. For example, 6 gives false and 5
                // gives true.
                boolean z = (intValue & 3) != 2;
                androidx.compose.runtime.i0 i0Var = (androidx.compose.runtime.i0) m_2Var;
                if (i0Var.N(intValue & 1, z)) {
                    androidx.glance.a image = new androidx.glance.a(DrawableIds.circle);
                    // The image modifier is 2 less than circleSize, so 40 gives 38.
                    _COROUTINE.a.b(image, null, expo.modules.kotlin.records.formatters.a.A(f - 2.0f), 0,
                            new androidx.glance.i_2(new androidx.glance.z(new androidx.glance.unit.h_2(j))), i0Var, 32816, 8);
                    String formatNumber = LocaleFormatter.formatNumber(i4);
                    // f is widened to double for the multiplication, so circleSize 40 gives about
                    // 16 before y converts it and toDensityScaled scales it.
                    long textSize = WidgetComposablesKt.toDensityScaled(
                            com.google.android.gms.common.wrappers.b.y(f * 0.4), i0Var);
                    org.maplibre.android.b.b(formatNumber, null,
                            new androidx.glance.text.g_2(fixedColor, new androidx.compose.ui.unit.o_2(textSize),
                                    new androidx.glance.text.b(500), null, 120),
                            1, i0Var, 3072, 2);
                } else {
                    i0Var.Q();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.m_2 m_2Var2 = (androidx.compose.runtime.m_2) obj;
                int intValue2 = (Integer) obj2;
                boolean z2 = (intValue2 & 3) != 2;
                androidx.compose.runtime.i0 i0Var2 = (androidx.compose.runtime.i0) m_2Var2;
                if (i0Var2.N(intValue2 & 1, z2)) {
                    androidx.glance.a image2 = new androidx.glance.a(DrawableIds.circle);
                    // Same image setup as kind 0: size circleSize minus 2 and the same tint
                    // wrapping.
                    _COROUTINE.a.b(image2, null, expo.modules.kotlin.records.formatters.a.A(f - 2.0f), 0,
                            new androidx.glance.i_2(new androidx.glance.z(new androidx.glance.unit.h_2(j))), i0Var2, 32816, 8);
                    String formatNumber2 = LocaleFormatter.formatNumber(i4);
                    long textSize2 = WidgetComposablesKt.toDensityScaled(
                            com.google.android.gms.common.wrappers.b.y(f * 0.5), i0Var2);
                    org.maplibre.android.b.b(formatNumber2, null,
                            new androidx.glance.text.g_2(this.textColor, new androidx.compose.ui.unit.o_2(textSize2),
                                    new androidx.glance.text.b(500), null, 120),
                            1, i0Var2, 3072, 2);
                } else {
                    i0Var2.Q();
                }
                return unit;
            }
        }
    }
}
