/*
 * Draws one daily weather card through a composer, picking the card by mode and width; all inputs
 * are fixed in final fields when the object is built, and invoke only reads them. invoke casts its
 * two arguments to a composer and an int flag, uses the flag's low two bits to decide whether
 * composerImpl.N allows drawing, and otherwise calls only Q. When drawing, a width test picks a
 * compact card without title and subtitle or a full card with them. Every path returns
 * Unit.INSTANCE.
 */
package com.rallelix.widgetmodule.glance.daily;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.WeatherInfo$Available;
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Chooses a small or full daily card from widthRaw. Mode 0 uses the cards in DailyComposables, and
 * any other mode uses the DailyResponsiveComposables items.
 */
public final class DailyItemLambda implements Function2 {
    /**
     * Read once per invoke; the switch has only case 0 and default, so no mode value is rejected.
     */
    public final int mode;
    /**
     * Passed to h_2.b in mode 0 and to h_2.c in other modes, so the two modes test width by
     * different calls.
     */
    public final long widthRaw;
    public final WeatherInfo$Available weatherInfo;
    public final String cityName;
    public final String locale;
    public final androidx.glance.appwidget.action.g_2 actionParams;
    public final androidx.glance.unit.h_2 dimens;
    public final String footer;
    public final String title;
    public final String subtitle;

    /**
     * The parameter order differs from the field order: mode comes last here, after subtitle.
     */
    public DailyItemLambda(long widthRaw, WeatherInfo$Available weatherInfo, String cityName, String locale,
            androidx.glance.appwidget.action.g_2 actionParams, androidx.glance.unit.h_2 dimens, String footer,
            String title, String subtitle, int mode) {
        this.mode = mode;
        this.widthRaw = widthRaw;
        this.weatherInfo = weatherInfo;
        this.cityName = cityName;
        this.locale = locale;
        this.actionParams = actionParams;
        this.dimens = dimens;
        this.footer = footer;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        long widthRaw = this.widthRaw;
        switch (mode) {
            case 0:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Same two-bit test as the other branch: false only for a low-bit value of
                    // exactly 2.
                    boolean shouldRender = (changed & 3) != 2;
                    // Only the lowest bit goes to N. For example, changed = 3 gives forceBit 1 and
                    // shouldRender true, while changed = 2 gives forceBit 0 and shouldRender
                    // false.
                    int forceBit = 1 & changed;
                    i0 composerImpl = (i0) composer;
                    if (composerImpl.N(forceBit, shouldRender)) {
                        // The result of b against SMALL_SIZE alone chooses the card. When it is
                        // false, the full card is drawn with title and subtitle.
                        boolean isSmall = androidx.compose.ui.unit.h_2.b(widthRaw, DailyGlanceWidget.getSMALL_SIZE());
                        WeatherInfo$Available weatherInfo = this.weatherInfo;
                        String cityName = this.cityName;
                        String locale = this.locale;
                        androidx.glance.appwidget.action.g_2 actionParams = this.actionParams;
                        androidx.glance.unit.h_2 dimens = this.dimens;
                        String footer = this.footer;
                        if (isSmall) {
                            // Each branch opens with its own X number and closes with p(false).
                            // Keep that pair intact in both branches.
                            composerImpl.X(1806786755);
                            DailyComposables.DailyCompactCard(weatherInfo, cityName, locale, actionParams, dimens, footer,
                                    composerImpl, 0);
                            composerImpl.p(false);
                        } else {
                            composerImpl.X(1806796708);
                            // title and subtitle are read only on this path. The compact call
                            // never receives them.
                            DailyComposables.DailyCard(weatherInfo, cityName, locale, this.title, subtitle, actionParams,
                                    dimens, footer, composerImpl, 0);
                            composerImpl.p(false);
                        }
                    } else {
                        // No card is drawn on this path, and no X and p pair is opened.
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRender = (changed & 3) != 2;
                    int forceBit = 1 & changed;
                    i0 composerImpl = (i0) composer;
                    if (composerImpl.N(forceBit, shouldRender)) {
                        // Width compared against 140dp
                        int widthComparison = androidx.compose.ui.unit.f_2.a(androidx.compose.ui.unit.h_2.c(widthRaw), 140.0F);
                        WeatherInfo$Available weatherInfo = this.weatherInfo;
                        String cityName = this.cityName;
                        String locale = this.locale;
                        androidx.glance.appwidget.action.g_2 actionParams = this.actionParams;
                        androidx.glance.unit.h_2 dimens = this.dimens;
                        String footer = this.footer;
                        if (widthComparison < 0) {
                            // As in mode 0, this branch's X number is closed by the p(false) just
                            // after the item call.
                            composerImpl.X(-1110150247);
                            DailyResponsiveComposables.compactDailyItem(weatherInfo, cityName, locale, actionParams,
                                    dimens, footer, composerImpl, 0);
                            composerImpl.p(false);
                        } else {
                            composerImpl.X(-1109810952);
                            // Only this path reads title and subtitle, so those fields can hold
                            // anything when the width test picks the compact item.
                            DailyResponsiveComposables.responsiveDailyItem(weatherInfo, cityName, locale, this.title,
                                    subtitle, actionParams, dimens, footer, composerImpl, 0);
                            composerImpl.p(false);
                        }
                    } else {
                        // When N returns false, the default branch skips both items and calls Q,
                        // the same as mode 0.
                        composerImpl.Q();
                    }
                    // The result is the same Unit.INSTANCE whether or not anything was drawn.
                    return Unit.INSTANCE;
                }
        }
    }
}
