/*
 * Lays out the whole forecast list. Variant 0 iterates the days of a WeatherInfo$Available, and
 * any other variant iterates the hours of a WeatherInfoExtHourly$Available. For each element it
 * builds a ForecastItemContent carrying the running index, the shared styling and the same
 * weatherInfo, with item variant 0 for days and 1 for hours. It wraps that in d_2.f and passes it
 * to k_2.b with a freshly derived modifier. The list's iteration order sets each index, and so
 * decides which entries get separators.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import android.content.Context;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WeatherInfo$Available;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ForecastListContent implements Function3 {
    public final int variant;
    /**
     * Cast in invoke according to variant. Passing the wrong subtype for the variant throws
     * ClassCastException.
     */
    public final WeatherInfo weatherInfo;
    public final androidx.glance.unit.h_2 color;
    public final Context context;
    public final long labelSize;
    public final float boxSize;
    public final float boxPadding;
    public final long valueSize;
    /**
     * Passed unchanged to every ForecastItemContent and not read in this class.
     */
    public final List values;
    public final String unitText;
    public final long highSize;
    public final long lowSize;
    public final int colorRes;
    public final float barWidth;
    public final long barSize;
    public final float barPadding;

    public ForecastListContent(WeatherInfo weatherInfo, androidx.glance.unit.h_2 color, Context context, long labelSize,
            float boxSize, float boxPadding, long valueSize, List values, String unitText, long highSize, long lowSize,
            int colorRes, float barWidth, long barSize, float barPadding, int variant) {
        this.variant = variant;
        this.weatherInfo = weatherInfo;
        this.color = color;
        this.context = context;
        this.labelSize = labelSize;
        this.boxSize = boxSize;
        this.boxPadding = boxPadding;
        this.valueSize = valueSize;
        this.values = values;
        this.unitText = unitText;
        this.highSize = highSize;
        this.lowSize = lowSize;
        this.colorRes = colorRes;
        this.barWidth = barWidth;
        this.barSize = barSize;
        this.barPadding = barPadding;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        // Shared starting modifier from which each element's own modifier chain is derived.
        androidx.glance.s modifier = androidx.glance.s.a;
        switch (variant) {
            case 0: {
                WeatherInfo$Available available = (WeatherInfo$Available) weatherInfo;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                // Uses an explicit iterator and counter instead of a for-each so that each
                // element's position can be handed to ForecastItemContent. An empty days list
                // produces no items and simply returns Unit.
                Iterator iterator = available.days.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // The negative-index check can only fire after int overflow, that is beyond
                    // 2,147,483,647 elements. It calls k_2.g0 and then throw null, which raises
                    // NullPointerException if g0 returns.
                    if (index < 0) {
                        expo.modules.filesystem.fsops.k_2.g0();
                        throw null;
                    }
                    Day day = (Day) next;
                    androidx.glance.u itemModifier = androidx.glance.layout.s.a(
                            expo.modules.kotlin.records.formatters.a.i(modifier));
                    // The final 0 selects ForecastItemContent's Day branch. It has to stay 0 here
                    // because the item is a Day and available is WeatherInfo$Available.
                    ForecastItemContent itemContent = new ForecastItemContent(index, color, context, day, labelSize,
                            boxSize, boxPadding, valueSize, values, unitText, available, highSize, lowSize, colorRes,
                            barWidth, barSize, barPadding, 0);
                    // Each element gets a new modifier chain and a new ForecastItemContent, so
                    // elements share only the captured fields.
                    expo.modules.filesystem.fsops.k_2.b(itemModifier, 1, 1,
                            androidx.compose.runtime.internal.d_2.f(1484941985, itemContent, composer), composer, 3072, 0);
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            }
            default: {
                WeatherInfoExtHourly$Available available = (WeatherInfoExtHourly$Available) weatherInfo;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                // Same loop over hours, with the same overflow guard and empty-list behaviour. The
                // item variant passed is 1, which selects ForecastItemContent's Hour branch.
                Iterator iterator = available.hours.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        expo.modules.filesystem.fsops.k_2.g0();
                        throw null;
                    }
                    Hour hour = (Hour) next;
                    expo.modules.filesystem.fsops.k_2.b(
                            androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(modifier)),
                            1, 1,
                            androidx.compose.runtime.internal.d_2.f(383484879,
                                    new ForecastItemContent(index, color, context, hour, labelSize, boxSize, boxPadding,
                                            valueSize, values, unitText, available, highSize, lowSize, colorRes,
                                            barWidth, barSize, barPadding, 1),
                                    composer),
                            composer, 3072, 0);
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
