/*
 * Builds the content of one hourly entry from an Hour, with the layout picked by kind. Both
 * branches format hour.time with LocaleFormatter.formatTime and pass it to b.b with a style of
 * font weight 400 and a size from z(12) run through toDensityScaled. Kind 0 stops there. Every
 * other kind also calls ResourceImage with the hour's symbol at 18f, then calls HourlyContainer
 * with the temperature text and z(16).
 */
package com.rallelix.widgetmodule.glance.hourly;

import android.content.Context;

import androidx.glance.s;
import androidx.glance.u;

import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import kotlin.Unit;

public final class HourTextLambda implements kotlin.jvm.functions.o_2 {
    public final int kind;
    public final Context context;
    public final Hour hour;
    public final androidx.glance.unit.h_2 dimensions;

    public HourTextLambda(Context context, Hour hour, androidx.glance.unit.h_2 dimensions, int kind) {
        this.kind = kind;
        this.context = context;
        this.hour = hour;
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // kind is set once in the constructor: 0 selects the time-only branch, and any other value
        // selects the time, image and temperature branch.
        switch (this.kind) {
            case 0:
                androidx.glance.layout.i_2 boxScope = (androidx.glance.layout.i_2) arg1;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) arg2;
                ((Integer) arg3).intValue();
                // getClass() throws NullPointerException for a null scope, so a missing scope
                // fails before any formatting.
                boxScope.getClass();
                String str = LocaleFormatter.formatTime(this.context, this.hour.time);
                // toDensityScaled takes the composer, so the text size is recomputed on each
                // invoke rather than held in a field.
                long pixels = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.z(12), composer);
                androidx.compose.ui.unit.o_2 o_22 = new androidx.compose.ui.unit.o_2(pixels);
                androidx.glance.text.b fontWeight = new androidx.glance.text.b(400);
                androidx.glance.unit.h_2 dimensions = this.dimensions;
                androidx.glance.text.g_2 style = new androidx.glance.text.g_2(dimensions, o_22, fontWeight, null, 120);

                org.maplibre.android.b.b(str, s.a, style, 1, composer, 3120, 0);
                return Unit.INSTANCE;
            default:
                androidx.glance.layout.i_2 boxScope2 = (androidx.glance.layout.i_2) arg1;
                androidx.compose.runtime.m_2 composer2 = (androidx.compose.runtime.m_2) arg2;
                ((Integer) arg3).intValue();
                boxScope2.getClass();
                String str2 = LocaleFormatter.formatTime(this.context, this.hour.time);
                long pixels2 = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.z(12), composer2);
                androidx.compose.ui.unit.o_2 o_23 = new androidx.compose.ui.unit.o_2(pixels2);
                androidx.glance.text.b fontWeight2 = new androidx.glance.text.b(400);
                androidx.glance.unit.h_2 dimensions2 = this.dimensions;
                androidx.glance.text.g_2 style2 = new androidx.glance.text.g_2(dimensions2, o_23, fontWeight2, null, 120);
                s modifier2 = s.a;

                org.maplibre.android.b.b(str2, modifier2, style2, 1, composer2, 3120, 0);
                // i_2.a derives a u from s.a for the image; the container gets its own i_2.a
                // result, wrapped by k.
                u composableModifier = androidx.glance.layout.i_2.a(modifier2);
                WidgetComposablesKt.ResourceImage(this.hour.symbol, this.hour.symbolDescription, composableModifier, 18.0f, composer2, 3072);

                // a.l takes a single space and hour.temperature, and its String result becomes the
                // container's name argument.
                String str3 = androidx.compose.ui.input.key.a.l(" ", this.hour.temperature);
                long d = com.google.android.gms.common.wrappers.b.z(16);

                // dimensions2 is an h_2 while HourlyContainer declares androidx.glance.unit.a, so
                // h_2 must be assignable to a for this call to compile.
                HourlyComposables.HourlyContainer(str3, expo.modules.kotlin.records.formatters.a.k(androidx.glance.layout.i_2.a(modifier2)), d, dimensions2, composer2, 27648);
                return Unit.INSTANCE;
        }
    }
}
