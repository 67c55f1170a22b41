/*
 * Provides the daily widget's composable functions SafeAreaBox, DailyCard and DailyCompactCard,
 * plus two composable lambdas built once at class load. Each function follows the same pattern: it
 * calls Z with a fixed key, folds the change state of each argument into a dirty mask, and draws
 * only when N allows it, otherwise calling Q. Afterwards, if r() returns a scope, a restart object
 * holding the original arguments is stored in its d field. Both cards derive an icon name and tint
 * from the locale argument or the nowcast symbol, and hand drawing to GlanceUtils.TextLine with a
 * content lambda.
 */
package com.rallelix.widgetmodule.glance.daily;

import android.content.Context;

import androidx.compose.runtime.i0;
import androidx.compose.runtime.w1;
import androidx.glance.u;

import com.rallelix.widgetmodule.glance.BoxContent;
import com.rallelix.widgetmodule.glance.BoxRestart;
import com.rallelix.widgetmodule.glance.GlanceUtils;
import com.rallelix.widgetmodule.glance.Nowcast;
import com.rallelix.widgetmodule.glance.WeatherInfo$Available;
import com.rallelix.widgetmodule.glance.current.CardRecomposeLambda;
import com.rallelix.widgetmodule.glance.current.CurrentComposableLambda;

import java.util.List;

public abstract class DailyComposables {
    public static final androidx.compose.runtime.internal.c_2 composableLambda1;
    public static final androidx.compose.runtime.internal.c_2 composableLambda2;

    static {
        // The selector, 1 or 2, is the only difference between the two wrapped lambdas apart from
        // their keys.
        CurrentComposableLambda first = new CurrentComposableLambda(1);
        composableLambda1 = new androidx.compose.runtime.internal.c_2(161680028, false, first);
        CurrentComposableLambda second = new CurrentComposableLambda(2);
        composableLambda2 = new androidx.compose.runtime.internal.c_2(-2138046393, false, second);
    }

