/*
 * Draws the current temperature string from weatherInfo.nowcast.tempFormatted, with colorProvider
 * and a fixed weight of 500 in its text style. Only the size depends on large. When large is set,
 * strings longer than three characters get a reduced size; otherwise fontSize is used. Either
 * value passes through WidgetComposablesKt.toDensityScaled before drawing.
 */
package com.rallelix.widgetmodule.glance.current;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CurrentTemperatureText implements Function3 {
    public final WeatherInfo.Available weatherInfo;
    public final boolean large;
    public final long fontSize;
    public final androidx.glance.unit.a colorProvider;

    public CurrentTemperatureText(WeatherInfo.Available available, boolean large, long fontSize, androidx.glance.unit.a colorProvider) {
        this.weatherInfo = available;
        this.large = large;
        this.fontSize = fontSize;
        this.colorProvider = colorProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long j;
        // The composer arrives as the second of the three arguments; the first and third are never
        // read.
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
        String tempFormatted = this.weatherInfo.nowcast.tempFormatted;
        if (this.large) {
            i0 composerImpl = (i0) composer;
            // Each branch calls X with its own constant before scaling and p(false) after it; keep
            // that pair intact when editing either branch.
            composerImpl.X(1721106688);
            // For example, "-12°" has four characters and is shrunk, while "8°" keeps fontSize.
            // The product is floored, so if o_2.c yields 25, about 17.5 becomes 17.
            String tempFormatted2 = this.weatherInfo.nowcast.tempFormatted;
            // Long temperature texts are shrunk to 70% of the font size.
            j = WidgetComposablesKt.toDensityScaled(tempFormatted2.length() > 3
                    ? com.google.android.gms.common.wrappers.b.z((int) Math.floor(androidx.compose.ui.unit.o_2.c(this.fontSize) * 0.7))
                    : this.fontSize, composerImpl);
            composerImpl.p(false);
        } else {
            i0 composerImpl2 = (i0) composer;
            composerImpl2.X(1721107392);
            j = WidgetComposablesKt.toDensityScaled(this.fontSize, composerImpl2);
            composerImpl2.p(false);
        }
        org.maplibre.android.b.b(tempFormatted, null, new androidx.glance.text.g_2(this.colorProvider, new androidx.compose.ui.unit.o_2(j), new androidx.glance.text.b(500), null, 120), 1, composer, 3072, 2);
        return Unit.INSTANCE;
    }
}
