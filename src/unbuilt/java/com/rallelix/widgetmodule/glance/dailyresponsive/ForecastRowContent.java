/*
 * Supplies a row of per-day or per-hour columns and the content of each column, selected by
 * variant. Variant 0 walks the days of a WeatherInfo$Available and nests a variant-1 instance for
 * each Day. Variant 2 walks the hours of a WeatherInfoExtHourly$Available and nests a variant-3
 * instance for each Hour. Variants 1 and 3 produce one column: a date or hour label, a
 * boxSize-sized box holding the symbol content, and the summary in DailyContainer or
 * HourlyContainer. The three constructors differ in which variant they fix and in how item is
 * typed.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import android.content.Context;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WeatherInfo$Available;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.daily.DailyComposables;
import com.rallelix.widgetmodule.glance.daily.DescriptionSemantics;
import com.rallelix.widgetmodule.glance.hourly.HourlyComposables;
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourlySymbolContent;
import com.rallelix.widgetmodule.util.LocaleFormatter;
import com.google.firebase.crashlytics.internal.model.b2;

import dev.hyo.openiap.helpers.x;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ForecastRowContent implements Function3 {
    /**
     * 0 and 2 are the list variants, and 1 and 3 the single-item ones. Any value other than 0, 1
     * or 2 falls into the Hour column branch.
     */
    public final int variant;
    public final Context context;
    /**
     * Holds a WeatherInfo$Available, Day, WeatherInfoExtHourly$Available or Hour depending on
     * variant. invoke casts it without any check.
     */
    public final Object item;
    public final androidx.glance.unit.h_2 color;
    public final long labelSize;
    public final float boxSize;
    public final float boxPadding;
    public final long valueSize;

    /**
     * Fixes variant 3, the single-Hour column, used by the variant-2 loop.
     */
    public ForecastRowContent(Context context, Hour hour, androidx.glance.unit.h_2 color, long labelSize, float boxSize,
            float boxPadding, long valueSize) {
        this.variant = 3;
        this.context = context;
        this.item = hour;
        this.color = color;
        this.labelSize = labelSize;
        this.boxSize = boxSize;
        this.boxPadding = boxPadding;
        this.valueSize = valueSize;
    }

    /**
     * Fixes variant 2, the hourly list.
     */
    public ForecastRowContent(WeatherInfoExtHourly$Available available, Context context, androidx.glance.unit.h_2 color,
            long labelSize, float boxSize, float boxPadding, long valueSize) {
        this.variant = 2;
        this.item = available;
        this.context = context;
        this.color = color;
        this.labelSize = labelSize;
        this.boxSize = boxSize;
        this.boxPadding = boxPadding;
        this.valueSize = valueSize;
    }

    /**
     * General constructor used for variants 0 and 1. The caller must pair item's type with the
     * variant it passes.
     */
    public ForecastRowContent(Object item, androidx.glance.unit.h_2 color, long labelSize, float boxSize,
            float boxPadding, long valueSize, Context context, int variant) {
        this.variant = variant;
        this.item = item;
        this.color = color;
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
                WeatherInfo$Available available = (WeatherInfo$Available) item;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                // An empty days list produces no columns. Each Day gets its own variant-1
                // instance, created on every invoke.
                for (Day day : (List<Day>) available.days) {
                    androidx.glance.u columnModifier = androidx.glance.layout.s.a(
                            expo.modules.kotlin.records.formatters.a.i(modifier));
                    com.th3rdwave.safeareacontext.g_2.b(columnModifier, 0, 1,
                            androidx.compose.runtime.internal.d_2.f(666202285,
                                    new ForecastRowContent(day, color, labelSize, boxSize, boxPadding, valueSize,
                                            context, 1),
                                    composer),
                            composer, 3072, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Day day = (Day) item;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                // The day label is formatted from day.date alone, while the hour label in the last
                // branch also needs the context.
                String dateText = LocaleFormatter.formatDayLabel(day.date);
                i0 composerImpl = (i0) composer;
                // A new DescriptionSemantics(day, 2) is created and stored through h0 only when
                // h(day) returns true or K() returns l_2.a. Otherwise the object returned by K()
                // is reused.
                boolean dayChanged = composerImpl.h(day);
                Object semantics = composerImpl.K();
                if (dayChanged || semantics == androidx.compose.runtime.l_2.a) {
                    semantics = new DescriptionSemantics(day, 2);
                    composerImpl.h0(semantics);
                }
                // The semantics object is attached only to the date label; the hourly column's
                // label gets the plain modifier.
                androidx.glance.u labelModifier = androidx.glance.semantics.c_2.a(modifier, (Function1) semantics);
                androidx.compose.ui.unit.o_2 fontSize = new androidx.compose.ui.unit.o_2(labelSize);
                androidx.glance.text.b fontWeight = new androidx.glance.text.b(400);
                org.maplibre.android.b.b(dateText, labelModifier,
                        new androidx.glance.text.g_2(color, fontSize, fontWeight, null, 120), 1, composerImpl, 3072, 0);
                // The same boxSize goes into both the symbol box modifier and the summary
                // container's modifier. boxPadding is the second float given to x.I, after 0.0F.
                androidx.glance.u boxModifier = x.I(expo.modules.kotlin.records.formatters.a.E(
                        androidx.glance.layout.i_2.a(modifier), boxSize), 0.0F, boxPadding, 1);
                androidx.compose.runtime.internal.c_2 symbolContent = androidx.compose.runtime.internal.d_2.f(-76061681,
                        new ForecastSymbolContent(0, context, day), composerImpl);
                b2.a(boxModifier, androidx.glance.layout.c_2.d, symbolContent, composerImpl, 384, 0);
                DailyComposables.DailyContainer(androidx.compose.ui.input.key.a.l(" ", day.summary),
                        expo.modules.kotlin.records.formatters.a.E(androidx.glance.layout.i_2.a(modifier), boxSize),
                        valueSize, color, composerImpl, 24576);
                return Unit.INSTANCE;
            }
            case 2: {
                WeatherInfoExtHourly$Available available = (WeatherInfoExtHourly$Available) item;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                // Mirrors variant 0 for hours, nesting instances made by the Hour constructor that
                // fixes variant 3.
                for (Hour hour : (List<Hour>) available.hours) {
                    androidx.glance.u columnModifier = androidx.glance.layout.s.a(
                            expo.modules.kotlin.records.formatters.a.i(modifier));
                    com.th3rdwave.safeareacontext.g_2.b(columnModifier, 0, 1,
                            androidx.compose.runtime.internal.d_2.f(650439193,
                                    new ForecastRowContent(context, hour, color, labelSize, boxSize, boxPadding,
                                            valueSize),
                                    composer),
                            composer, 3072, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Hour hour = (Hour) item;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                // Unlike formatDayLabel, formatHourLabel takes the context along with hour.time.
                String timeText = LocaleFormatter.formatHourLabel(context, hour.time);
                androidx.compose.ui.unit.o_2 fontSize = new androidx.compose.ui.unit.o_2(labelSize);
                androidx.glance.text.b fontWeight = new androidx.glance.text.b(400);
                androidx.glance.text.g_2 style = new androidx.glance.text.g_2(color, fontSize, fontWeight, null, 120);
                // The hour label passes the plain modifier with flags 3120, where the day label
                // passes its semantics modifier with 3072.
                org.maplibre.android.b.b(timeText, modifier, style, 1, composer, 3120, 0);
                androidx.glance.u boxModifier = x.I(expo.modules.kotlin.records.formatters.a.E(
                        androidx.glance.layout.i_2.a(modifier), boxSize), 0.0F, boxPadding, 1);
                androidx.compose.runtime.internal.c_2 symbolContent = androidx.compose.runtime.internal.d_2.f(
                        -1749394309, new HourlySymbolContent(1, context, hour), composer);
                b2.a(boxModifier, androidx.glance.layout.c_2.d, symbolContent, composer, 384, 0);
                HourlyComposables.HourlyContainer(androidx.compose.ui.input.key.a.l(" ", hour.summary),
                        expo.modules.kotlin.records.formatters.a.E(androidx.glance.layout.i_2.a(modifier), boxSize),
                        valueSize, color, composer, 24576);
                return Unit.INSTANCE;
            }
        }
    }
}
