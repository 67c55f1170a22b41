/*
 * Lays out two rows in a column scope. The first row comes from HighLowRow, with the weighted
 * modifier from s.a. The second comes from DaySummaryRow, with a padded modifier. Each row carries
 * a DaySummarySemantics attached through androidx.glance.semantics.c_2.a: kind 0 on the first row
 * and kind 1 on the second. Each description object is read from K and replaced through h0 only
 * when h reports a change or the slot holds l_2.a. ConditionalSectionContent creates this class
 * with all six values.
 */
package com.rallelix.widgetmodule.glance;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TemperatureSummaryContent implements Function3 {
    public final Context context;
    public final WeatherInfo weatherInfo;
    public final androidx.glance.unit.a colorProvider;
    public final long textSize;
    public final int rowStyle;
    public final float iconSize;

    public TemperatureSummaryContent(Context context, WeatherInfo weatherInfo, androidx.glance.unit.a aVar, long j, int i, float f) {
        this.context = context;
        this.weatherInfo = weatherInfo;
        this.colorProvider = aVar;
        this.textSize = j;
        this.rowStyle = i;
        this.iconSize = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.glance.layout.s columnScope = (androidx.glance.layout.s) obj;
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj2;
        ((Integer) obj3).getClass();
        columnScope.getClass();
        androidx.glance.s modifier = androidx.glance.s.a;
        androidx.glance.u weighted = androidx.glance.layout.s.a(modifier);
        androidx.compose.runtime.i0 i0Var = (androidx.compose.runtime.i0) composable;
        final Context context = this.context;
        boolean h = i0Var.h(context);
        WeatherInfo weatherInfo = this.weatherInfo;
        // The non-short-circuit | makes both h calls run even when the first returns true.
        boolean changed = h | i0Var.h(weatherInfo);
        Object objK = i0Var.K();
        androidx.compose.runtime.e empty = androidx.compose.runtime.l_2.a;
        // semantics callbacks are remembered until the context or data change
        if (changed || objK == empty) {
            // Kind 0 gives the high/low description attached to the first row.
            objK = new DaySummarySemantics(context, weatherInfo, 0);
            i0Var.h0(objK);
        }
        long textSize = this.textSize;
        // The first row gets flags 2 and content keyed 567021753, built from weatherInfo,
        // colorProvider, textSize and context.
        expo.modules.filesystem.fsops.k_2.b(androidx.glance.semantics.c_2.a(weighted, (Function1) objK), 0, 1,
                androidx.compose.runtime.internal.d_2.f(567021753, new HighLowRow(weatherInfo, this.colorProvider, textSize, context), i0Var),
                i0Var, 3072, 2);
        // The second row starts again from the base modifier rather than the weighted one, with
        // x.J given 8.0F, 0.0F and 14.
        androidx.glance.u padded = dev.hyo.openiap.helpers.x.J(modifier, 8.0F, 0.0F, 14);
        // The second slot repeats its own h checks, so its description is rebuilt under the same
        // conditions as the first but independently of it.
        boolean changed2 = i0Var.h(context) | i0Var.h(weatherInfo);
        Object objK2 = i0Var.K();
        if (changed2 || objK2 == empty) {
            // Kind 1 gives the precipitation description for the second row.
            objK2 = new DaySummarySemantics(context, weatherInfo, 1);
            i0Var.h0(objK2);
        }
        // rowStyle and iconSize are used only here, passed on to DaySummaryRow.
        expo.modules.filesystem.fsops.k_2.b(androidx.glance.semantics.c_2.a(padded, (Function1) objK2), 2, 1,
                androidx.compose.runtime.internal.d_2.f(1488031650, new DaySummaryRow(weatherInfo, this.rowStyle, textSize, this.iconSize), i0Var),
                i0Var, 3072, 0);
        return Unit.INSTANCE;
    }
}
