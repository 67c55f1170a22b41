/*
 * Composable functions for the hourly widget cards, all following one pattern. Each combines
 * changed with one bit pair per argument into dirty, runs the body when N returns true and calls Q
 * otherwise. When r() returns a w1, each then stores a lambda holding the same arguments in its d
 * field. HourlyForecastCard and HourlyCompactCard build card bounds from action, 290f and either
 * 170f or 92f, and hand TextLine a content lambda: ForecastItemContent of kind 2 or
 * HourlyBoxLambda of kind 0. HourlyContainer passes name, size and dimensions to a
 * ColoredTextContent of kind 2 inside g_2.b.
 */
package com.rallelix.widgetmodule.glance.hourly;

import android.content.Context;

import androidx.compose.runtime.i0;
import androidx.compose.runtime.w1;
import androidx.glance.s;
import androidx.glance.u;

import com.rallelix.widgetmodule.glance.ColoredTextContent;
import com.rallelix.widgetmodule.glance.ForecastSectionContent;
import com.rallelix.widgetmodule.glance.Nowcast;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.current.ComposeLambdaDispatcher;
import com.rallelix.widgetmodule.glance.daily.ForecastItemContent;

import java.util.List;

public abstract class HourlyComposables {

    /**
     * Static, so one c_2 wrapping ComposeLambdaDispatcher variant 5 is created at class load and
     * shared by every use; LoadingContent follows the same form with variant 6.
     */
    public static final androidx.compose.runtime.internal.c_2 EmptyStateContent =
        new androidx.compose.runtime.internal.c_2(1924556256, false, new ComposeLambdaDispatcher(5));

    public static final androidx.compose.runtime.internal.c_2 LoadingContent =
        new androidx.compose.runtime.internal.c_2(-201913259, false, new ComposeLambdaDispatcher(6));

    public static final void HourlyForecastCard(
        WeatherInfoExtHourly$Available available,
        String title,
        String subtitle,
        String label,
        String suffix,
        androidx.glance.appwidget.action.g_2 action,
        androidx.glance.unit.h_2 dimensions,
        String cacheKey,
        androidx.compose.runtime.m_2 composer,
        final int changed
    ) {
        Nowcast weather = available.nowcast;
        i0 composerImpl = (i0) composer;
        composerImpl.Z(1711337771);

        // Each argument fills one slot: the higher value (4, 32, 256, ...) when h or f returns
        // true, and the lower value (2, 16, 128, ...) otherwise. changed is ORed in unmodified.
        int dirty = changed
            | (composerImpl.h(available)
                ? 4
                : 2) |
            (composerImpl.f(title) ? 32 : 16) |
            (composerImpl.f(subtitle) ? 256 : 128) |
            (composerImpl.f(label) ? 2048 : 1024) |
            (composerImpl.f(suffix) ? 16384 : 8192) |
            (composerImpl.h(action) ? 131072 : 65536) |
            (composerImpl.h(dimensions) ? 1048576 : 524288);

        // 599187 is 1 plus the seven lower slot values 2+16+128+1024+8192+65536+524288, and 599186
        // is the same sum without the 1. The second argument is false only when bit 1 is clear and
        // every slot holds its lower value. If title gave 32 instead, bit 16 drops out, the masked
        // value becomes 599170, and the test is true.
        if (composerImpl.N(dirty & 1, (dirty & 599187) != 599186)) {
            // The value read with j(m_2.b) is cast to Context; any other type there throws
            // ClassCastException.
            Context context = (Context) (composerImpl.j(androidx.glance.m_2.b));

            final String resolvedIcon = WidgetComposablesKt.weatherIconName(weather.symbol);

            // "weather" means the tint follows the current weather icon
            final int resolvedTint =
                (
                    subtitle.equals("weather") ? WidgetComposablesKt.iconTint(
                        WidgetComposablesKt.weatherIconName(weather.symbol)
                    ) : WidgetComposablesKt.iconTint(subtitle)
                );

            ((androidx.compose.ui.unit.h_2) composerImpl.j(androidx.glance.m_2.a)).getClass();

            // The list holds label first and suffix second, and goes to ForecastItemContent
            // together with the resolved tint.
            List items =
                expo.modules.filesystem.fsops.k_2.P(new String[]{label, suffix});

            // Uses the same choice as the tint: with subtitle "weather" the icon comes from the
            // nowcast symbol, and otherwise subtitle itself is the icon name. A null subtitle has
            // already thrown NullPointerException at the first equals, in the tint step.
            String headerIcon = subtitle.equals("weather") ? resolvedIcon : subtitle;

            // Applied inside out: g_2.j with action on s.a first, then E with 290f, then t with
            // 170f. The compact card differs only in using 92f.
            u cardBounds = expo.modules.kotlin.records.formatters.a.t(
                expo.modules.kotlin.records.formatters.a.E(
                    android.support.v4.media.session.g_2.j(
                        s.a,
                        action
                    ),
                    290.0f
                ),
                170.0f
            );

            // 8.0f here against 5.0f in the compact card; 199680 and 6 are flag ints passed as is.
            WidgetComposablesKt.TextLine(
                cardBounds,
                0,
                0,
                8.0f,
                headerIcon,
                androidx.compose.runtime.internal.d_2.f(
                    502795910,
                    new ForecastItemContent(
                        available, title, subtitle, dimensions, context, items, resolvedTint, 2
                    ),
                    composerImpl
                ),
                composerImpl,
                199680,
                6
            );
        } else {
            // Taken when N returns false, which skips the icon, tint and list work above.
            composerImpl.Q();
        }

        w1 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {

            final int capturedChanged = changed;
            // HourlyPreviewLambda kind 0 calls HourlyForecastCard again with these eight values
            // and h_2.J(1) as its flags.
            scopeUpdate.d = new HourlyPreviewLambda(
                available,
                title,
                subtitle,
                label,
                suffix,
                action,
                dimensions,
                cacheKey,

                capturedChanged,
                0
            );
        }
    }

