/*
 * Builds a summary from a WeatherInfo$Available in two nested steps selected by variant. Variant 0
 * wraps a variant-1 copy of itself, carrying the same fields, in d_2.f and passes it to g_2.b with
 * a modifier derived from s.a. Any other variant first calls ForecastDay with info, title,
 * subtitle, color and headerSize. It then passes a variant-0 ForecastRowContent, the per-day list,
 * to k_2.b.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import android.content.Context;

import com.rallelix.widgetmodule.glance.WeatherInfo$Available;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WeatherSummaryContent implements Function3 {
    /**
     * Only 0 is singled out; every other value runs the ForecastDay-plus-row branch.
     */
    public final int variant;
    public final WeatherInfo$Available info;
    public final String title;
    public final String subtitle;
    public final androidx.glance.unit.h_2 color;
    /**
     * A float, unlike the long label and value sizes, and passed only to ForecastDay.
     */
    public final float headerSize;
    public final long labelSize;
    public final float boxSize;
    public final float boxPadding;
    public final long valueSize;
    public final Context context;

    public WeatherSummaryContent(WeatherInfo$Available info, String title, String subtitle,
            androidx.glance.unit.h_2 color, float headerSize, long labelSize, float boxSize, float boxPadding,
            long valueSize, Context context, int variant) {
        this.variant = variant;
        this.info = info;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.headerSize = headerSize;
        this.labelSize = labelSize;
        this.boxSize = boxSize;
        this.boxPadding = boxPadding;
        this.valueSize = valueSize;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        androidx.glance.s modifier = androidx.glance.s.a;
        switch (variant) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                com.th3rdwave.safeareacontext.g_2.b(
                        expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)),
                        0, 0,
                        androidx.compose.runtime.internal.d_2.f(247662508,
                                new WeatherSummaryContent(info, title, subtitle, color, headerSize, labelSize, boxSize,
                                        boxPadding, valueSize, context, 1),
                                composer),
                        composer, 3072, 6);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                // ForecastDay receives the fixed 10.0F and false next to headerSize. Title and
                // subtitle are used nowhere else.
                WidgetComposablesKt.ForecastDay(info, title, subtitle, color, 10.0F, false, headerSize, composer, 221184, 0);
                // ForecastRowContent's variant 0 is its days-list branch, which casts item to
                // WeatherInfo$Available. The declared type of info guarantees that cast succeeds.
                expo.modules.filesystem.fsops.k_2.b(
                        expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)),
                        1, 1,
                        androidx.compose.runtime.internal.d_2.f(2019541704,
                                new ForecastRowContent(info, color, labelSize, boxSize, boxPadding, valueSize, context, 0),
                                composer),
                        composer, 3072, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
