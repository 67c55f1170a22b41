/*
 * Draws one forecast row, either a daily or an hourly entry chosen by classId, and optionally a
 * thin divider beneath it. The row content comes from ForecastItemContent, which receives the
 * item, colour, full item list, context, label, weather data and count as given. This class only
 * lays out the container and decides on the divider from index. item and info are stored untyped
 * and cast in invoke. So classId 0 must come with a Day and a WeatherInfo.Available, and any other
 * classId with an Hour and a WeatherInfoExtHourly.Available, or the cast throws
 * ClassCastException.
 */
package com.rallelix.widgetmodule.glance.daily;

import android.content.Context;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.AvailableWeatherInfo;
import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DailyForecastRowLambda implements Function3 {
    public final int classId;
    /**
     * Position of this row. Only values below 5 get a divider, so rows 0 to 4 have one and row 5
     * or later has none.
     */
    public final int index;
    public final androidx.glance.unit.h_2 textColor;
    public final Context context;
    public final Object item;
    /**
     * items, context, label and count are not read in this class; they are only forwarded to
     * ForecastItemContent.
     */
    public final List items;
    public final String label;
    public final AvailableWeatherInfo info;
    public final int count;

    public DailyForecastRowLambda(int index, androidx.glance.unit.h_2 textColor, Context context, Object item, List items, String label,
            AvailableWeatherInfo info, int count, int classId) {
        this.classId = classId;
        this.index = index;
        this.textColor = textColor;
        this.context = context;
        this.item = item;
        this.items = items;
        this.label = label;
        this.info = info;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AvailableWeatherInfo info = this.info;
        Object item = this.item;
        int index = this.index;
        switch (this.classId) {
            case 0: {
                Day day = (Day) item;
                WeatherInfo.Available available = (WeatherInfo.Available) info;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                ((Integer) obj3).getClass();
                androidx.glance.s modifier = androidx.glance.s.a;
                androidx.glance.unit.h_2 color = this.textColor;
                com.th3rdwave.safeareacontext.g_2.b(androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(modifier)),
                        0, 1,
                        androidx.compose.runtime.internal.d_2.f(1566178143,
                        new ForecastItemContent(day, color, this.items, this.context, this.label, available, this.count), composer), composer, 3072, 0);
                // Reuses the same composer object as an i0, so the X and p(false) calls below act
                // on the composer the row was drawn with.
                i0 composerImpl = (i0) composer;
                // Divider after every row except the last
                if (index < 5) {
                    // Each branch passes its own key to X, and both then reach p(false). So the
                    // drawn and the skipped divider paths make the same pair of calls on the
                    // composer.
                    composerImpl.X(-1171633169);
                    // Derives the divider colour from the row colour's a field and 0.2f, then
                    // draws it through SpacedContainer with 0.5f and 8.0f.
                    long dividerColor = androidx.compose.ui.graphics.t.b(color.a, 0.2f);
                    WidgetComposablesKt.SpacedContainer(modifier, new androidx.glance.unit.h_2(dividerColor), 0.5f, 8.0f, composerImpl, 3462);
                } else {
                    composerImpl.X(-1193762643);
                }
                composerImpl.p(false);
                return Unit.INSTANCE;
            }
            default: {
                Hour hour = (Hour) item;
                WeatherInfoExtHourly.Available available = (WeatherInfoExtHourly.Available) info;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                ((Integer) obj3).getClass();
                androidx.glance.s modifier = androidx.glance.s.a;
                androidx.glance.unit.h_2 color = this.textColor;
                com.th3rdwave.safeareacontext.g_2.b(androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(modifier)),
                        0, 1,
                        androidx.compose.runtime.internal.d_2.f(-1027647371,
                        new ForecastItemContent(hour, color, this.items, this.context, this.label, available, this.count), composer), composer, 3072, 0);
                i0 composerImpl = (i0) composer;
                // Same divider rule as the daily branch, but with X keys distinct from it.
                if (index < 5) {
                    composerImpl.X(-1324898059);
                    long dividerColor = androidx.compose.ui.graphics.t.b(color.a, 0.2f);
                    WidgetComposablesKt.SpacedContainer(modifier, new androidx.glance.unit.h_2(dividerColor), 0.5f, 8.0f, composerImpl, 3462);
                } else {
                    composerImpl.X(-1346128905);
                }
                composerImpl.p(false);
                return Unit.INSTANCE;
            }
        }
    }
}