    /**
     * Five slots feed dirty here (available, title, subtitle, action, dimensions), so the mask is
     * 1+2+16+128+1024+8192 = 9363 and the skip value is 9362.
     */
    public static final void HourlyCompactCard(
        WeatherInfoExtHourly$Available available,
        String title,
        String subtitle,
        androidx.glance.appwidget.action.g_2 action,
        androidx.glance.unit.h_2 dimensions,
        String label,
        androidx.compose.runtime.m_2 composer,
        final int changed
    ) {
        i0 composerImpl = (i0) composer;
        composerImpl.Z(1989075521);

        int dirty = changed
            | (composerImpl.h(available) ? 4 : 2) |
            (composerImpl.f(title) ? 32 : 16) |
            (composerImpl.f(subtitle) ? 256 : 128) |
            (composerImpl.h(action) ? 2048 : 1024) |
            (composerImpl.h(dimensions) ? 16384 : 8192);

        if (composerImpl.N((dirty & 1), (dirty & 9363) != 9362)) {
            Context context = (Context) (composerImpl.j(androidx.glance.m_2.b));

            String resolvedIcon = WidgetComposablesKt.weatherIconName(available.nowcast.symbol);

            ((androidx.compose.ui.unit.h_2) composerImpl.j(androidx.glance.m_2.a)).getClass();

            // Same "weather" rule as HourlyForecastCard, but this card computes no tint.
            String headerIcon = subtitle.equals("weather") ? resolvedIcon : subtitle;

            u cardBounds = expo.modules.kotlin.records.formatters.a.t(
                expo.modules.kotlin.records.formatters.a.E(
                    android.support.v4.media.session.g_2.j(
                        s.a,
                        action
                    ),
                    290.0f
                ),
                92.0f
            );

            WidgetComposablesKt.TextLine(
                cardBounds,
                0,
                0,
                5.0f,
                headerIcon,
                androidx.compose.runtime.internal.d_2.f(
                    2006587974,
                    new HourlyBoxLambda(available, title, subtitle, dimensions, context, 0),
                    composerImpl
                ),
                composerImpl,
                199680,
                6
            );
        } else {
            composerImpl.Q();
        }

        w1 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {

            // HourlyRowLambda kind 0 calls HourlyCompactCard again with these six values and
            // h_2.J(1).
            scopeUpdate.d = new HourlyRowLambda(
                available,
                title,
                subtitle,
                action,
                dimensions,
                label,

                changed,
                0
            );
        }
    }

    public static final void HourlyContainer(String name, u modifier, long size, androidx.glance.unit.a dimensions, androidx.compose.runtime.m_2 composer, final int changed) {
        // getClass() throws NullPointerException for null dimensions before anything touches the
        // composer.
        dimensions.getClass();
        i0 composerImpl = (i0) composer;
        composerImpl.Z(568735091);

        // The slots are name 4 or 2, modifier 32 or 16, and the d(1) check 256 or 128.
        int dirty = (composerImpl.f(name) ? 4 : 2) | changed
            | (composerImpl.f(modifier) ? 32 : 16)
            | (composerImpl.d(1) ? 256 : 128);

        // The size slot is computed only when changed has neither 1024 nor 2048 set; otherwise the
        // caller's bits for that slot are kept.
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.e(size) ? 2048 : 1024;
        }

        dirty |= composerImpl.h(dimensions) ? 131072 : 65536;

        // 74899 is 1+2+16+128+1024+8192+65536, and 74898 is the same sum without the 1.
        if (composerImpl.N((dirty & 1), (dirty & 74899) != 74898)) {
            composerImpl.S();
            // Inside the S to q section, Q runs only when bit 1 of changed is set and x() returns
            // false.
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
            }
            composerImpl.q();

            // In the flags, dirty >> 3 & 14 moves the modifier slot down one slot (32 >> 3 = 4),
            // dirty & 896 keeps the d(1) slot, and 3072 is ORed in.
            com.th3rdwave.safeareacontext.g_2.b(
                modifier,
                1,
                1,
                androidx.compose.runtime.internal.d_2.f(
                    -1751913667,
                    new ColoredTextContent(name, size, dimensions, 2),
                    composerImpl
                ),
                composerImpl,
                dirty >> 3 & 14 | 3072 | dirty & 896,
                0
            );
        } else {
            composerImpl.Q();
        }

        w1 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {

            scopeUpdate.d = new ForecastSectionContent(
                name,
                modifier,
                size,
                dimensions,
                changed,
                2
            );
        }
    }
}
