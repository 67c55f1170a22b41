/*
 * Draws one hour's UV or air-quality indicator as a two-argument composable lambda, sized from a
 * scale factor. The variant chosen at construction picks the indicator, and the result of N
 * decides whether it is drawn or Q is called instead.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourValueContent implements Function2 {
    // 0: UV index, 1: air quality
    public final int variant;
    public final Hour hour;
    public final float scale;
    public final androidx.glance.unit.h_2 size;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = (Integer) obj2;
        // Any non-zero variant reaches the air-quality branch, not only 1.
        switch (variant) {
            case 0: {
                i0 composer = (i0) obj;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // The indicator size is 25 times scale, so a scale of 1.2 gives 30.
                    WidgetComposablesKt.UviIndicator(hour.uvIndex, null, 25.0f * scale, size, composer, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                i0 composer2 = (i0) obj;
                if (composer2.N(changed & 1, (changed & 3) != 2)) {
                    WidgetComposablesKt.AqiIndicator(hour.airQuality, null, 25.0f * scale, size, composer2, 0);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public HourValueContent(Hour hour, float f, androidx.glance.unit.h_2 size, int i) {
        this.variant = i;
        this.hour = hour;
        this.scale = f;
        this.size = size;
    }
}
