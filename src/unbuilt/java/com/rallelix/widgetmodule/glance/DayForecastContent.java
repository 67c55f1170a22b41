/*
 * Draws one row from the first day of a DailyForecast: its maximum temperature, a "/" separator,
 * then its minimum temperature. It works as a three-argument function that takes a row scope, a
 * composer and a change mask. The three text calls run in that fixed order. The maximum uses
 * colorProvider at full strength and weight 500. The slash and the minimum use a dimmed colour and
 * weight 400.
 */
package com.rallelix.widgetmodule.glance;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DayForecastContent implements Function3 {
    /**
     * Only item 0 of getItems() is read, for both temperatures, so the list must hold at least one
     * entry before invoke runs.
     */
    public final DailyForecast info;
    public final androidx.glance.unit.a colorProvider;
    /**
     * One size value is wrapped into a new o_2 for each of the three pieces, so all three share
     * the same font size.
     */
    public final long textSize;
    public final Context context;

    public DayForecastContent(DailyForecast forecast, androidx.glance.unit.a colorProvider, long textSize, Context context) {
        this.info = forecast;
        this.colorProvider = colorProvider;
        this.textSize = textSize;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        androidx.glance.layout.s rowScope = (androidx.glance.layout.s) scope;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        // getClass() is only a null check: a null scope throws NullPointerException here, and the
        // scope is not used after this.
        rowScope.getClass();
        DailyForecast forecast = this.info;
        // The maximum is the only piece drawn with the undimmed colorProvider and weight 500.
        String str = ((Day) forecast.getItems().get(0)).tempMaxFormatted;
        long fontSize = this.textSize;
        org.maplibre.android.b.b(str, null, new androidx.glance.text.g_2(this.colorProvider, new androidx.compose.ui.unit.o_2(fontSize), new androidx.glance.text.b(500), null, 120), 1, composer, 3072, 2);
        // Only the slash gets a modifier, built from androidx.glance.s.a with 2.0f; both
        // temperatures pass null instead.
        androidx.glance.u separator = dev.hyo.openiap.helpers.x.I(androidx.glance.s.a, 2.0f, 0.0f, 2);
        Context context = this.context;
        // Separator and minimum temperature are drawn at 70% opacity.
        long dimmed = androidx.compose.ui.graphics.t.b(this.colorProvider.a(context), 0.7f);
        androidx.glance.unit.h_2 dimmedProvider = new androidx.glance.unit.h_2(dimmed);
        androidx.compose.ui.unit.o_2 fontSizeSp = new androidx.compose.ui.unit.o_2(fontSize);
        androidx.glance.text.b weight400 = new androidx.glance.text.b(400);
        org.maplibre.android.b.b("/", separator, new androidx.glance.text.g_2(dimmedProvider, fontSizeSp, weight400, null, 120), 1, composer, 3078, 0);
        String minText = ((Day) forecast.getItems().get(0)).tempMinFormatted;
        // The dimmed colour is resolved again from colorProvider and context for the minimum
        // rather than reusing dimmed, with the same 0.7f factor.
        long dimmed1 = androidx.compose.ui.graphics.t.b(this.colorProvider.a(context), 0.7f);
        androidx.glance.unit.h_2 dimmedProvider1 = new androidx.glance.unit.h_2(dimmed1);
        androidx.compose.ui.unit.o_2 fontSizeSp2 = new androidx.compose.ui.unit.o_2(fontSize);
        androidx.glance.text.b weight400b = new androidx.glance.text.b(400);
        org.maplibre.android.b.b(minText, null, new androidx.glance.text.g_2(dimmedProvider1, fontSizeSp2, weight400b, null, 120), 1, composer, 3072, 2);
        return Unit.INSTANCE;
    }
}
