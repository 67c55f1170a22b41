/*
 * Builds a section in a layout scope from up to two blocks, each passed to
 * expo.modules.filesystem.fsops.k_2.b. The first block, built from an f2 object with the text
 * size, weather data and color provider, is always emitted. The second, wrapping a
 * TemperatureSummaryContent, is emitted only when showTemperatures is true. Each block's lambda is
 * wrapped by androidx.compose.runtime.internal.d_2.f with its own integer key.
 */
package com.rallelix.widgetmodule.glance;

import android.content.Context;

import androidx.compose.material3.f2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ConditionalSectionContent implements Function3 {
    public final boolean showTemperatures;
    public final WeatherInfo weatherInfo;
    public final androidx.glance.unit.a colorProvider;
    public final long textSize;
    public final Context context;
    /**
     * Neither context nor rowStyle nor iconSize is used directly here; all three are forwarded to
     * TemperatureSummaryContent.
     */
    public final int rowStyle;
    public final float iconSize;

    public ConditionalSectionContent(boolean z, WeatherInfo weatherInfo, androidx.glance.unit.a aVar, long j, Context context, int i, float f) {
        this.showTemperatures = z;
        this.weatherInfo = weatherInfo;
        this.colorProvider = aVar;
        this.textSize = j;
        this.context = context;
        this.rowStyle = i;
        this.iconSize = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.glance.layout.i_2 scope = (androidx.glance.layout.i_2) obj;
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj2;
        ((Integer) obj3).getClass();
        scope.getClass();
        long textSize = this.textSize;
        WeatherInfo weatherInfo = this.weatherInfo;
        androidx.glance.unit.a colorProvider = this.colorProvider;
        // The f2 object gets 2 plus the same textSize, weatherInfo and colorProvider that the
        // temperature block later receives, so both blocks share one size and color.
        androidx.compose.runtime.internal.c_2 conditionContent = androidx.compose.runtime.internal.d_2.f(555783768,
                new f2(2, textSize, weatherInfo, colorProvider), composable);
        androidx.glance.s modifier = androidx.glance.s.a;
        // The first block uses the base modifier as is, with flags 3078.
        expo.modules.filesystem.fsops.k_2.b(modifier, 2, 1, conditionContent, composable, 3078, 0);
        androidx.compose.runtime.i0 i0Var = (androidx.compose.runtime.i0) composable;
        // Each branch calls X once with a different constant, and the p(false) after the if runs
        // on both paths. The X/p pairing therefore holds whatever the flag is.
        if (this.showTemperatures) {
            i0Var.X(649215989);
            // The temperature block's modifier is i_2.a applied to the base modifier, and its
            // flags are 3072 instead of 3078.
            expo.modules.filesystem.fsops.k_2.b(androidx.glance.layout.i_2.a(modifier), 2, 1,
                    androidx.compose.runtime.internal.d_2.f(-2111833187,
                            new TemperatureSummaryContent(this.context, weatherInfo, colorProvider, textSize, this.rowStyle, this.iconSize), i0Var),
                    i0Var, 3072, 0);
        } else {
            i0Var.X(643979686);
        }
        i0Var.p(false);
        return Unit.INSTANCE;
    }
}
