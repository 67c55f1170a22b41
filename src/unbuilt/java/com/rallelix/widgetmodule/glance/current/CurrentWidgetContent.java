/*
 * Supplies the bodies drawn inside widget containers, using the composer passed as the second
 * invoke argument. Variants 1 to 3 each draw a nowcast symbol image, a CurrentWeatherLayout and a
 * wind or gust label, in different orders and sizes. Variant 0 and the default build containers
 * instead, whose content is a new CurrentWidgetContent or CurrentWidgetRows passed through d_2.f
 * with a fixed constant. Nested instances carry the same weatherInfo, modifier and
 * selectedParameter, so one constructed object decides the whole tree.
 */
package com.rallelix.widgetmodule.glance.current;

import com.rallelix.widgetmodule.glance.Nowcast;
import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Composable bodies of the current-weather widget; the variant selects which body is rendered.
public final class CurrentWidgetContent implements Function3 {
    public final int variant;
    public final androidx.glance.unit.h_2 modifier;
    /**
     * Only variants 1 to 3 read this value. They test it with equals("wind"): any other string
     * selects the gust data, and a null value throws there because equals is called on it. Variant
     * 0 and the default only copy it into nested instances.
     */
    public final String selectedParameter;
    public final WeatherInfo.Available weatherInfo;

    /**
     * Here variant is the first parameter, whereas CurrentWidgetRows takes it last; mixing up the
     * two constructors swaps argument meanings.
     */
    public CurrentWidgetContent(int variant, androidx.glance.unit.h_2 modifier, WeatherInfo.Available available, String selectedParameter) {
        this.variant = variant;
        this.weatherInfo = available;
        this.modifier = modifier;
        this.selectedParameter = selectedParameter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
        switch (variant) {
            case 0:
                // Variant 0 only wraps variant 1, so its whole visible content comes from the next
                // case.
                com.th3rdwave.safeareacontext.g_2.b(expo.modules.kotlin.records.formatters.a.j(androidx.glance.s.a), 1, 1, androidx.compose.runtime.internal.d_2.f(-1249334311, new CurrentWidgetContent(1, this.modifier, this.weatherInfo, this.selectedParameter), composer), composer, 3072, 0);
                return Unit.INSTANCE;
            case 1:
                Nowcast nowcast = this.weatherInfo.nowcast;
                WidgetComposablesKt.ResourceImage(nowcast.symbolImage, nowcast.description, androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.k(androidx.glance.s.a)), 30.0F, composer, 3072);
                long textSize = com.google.android.gms.common.wrappers.b.z(21);
                // Only this body passes 4 as the last CurrentWeatherLayout argument and wraps the
                // layout modifier with x.J and 5.0F. Variants 2 and 3 pass 0 and use plain s.a.
                CurrentWeatherKt.CurrentWeatherLayout(this.weatherInfo, androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.k(dev.hyo.openiap.helpers.x.J(androidx.glance.s.a, 5.0F, 0.0F, 14))), 0, textSize, true, this.modifier, composer, 27648, 4);
                String selectedParameter = this.selectedParameter;
                // The label text and the icon come from the same test, so they always match:
                // "wind" pairs windSpeedFormatted with windImage, and anything else pairs the gust
                // values.
                String windLabel = selectedParameter.equals("wind") ? nowcast.windSpeedFormatted : nowcast.gustSpeedFormatted;
                int identifier = selectedParameter.equals("wind") ? nowcast.windImage : nowcast.gustImage;
                // This body passes 0 and a size of 35 to WindLabel, where variants 2 and 3 pass 2.
                WidgetComposablesKt.WindLabel(windLabel, identifier, androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.k(androidx.glance.s.a)), 35.0F, this.modifier, 0, selectedParameter, this.weatherInfo.language, composer, 3072, 32);
                return Unit.INSTANCE;
            case 2:
                long textSize2 = com.google.android.gms.common.wrappers.b.z(24);
                // Variant 2 draws the layout before the image, unlike variant 1. It uses a text
                // value from 24, an image size of 27 and a label size of 36. Variant 3 repeats
                // this order with 25, 25 and 30.
                CurrentWeatherKt.CurrentWeatherLayout(this.weatherInfo, androidx.glance.layout.s.a(androidx.glance.s.a), 0, textSize2, true, this.modifier, composer, 27648, 0);
                Nowcast nowcast2 = this.weatherInfo.nowcast;
                WidgetComposablesKt.ResourceImage(nowcast2.symbolImage, nowcast2.description, androidx.glance.layout.s.a(androidx.glance.s.a), 27.0F, composer, 3072);
                String selectedParameter2 = this.selectedParameter;
                WidgetComposablesKt.WindLabel(selectedParameter2.equals("wind") ? nowcast2.windSpeedFormatted : nowcast2.gustSpeedFormatted, selectedParameter2.equals("wind") ? nowcast2.windImage : nowcast2.gustImage, androidx.glance.layout.s.a(androidx.glance.s.a), 36.0F, this.modifier, 2, selectedParameter2, this.weatherInfo.language, composer, 3072, 0);
                return Unit.INSTANCE;
            case 3:
                long textSize3 = com.google.android.gms.common.wrappers.b.z(25);
                CurrentWeatherKt.CurrentWeatherLayout(this.weatherInfo, androidx.glance.layout.s.a(androidx.glance.s.a), 0, textSize3, true, this.modifier, composer, 27648, 0);
                Nowcast nowcast3 = this.weatherInfo.nowcast;
                WidgetComposablesKt.ResourceImage(nowcast3.symbolImage, nowcast3.description, androidx.glance.layout.s.a(androidx.glance.s.a), 25.0F, composer, 3072);
                String selectedParameter3 = this.selectedParameter;
                WidgetComposablesKt.WindLabel(selectedParameter3.equals("wind") ? nowcast3.windSpeedFormatted : nowcast3.gustSpeedFormatted, selectedParameter3.equals("wind") ? nowcast3.windImage : nowcast3.gustImage, androidx.glance.layout.s.a(androidx.glance.s.a), 30.0F, this.modifier, 2, selectedParameter3, this.weatherInfo.language, composer, 3072, 0);
                return Unit.INSTANCE;
            default:
                // The default stacks two containers. The first holds CurrentWidgetRows variant 1,
                // the subtitle at a value from 14. The second, modified with t and 40.0F, holds
                // CurrentWidgetContent variant 2.
                expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.k(androidx.glance.s.a), 0, 1, androidx.compose.runtime.internal.d_2.f(-832626075, new CurrentWidgetRows(this.weatherInfo, this.modifier, 1), composer), composer, 3072, 0);
                expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.k(androidx.glance.s.a), 40.0F), 1, 1, androidx.compose.runtime.internal.d_2.f(1023298894, new CurrentWidgetContent(2, this.modifier, this.weatherInfo, this.selectedParameter), composer), composer, 3072, 0);
                return Unit.INSTANCE;
        }
    }
}
