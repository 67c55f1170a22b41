/*
 * Holds the arguments of a daily widget item and replays them into one of two composables. classId
 * 0 calls DailyComposables.DailyCard, and any other value calls
 * DailyResponsiveContent.responsiveDailyItem. responsiveDailyItem stores a classId 1 instance as
 * its restart callback. Invoking that instance therefore runs responsiveDailyItem again with the
 * same data, strings, action and colour.
 */
package com.rallelix.widgetmodule.glance.daily;

import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyItemLambda2 implements Function2 {
    public final int classId;
    public final WeatherInfo.Available available;
    public final String title;
    public final String subtitle;
    public final String fallbackToEl;
    public final String fallbackElEl;
    public final androidx.glance.appwidget.action.g_2 action;
    public final androidx.glance.unit.h_2 textColor;
    public final String accessibilityDescription;

    /**
     * The changed argument is not kept; each invoke passes h_2.J(1) as the flag value instead.
     */
    public DailyItemLambda2(WeatherInfo.Available available, String title, String subtitle, String fallbackToEl, String fallbackElEl,
            androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 textColor, String accessibilityDescription, int changed, int classId) {
        this.classId = classId;
        this.available = available;
        this.title = title;
        this.subtitle = subtitle;
        this.fallbackToEl = fallbackToEl;
        this.fallbackElEl = fallbackElEl;
        this.action = action;
        this.textColor = textColor;
        this.accessibilityDescription = accessibilityDescription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.h_2.J(1);
                DailyComposables.DailyCard(this.available, this.title, this.subtitle, this.fallbackToEl, this.fallbackElEl, this.action, this.textColor, this.accessibilityDescription, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.h_2.J(1);
                DailyResponsiveContent.responsiveDailyItem(this.available, this.title, this.subtitle, this.fallbackToEl, this.fallbackElEl, this.action, this.textColor, this.accessibilityDescription, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
