/*
 * Supplies two composable bodies in one Function3, chosen by classId. A value of 0 builds a g_2.b
 * container and puts inside it a copy of this class with classId 1. That copy draws a ForecastDay
 * entry and then CurrentWidgetRows inside a k_2.b container. Both bodies take the composer from
 * the second argument, ignore the first, and need the third to be an Integer.
 */
package com.rallelix.widgetmodule.glance.daily;

import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.current.CurrentWidgetRows;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DailyContentLambda implements Function3 {
    /**
     * Picks the body in invoke: 0 gives the outer container, and any other value gives the inner
     * content. The outer body always builds its inner copy with 1.
     */
    public final int classId;
    public final WeatherInfo.Available available;
    public final String title;
    public final String subtitle;
    public final androidx.glance.unit.h_2 textColor;

    public DailyContentLambda(WeatherInfo.Available available, String title, String subtitle, androidx.glance.unit.h_2 textColor, int classId) {
        this.classId = classId;
        this.available = available;
        this.title = title;
        this.subtitle = subtitle;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.glance.s modifier = androidx.glance.s.a;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
        switch (this.classId) {
            case 0:
                ((Integer) obj3).getClass();
                // Wraps the nested classId 1 instance under the fixed key -1192582216, so the same
                // four fields reach the inner content unchanged.
                com.th3rdwave.safeareacontext.g_2.b(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)),
                        0, 0,
                        androidx.compose.runtime.internal.d_2.f(-1192582216,
                        new DailyContentLambda(this.available, this.title, this.subtitle, this.textColor, 1), composer), composer, 3072, 6);
                return Unit.INSTANCE;
            default:
                ((Integer) obj3).getClass();
                WeatherInfo.Available available = this.available;
                String title = this.title;
                String subtitle = this.subtitle;
                androidx.glance.unit.h_2 textColor = this.textColor;
                // Passes 10.0f, false and 0.0f as fixed trailing settings. The k_2.b rows below
                // reuse the same available and textColor locals.
                WidgetComposablesKt.ForecastDay(available, title, subtitle, textColor, 10.0f, false, 0.0f, composer, 221184, 64);
                expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)),
                        1, 1,
                        androidx.compose.runtime.internal.d_2.f(1190950868,
                        new CurrentWidgetRows(available, textColor, 6), composer), composer, 3072, 0);
                return Unit.INSTANCE;
        }
    }
}
