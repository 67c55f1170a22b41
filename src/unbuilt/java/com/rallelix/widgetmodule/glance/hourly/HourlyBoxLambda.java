/*
 * Nested content for HourlyCompactCard, which passes a kind-0 instance to TextLine. Kind 0 calls
 * g_2.b on s.a wrapped by k and then i, with a child HourlyBoxLambda of kind 1. The child carries
 * the same five values and is wrapped by d_2.f under key -319295556. Kind 1 calls
 * CurrentWeatherHeader with the Available data, title, subtitle and dimensions. It then calls
 * k_2.b with a carousel e lambda built from the same Available, the context and the dimensions.
 */
package com.rallelix.widgetmodule.glance.hourly;

import android.content.Context;

import androidx.glance.s;

import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import kotlin.Unit;

public final class HourlyBoxLambda implements kotlin.jvm.functions.o_2 {
    public final int kind;
    public final WeatherInfoExtHourly$Available available;
    public final String title;
    public final String subtitle;
    public final androidx.glance.unit.h_2 dimensions;
    public final Context context;

    public HourlyBoxLambda(WeatherInfoExtHourly$Available available, String title,
                           String subtitle, androidx.glance.unit.h_2 dimensions,
                           Context context, int kind)
    {
        this.kind = kind;
        this.available = available;
        this.title = title;
        this.subtitle = subtitle;
        this.dimensions = dimensions;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        s modifier = s.a;
        switch (this.kind) {
            case 0:
                androidx.glance.layout.i_2 composer = (androidx.glance.layout.i_2) arg1;
                androidx.compose.runtime.m_2 composer2 = (androidx.compose.runtime.m_2) arg2;
                ((Integer) arg3).intValue();
                // getClass() throws NullPointerException when the scope argument is null.
                composer.getClass();

                // The child is created with kind 1, so it takes the default branch and does not
                // build another child.
                com.th3rdwave.safeareacontext.g_2.b(
                        expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)),
                        0, 0,
                        androidx.compose.runtime.internal.d_2.f(-319295556, new HourlyBoxLambda(
                                this.available, this.title, this.subtitle,
                                this.dimensions, this.context, 1), composer2),
                        composer2, 3072, 6);

                return Unit.INSTANCE;
            default:
                androidx.glance.layout.i_2 composer3 = (androidx.glance.layout.i_2) arg1;
                androidx.compose.runtime.m_2 composer4 = (androidx.compose.runtime.m_2) arg2;
                ((Integer) arg3).intValue();
                composer3.getClass();

                WeatherInfoExtHourly$Available current = this.available;
                String title2 = this.title;
                String str2 = this.subtitle;
                androidx.glance.unit.h_2 dimensions2 = this.dimensions;

                // 10.0f, false and 0.0f are fixed header arguments; 221184 and 64 are flag ints
                // passed through unchanged.
                WidgetComposablesKt.CurrentWeatherHeader(current, title2, str2, dimensions2, 10.0f, false, 0.0f, composer4, 221184, 64);
                // k and then i are applied to a fresh s.a here, not to any modifier carried over
                // from the header call.
                expo.modules.filesystem.fsops.k_2.b(
                        expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)),
                        1, 1,
                        androidx.compose.runtime.internal.d_2.f(-1179494880,
                                new androidx.compose.material3.carousel.e(1, current, this.context, dimensions2), composer4),
                        composer4, 3072, 0);

                return Unit.INSTANCE;
        }
    }
}
