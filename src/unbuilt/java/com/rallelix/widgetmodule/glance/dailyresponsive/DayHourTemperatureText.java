/*
 * Supplies, as a three-argument function, the text content for one Day's or Hour's probability
 * value, with variant choosing which type item is cast to. Both branches build the label text the
 * same way. They then pick a dimmed copy of baseColor or the colorRes color depending on a
 * threshold of 10. Next they assemble a g_2 style from that color, textSize and weight 400.
 * Finally they pass text, style and composer to b.b.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import android.content.Context;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DayHourTemperatureText implements Function3 {
    /**
     * Selects the branch in invoke: 0 treats item as a Day and any other value as an Hour. It must
     * match item's real type, or the cast throws ClassCastException.
     */
    public final int variant;
    public final Object item;
    public final androidx.glance.unit.h_2 baseColor;
    public final int colorRes;
    public final long textSize;

    public DayHourTemperatureText(Object item, androidx.glance.unit.h_2 baseColor, Context context, int colorRes,
            long textSize, int variant) {
        this.variant = variant;
        this.item = item;
        this.baseColor = baseColor;
        this.colorRes = colorRes;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        switch (variant) {
            case 0: {
                Day day = (Day) item;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int probability = day.probability;
                // For probability 7 the text is formatNumber(10) prefixed with "<" and then run
                // through formatPercent. For 42 it is just formatNumber(42), with no percent
                // formatting applied.
                String text = probability < 10
                        ? LocaleFormatter.formatPercent("<" + LocaleFormatter.formatNumber(10))
                        : LocaleFormatter.formatNumber(probability);
                // Values below 10 are shown dimmed
                androidx.glance.unit.a color;
                if (day.probability < 10) {
                    // Only values below the threshold use the 0.4 factor on baseColor.a. At
                    // exactly 10 and above, the color comes from colorRes through i_2 and
                    // baseColor is ignored.
                    long dimmed = androidx.compose.ui.graphics.t.b(baseColor.a, 0.4F);
                    color = new androidx.glance.unit.h_2(dimmed);
                } else {
                    color = new androidx.glance.unit.i_2(colorRes);
                }
                // The style is rebuilt on every invoke. Only its color depends on the threshold;
                // size, weight 400 and the trailing null and 120 arguments are the same in both
                // variants.
                androidx.glance.text.g_2 style = new androidx.glance.text.g_2(color,
                        new androidx.compose.ui.unit.o_2(textSize), new androidx.glance.text.b(400), null, 120);
                org.maplibre.android.b.b(text, androidx.glance.s.a, style, 1, composer, 3120, 0);
                return Unit.INSTANCE;
            }
            default: {
                // The Hour branch repeats the Day branch line for line, reading hour.probability.
                // Any change to the threshold, dim factor or style has to be made in both branches
                // to keep them consistent.
                Hour hour = (Hour) item;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int probability = hour.probability;
                String text = probability < 10
                        ? LocaleFormatter.formatPercent("<" + LocaleFormatter.formatNumber(10))
                        : LocaleFormatter.formatNumber(probability);
                androidx.glance.unit.a color;
                if (hour.probability < 10) {
                    long dimmed = androidx.compose.ui.graphics.t.b(baseColor.a, 0.4F);
                    color = new androidx.glance.unit.h_2(dimmed);
                } else {
                    color = new androidx.glance.unit.i_2(colorRes);
                }
                androidx.glance.text.g_2 style = new androidx.glance.text.g_2(color,
                        new androidx.compose.ui.unit.o_2(textSize), new androidx.glance.text.b(400), null, 120);
                org.maplibre.android.b.b(text, androidx.glance.s.a, style, 1, composer, 3120, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
