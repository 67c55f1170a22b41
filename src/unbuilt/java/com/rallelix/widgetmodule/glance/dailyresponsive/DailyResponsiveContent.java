/*
 * Lays out the responsive and compact daily forecast items. Each one reads the context and widget
 * size through j, derives text sizes, padding and column width from that size and the number of
 * days, then hands everything to a TextLine. That TextLine's content is DailyResponsiveContent2 or
 * WeatherSummaryContent. Both methods make their calls in the same order: Z with a fixed key,
 * build flags, check them with N, then draw or call Q. They end by calling r and, when it returns
 * a w1, storing a callback that repeats the call with the same arguments.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import android.content.Context;

import androidx.compose.runtime.i0;
import androidx.compose.runtime.w1;

import com.rallelix.widgetmodule.glance.Nowcast;
import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.current.ComposeLambdaDispatcher;
import com.rallelix.widgetmodule.glance.current.CurrentSectionContent;
import com.rallelix.widgetmodule.glance.daily.DailyItemLambda2;

import java.util.List;

public abstract class DailyResponsiveContent {
    /**
     * Built once at class load, each pairing a fixed key with a ComposeLambdaDispatcher variant.
     */
    public static final androidx.compose.runtime.internal.c_2 smallContent = new androidx.compose.runtime.internal.c_2(583165672, false, new ComposeLambdaDispatcher(3));
    public static final androidx.compose.runtime.internal.c_2 largeContent = new androidx.compose.runtime.internal.c_2(1943166803, false, new ComposeLambdaDispatcher(4));

    public static final void responsiveDailyItem(WeatherInfo.Available data, String title, String subtitle, String fallbackToEl, String fallbackElEl,
            androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 textColor, String accessibilityDescription,
            androidx.compose.runtime.m_2 composer, int changed) {
        Nowcast currentNowcast = data.nowcast;
        i0 content = (i0) composer;
        content.Z(1379160881);
        // Compose change flags for each parameter
        int dirty = changed | (content.h(data) ? 4 : 2) | (content.f(title) ? 32 : 16) | (content.f(subtitle) ? 256 : 128)
                | (content.f(fallbackToEl) ? 2048 : 1024) | (content.f(fallbackElEl) ? 16384 : 8192) | (content.h(action) ? 131072 : 65536)
                | (content.h(textColor) ? 1048576 : 524288);
        // Each of the seven flagged parameters sets either its lower or its higher bit in its own
        // three-bit slot. The mask 0x92493 keeps bit 0 plus the seven lower bits, which sum to
        // 2+16+128+1024+8192+65536+524288 = 599186. So the second argument is false only when bit
        // 0 is clear and every parameter set its lower bit. accessibilityDescription adds no flag.
        if (content.N(dirty & 1, (0x92493 & dirty) != 599186)) {
            Context context = (Context) content.j(androidx.glance.m_2.b);
            long size = ((androidx.compose.ui.unit.h_2) content.j(androidx.glance.m_2.a)).a;
            // c(size) divided by 170 goes to j along with 1.0f and 1.2f. The result drives every
            // text size below and the padding factor.
            float baseScaling = com.android.installreferrer.api.a.j(androidx.compose.ui.unit.h_2.c(size) / 170.0f, 1.0f, 1.2f);
            float paddingScaling = androidx.privacysandbox.ads.adservices.java.internal.a.b(baseScaling, 1.0f, 0.5f, 1.0f);
            // Caps the padding factor at 1.1f: for example, 1.15 becomes 1.1, while 0.9 is left as
            // it is.
            float clampedScaling = paddingScaling > 1.1f ? 1.1f : paddingScaling;
            String str = WidgetComposablesKt.weatherIconName(currentNowcast.symbol);
            // A subtitle of exactly "weather" makes the icon follow the current nowcast symbol;
            // any other subtitle is taken as the icon name itself. The label below makes the same
            // choice. A null subtitle throws NullPointerException here.
            int iconRes = subtitle.equals("weather")
                    ? WidgetComposablesKt.iconResId(WidgetComposablesKt.weatherIconName(currentNowcast.symbol))
                    : WidgetComposablesKt.iconResId(subtitle);
            List rowLabels = expo.modules.filesystem.fsops.k_2.P(new String[]{fallbackToEl, fallbackElEl});
            // Worked sizes for baseScaling 1.1: small and label text 13.2, medium 15.4, line
            // height 1.05 × 15.4 = 16.17, tiny 10 × 1.1 × 1.2 = 13.2. Line height is the only one
            // not passed through toDensityScaled.
            float smallTextSize = baseScaling * 12.0f;
            // 4294967296L is the packed sp unit type
            long smallText = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L, smallTextSize), content);
            float mediumTextSize = baseScaling * 14.0f;
            long lineHeight = com.google.android.gms.common.wrappers.b.G(4294967296L, 1.05f * mediumTextSize);
            long mediumText = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L, mediumTextSize), content);
            long labelText = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L, smallTextSize), content);
            long tinyText = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L,
                    10.0f * baseScaling * 1.2f), content);
            float horizontalPadding = clampedScaling * 1.0f;
            // Splits d(size) evenly across the days, removes padding on both sides, then caps the
            // result at 38. For example, 300 across 5 days with padding 1.0 gives 60 − 2 = 58,
            // which is capped to 38, so maxItemWidth is 45.6.
            float columnWidth = androidx.compose.ui.unit.h_2.d(size) / data.days.size() - 2.0f * horizontalPadding;
            if (columnWidth > 38.0f) {
                columnWidth = 38.0f;
            }
            float maxItemWidth = columnWidth * 1.2f;
            String label = subtitle.equals("weather") ? str : subtitle;
            WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(android.support.v4.media.session.g_2.j(androidx.glance.s.a,
                    action))), 0, 0, 8.0f, label,
                    androidx.compose.runtime.internal.d_2.f(-1610566410,
                    new DailyResponsiveContent2(data, title, subtitle, textColor, baseScaling, context, smallText, columnWidth, horizontalPadding, lineHeight, rowLabels, labelText, mediumText, iconRes, maxItemWidth, tinyText, 0), content),
                    content, 199680, 6);
        } else {
            content.Q();
        }
        // The stored DailyItemLambda2 has classId 1, so running it calls responsiveDailyItem again
        // with the original arguments.
        w1 endRestartGroup = content.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DailyItemLambda2(data, title, subtitle, fallbackToEl, fallbackElEl, action, textColor, accessibilityDescription, changed, 1);
        }
    }

    /**
     * Compact variant. It scales against 92 with 1.0f and 1.3f, uses 12-based label text and a 16
     * × 0.8 line height, triples the padding factor, and caps columns at 30. It takes no fallback
     * strings and computes no icon resource.
     */
    public static final void compactDailyItem(WeatherInfo.Available data, String title, String subtitle,
            androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 textColor, String accessibilityDescription,
            androidx.compose.runtime.m_2 composer, int changed) {
        i0 content = (i0) composer;
        content.Z(-318920185);
        int dirty = changed | (content.h(data) ? 4 : 2) | (content.f(title) ? 32 : 16) | (content.f(subtitle) ? 256 : 128)
                | (content.h(action) ? 2048 : 1024) | (content.h(textColor) ? 16384 : 8192);
        // Five flagged parameters: 0x2493 keeps bit 0 plus the lower bits 2+16+128+1024+8192 =
        // 9362, so the check mirrors the responsive one.
        if (content.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) content.j(androidx.glance.m_2.b);
            long size = ((androidx.compose.ui.unit.h_2) content.j(androidx.glance.m_2.a)).a;
            float baseScaling = com.android.installreferrer.api.a.j(androidx.compose.ui.unit.h_2.c(size) / 92.0f, 1.0f, 1.3f);
            String str = WidgetComposablesKt.weatherIconName(data.nowcast.symbol);
            float paddingScaling = androidx.privacysandbox.ads.adservices.java.internal.a.b(baseScaling, 1.0f, 0.5f, 1.0f);
            float clampedScaling = paddingScaling > 1.1f ? 1.1f : paddingScaling;
            long labelText = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L,
                    12.0f * baseScaling), content);
            long lineHeight = com.google.android.gms.common.wrappers.b.G(4294967296L, 16.0f * baseScaling * 0.8f);
            float horizontalPadding = clampedScaling * 3.0f;
            // For example, width 200 across 4 days with clampedScaling 1.0 gives 50 − 6 = 44,
            // which is capped to 30.
            float width = androidx.compose.ui.unit.h_2.d(size) / data.days.size() - 2.0f * horizontalPadding;
            float columnWidth = width > 30.0f ? 30.0f : width;
            String label = subtitle.equals("weather") ? str : subtitle;
            WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(android.support.v4.media.session.g_2.j(androidx.glance.s.a,
                    action))), 0, 0, 5.0f, label,
                    androidx.compose.runtime.internal.d_2.f(180655842,
                    new WeatherSummaryContent(data, title, subtitle, textColor, baseScaling, labelText, columnWidth, horizontalPadding, lineHeight, context, 0), content),
                    content, 199680, 6);
        } else {
            content.Q();
        }
        w1 endRestartGroup = content.r();
        if (endRestartGroup != null) {
            // Stores a CurrentSectionContent with variant 4 and the original arguments as the
            // callback.
            endRestartGroup.d = new CurrentSectionContent(data, title, subtitle, action, textColor, accessibilityDescription, changed, 4);
        }
    }
}
