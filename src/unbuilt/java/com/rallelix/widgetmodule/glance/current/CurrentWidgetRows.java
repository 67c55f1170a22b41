/*
 * Renders pieces of the current-weather widget chosen by variant. Variants 0 and 2 draw the symbol
 * image and temperature layout with different modifier wrappers. Variants 1 and 3 draw the
 * subtitle, built from 14 and 13. Variants 4 and 5 hand a new instance of variant 2 or 0 to a
 * container call. Any other value draws one entry per day in weatherInfo.days through
 * DayLabelContent. Nested instances reuse the same weatherInfo and modifier.
 */
package com.rallelix.widgetmodule.glance.current;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Nowcast;
import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.daily.DayLabelContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Row and column bodies of the current-weather widget; the variant selects which body is rendered.
public final class CurrentWidgetRows implements Function3 {
    public final int variant;
    /**
     * In the subtitle bodies this goes into the same text-style slot where CurrentTemperatureText
     * passes its colorProvider, and it is forwarded unchanged to CurrentWeatherLayout.
     */
    public final androidx.glance.unit.h_2 modifier;
    public final WeatherInfo.Available weatherInfo;

    public CurrentWidgetRows(WeatherInfo.Available available, androidx.glance.unit.h_2 modifier, int variant) {
        this.variant = variant;
        this.weatherInfo = available;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
        switch (variant) {
            case 0:
                WeatherInfo.Available available = this.weatherInfo;
                Nowcast nowcast = available.nowcast;
                // Uses an image size of 30, a text value from 21 and a final argument of 4, the
                // same values as CurrentWidgetContent variant 1 but without its x.J wrapper or
                // wind label.
                WidgetComposablesKt.ResourceImage(nowcast.symbolImage, nowcast.description, androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.k(androidx.glance.s.a)), 30.0F, composer, 3072);
                long textSize = com.google.android.gms.common.wrappers.b.z(21);
                CurrentWeatherKt.CurrentWeatherLayout(available, androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.k(androidx.glance.s.a)), 0, textSize, true, this.modifier, composer, 27648, 4);
                return Unit.INSTANCE;
            case 1:
                String subtitle = this.weatherInfo.subtitle;
                // The subtitle size passes through toDensityScaled before drawing; variant 3
                // repeats this with 13 instead of 14.
                long fontSize = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.z(14), composer);
                org.maplibre.android.b.b(subtitle, null, new androidx.glance.text.g_2(this.modifier, new androidx.compose.ui.unit.o_2(fontSize), new androidx.glance.text.b(500), null, 120), 1, composer, 3072, 2);
                return Unit.INSTANCE;
            case 2:
                WeatherInfo.Available available3 = this.weatherInfo;
                Nowcast nowcast2 = available3.nowcast;
                // Differs from variant 0 only in using i_2.a instead of s.a around the image and
                // layout modifiers.
                WidgetComposablesKt.ResourceImage(nowcast2.symbolImage, nowcast2.description, androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.k(androidx.glance.s.a)), 30.0F, composer, 3072);
                long textSize2 = com.google.android.gms.common.wrappers.b.z(21);
                CurrentWeatherKt.CurrentWeatherLayout(available3, androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.k(androidx.glance.s.a)), 0, textSize2, true, this.modifier, composer, 27648, 4);
                return Unit.INSTANCE;
            case 3:
                String subtitle2 = this.weatherInfo.subtitle;
                long fontSize2 = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.z(13), composer);
                org.maplibre.android.b.b(subtitle2, null, new androidx.glance.text.g_2(this.modifier, new androidx.compose.ui.unit.o_2(fontSize2), new androidx.glance.text.b(500), null, 120), 1, composer, 3072, 2);
                return Unit.INSTANCE;
            case 4:
                // Variant 4 puts variant 2 inside g_2.b, while variant 5 puts variant 0 inside
                // k_2.b; both pass 1 and 1 and different constants to d_2.f.
                com.th3rdwave.safeareacontext.g_2.b(expo.modules.kotlin.records.formatters.a.j(androidx.glance.s.a), 1, 1, androidx.compose.runtime.internal.d_2.f(327837940, new CurrentWidgetRows(this.weatherInfo, this.modifier, 2), composer), composer, 3072, 0);
                return Unit.INSTANCE;
            case 5:
                expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.j(androidx.glance.s.a), 1, 1, androidx.compose.runtime.internal.d_2.f(111859496, new CurrentWidgetRows(this.weatherInfo, this.modifier, 0), composer), composer, 3072, 0);
                return Unit.INSTANCE;
            // Reached by every variant outside 0 to 5. An empty days list draws nothing and still
            // returns Unit.
            default:
                for (Day day : (List<Day>) this.weatherInfo.days) {
                    // Each day gets its own container and a new DayLabelContent with variant 1,
                    // all built with the same constant passed to d_2.f.
                    com.th3rdwave.safeareacontext.g_2.b(androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(androidx.glance.s.a)), 0, 1, androidx.compose.runtime.internal.d_2.f(956437625, new DayLabelContent(day, this.modifier, 1), composer), composer, 3072, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