    public static final void SafeAreaBox(String backgroundSuffix, u modifier, long color, androidx.glance.unit.a bottom,
            androidx.compose.runtime.m_2 composer, int changed) {
        i0 composerImpl = (i0) composer;
        composerImpl.Z(-951004807);
        // Change flags for each parameter
        int dirty = (composerImpl.f(backgroundSuffix) ? 4 : 2) | changed | (composerImpl.f(modifier) ? 32 : 16)
                | (composerImpl.d(1) ? 256 : 128);
        // The color slot (1024 unchanged, 2048 changed) is tested only when the caller's bits
        // 0xc00 are zero; otherwise the caller's bits for that slot are kept. Example: changed = 0
        // with a new color gives 2048.
        int dirtyAll = ((changed & 0xc00) == 0 ? dirty | (composerImpl.e(color) ? 2048 : 1024) : dirty)
                | (composerImpl.h(bottom) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and each slot's unchanged bit (2, 16, 128, 1024, 8192, 65536). The
        // result equals 74898 only when all those bits are set and bit 0 is clear, so one changed
        // argument, such as backgroundSuffix giving 4 instead of 2, makes the second test true.
        if (composerImpl.N(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            composerImpl.S();
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
            }
            composerImpl.q();
            // In the last flags, dirtyAll >> 3 & 0xe moves the modifier slot into the callee's
            // first slot (32 >> 3 = 4), 0xc00 is set as a constant, and dirtyAll & 0x380 keeps the
            // third slot in place.
            com.th3rdwave.safeareacontext.g_2.b(modifier, 1, 1,
                    androidx.compose.runtime.internal.d_2.f(-5934653, new BoxContent(backgroundSuffix, color, bottom, 1),
                    composerImpl), composerImpl,
                    dirtyAll >> 3 & 0xe | 0xc00 | dirtyAll & 0x380, 0);
        } else {
            composerImpl.Q();
        }
        w1 scope = composerImpl.r();
        if (scope != null) {
            // The restart object gets the caller's changed rather than dirtyAll, together with the
            // same arguments.
            scope.d = new BoxRestart(backgroundSuffix, modifier, color, bottom, changed, 1);
        }
    }

    public static final void DailyCard(WeatherInfo$Available weatherInfo, String cityName, String locale, String title,
            String subtitle, androidx.glance.appwidget.action.g_2 actionParams, androidx.glance.unit.h_2 dimens,
            String footer, androidx.compose.runtime.m_2 composer, int changed) {
        Nowcast nowcast = weatherInfo.nowcast;
        i0 composerImpl = (i0) composer;
        composerImpl.Z(646702117);
        // Change flags for each parameter
        int dirty = changed | (composerImpl.h(weatherInfo) ? 4 : 2) | (composerImpl.f(cityName) ? 32 : 16)
                | (composerImpl.f(locale) ? 256 : 128) | (composerImpl.f(title) ? 2048 : 1024)
                | (composerImpl.f(subtitle) ? 16384 : 8192) | (composerImpl.h(actionParams) ? 131072 : 65536)
                | (composerImpl.h(dimens) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and the unchanged bit of all seven slots (2, 16, 128, 1024, 8192,
        // 65536, 524288); it equals 599186 only when none of the seven arguments changed and bit 0
        // is clear.
        if (composerImpl.N(dirty & 1, (0x92493 & dirty) != 599186)) {
            Context context = (Context) composerImpl.j(androidx.glance.m_2.b);
            String weatherIconName = GlanceUtils.weatherIconName(nowcast.symbol);
            // When locale equals "weather", both the tint and the icon name come from
            // nowcast.symbol; any other locale string is itself used as the icon name and the tint
            // key.
            int iconTint = locale.equals("weather")
                    ? GlanceUtils.iconTint(GlanceUtils.weatherIconName(nowcast.symbol))
                    : GlanceUtils.iconTint(locale);
            composerImpl.j(androidx.glance.m_2.a);
            // title and subtitle are passed to P in that order, and the result goes to
            // DailyCardContent as prefixes.
            List prefixes = expo.modules.filesystem.fsops.k_2.P(new String[]{title, subtitle});
            String iconName = locale.equals("weather") ? weatherIconName : locale;
            // The modifier starts from androidx.glance.s.a with actionParams, then applies E with
            // 290 and t with 170; the compact card uses 92 and 5.0 in place of 170 and 8.0.
            GlanceUtils.TextLine(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.E(android.support.v4.media.session.g_2.j(androidx.glance.s.a,
                    actionParams), 290.0F), 170.0F), 0, 0, 8.0F, iconName,
                    androidx.compose.runtime.internal.d_2.f(1091714218,
                    new DailyCardContent(weatherInfo, cityName, locale, dimens, context, prefixes, iconTint, 0),
                    composerImpl), composerImpl, 199680, 6);
        } else {
            composerImpl.Q();
        }
        w1 scope = composerImpl.r();
        if (scope != null) {
            // Captures the caller's changed rather than dirty, along with every argument.
            scope.d = new DailyRecomposeLambda(weatherInfo, cityName, locale, title, subtitle, actionParams, dimens,
                    footer, changed, 0);
        }
    }

    public static final void DailyCompactCard(WeatherInfo$Available weatherInfo, String cityName, String locale,
            androidx.glance.appwidget.action.g_2 actionParams, androidx.glance.unit.h_2 dimens, String footer,
            androidx.compose.runtime.m_2 composer, int changed) {
        Nowcast nowcast = weatherInfo.nowcast;
        i0 composerImpl = (i0) composer;
        composerImpl.Z(-2068625581);
        // Change flags for each parameter
        int dirty = changed | (composerImpl.h(weatherInfo) ? 4 : 2) | (composerImpl.f(cityName) ? 32 : 16)
                | (composerImpl.f(locale) ? 256 : 128) | (composerImpl.h(actionParams) ? 2048 : 1024)
                | (composerImpl.h(dimens) ? 16384 : 8192);
        // 0x2493 checks bit 0 and the unchanged bits of the five slots (2, 16, 128, 1024, 8192);
        // 9362 is the sum of those five bits, so any changed argument makes the test true.
        if (composerImpl.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            composerImpl.j(androidx.glance.m_2.b);
            String weatherIconName = GlanceUtils.weatherIconName(nowcast.symbol);
            if (locale.equals("weather")) {
                GlanceUtils.iconTint(GlanceUtils.weatherIconName(nowcast.symbol));
            } else {
                GlanceUtils.iconTint(locale);
            }
            composerImpl.j(androidx.glance.m_2.a);
            String iconName = locale.equals("weather") ? weatherIconName : locale;
            // Unlike DailyCard, no Context or prefixes reach the content; CompactCardContent
            // receives only the weather, city name, locale and dimens.
            GlanceUtils.TextLine(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.E(android.support.v4.media.session.g_2.j(androidx.glance.s.a,
                    actionParams), 290.0F), 92.0F), 0, 0, 5.0F, iconName,
                    androidx.compose.runtime.internal.d_2.f(-1553361554,
                    new CompactCardContent(weatherInfo, cityName, locale, dimens, 0), composerImpl), composerImpl,
                    199680, 6);
        } else {
            composerImpl.Q();
        }
        w1 scope = composerImpl.r();
        if (scope != null) {
            // Restarts through CardRecomposeLambda with selector 3 instead of a
            // DailyRecomposeLambda.
            scope.d = new CardRecomposeLambda(weatherInfo, cityName, locale, actionParams, dimens, footer, changed, 3);
        }
    }
}
