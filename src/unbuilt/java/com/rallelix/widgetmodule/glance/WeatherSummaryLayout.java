/*
 * Lays out a weather summary row with three parts. First comes the precipitation icon, drawn by
 * AqiContent in its weather mode inside a container. Next is a call given a 4.0 modifier, and last
 * the first day's rain text. colorRes feeds both the icon tint and the text color, so one value
 * styles the whole row. Only the Composer argument of invoke is read.
 */
package com.rallelix.widgetmodule.glance;

import androidx.compose.runtime.Composer;

import com.google.firebase.crashlytics.internal.model.b2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WeatherSummaryLayout implements Function3 {
    public final WeatherInfo weatherInfo;
    public final int colorRes;
    public final long textSize;
    public final float iconSize;

    public WeatherSummaryLayout(WeatherInfo weatherInfo, int i, long j, float f) {
        this.weatherInfo = weatherInfo;
        this.colorRes = i;
        this.textSize = j;
        this.iconSize = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj2;
        androidx.glance.s modifierCompanion = androidx.glance.s.a;

        androidx.glance.u modifier = dev.hyo.openiap.helpers.x.J(modifierCompanion, 0.0F, 0.0F, 13);
        WeatherInfo weatherInfo = this.weatherInfo;
        int i = this.colorRes;

        androidx.compose.runtime.internal.c_2 content = androidx.compose.runtime.internal.d_2.f(514327940,
                new AqiContent(weatherInfo, this.iconSize, i), composer);
        b2.a(modifier, androidx.glance.layout.c_2.d, content, composer, 384, 0);

        kotlin.math.a.b(expo.modules.kotlin.records.formatters.a.E(modifierCompanion, 4.0F), composer, 0);

        // Reads the first Day, as AqiContent does, so both need at least one item in the list.
        String str = ((Day) weatherInfo.getItems().get(0)).rain;

        androidx.glance.unit.i_2 color = new androidx.glance.unit.i_2(i);
        // textSize is used as given; this method applies no density scaling to it.
        androidx.glance.text.g_2 textStyle = new androidx.glance.text.g_2(color, new androidx.compose.ui.unit.o_2(this.textSize),
                new androidx.glance.text.b(400), null, 120);
        org.maplibre.android.b.b(str, null, textStyle, 1, composer, 3072, 2);

        return unit;
    }
}
