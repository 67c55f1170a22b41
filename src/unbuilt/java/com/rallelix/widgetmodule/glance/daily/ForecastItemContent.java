/*
 * Builds the body of one forecast cell as a Function3 that reads only its second argument, as the
 * composer. The three constructors fill the same fields with different roles: source holds a Day,
 * a title or hourly data, and item holds weather data or an Hour, so invoke must cast them
 * according to kind. Titled kinds 0 and 2 draw ForecastDay and then nest a CurrentContent for the
 * same data. Kind 1 draws a day row and the default branch draws an hour row, and each row adds
 * one optional widget per entry in details, in list order.
 */
package com.rallelix.widgetmodule.glance.daily;

import android.content.Context;

import androidx.compose.runtime.i0;
import androidx.glance.unit.h_2;

import com.rallelix.widgetmodule.glance.AvailableWeather;
import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.current.CurrentContent;
import com.rallelix.widgetmodule.glance.current.ForecastItemLambda;
import com.rallelix.widgetmodule.glance.hourly.HourTextLambda;
import com.rallelix.widgetmodule.glance.hourly.HourlyComposables;
import com.rallelix.widgetmodule.glance.hourly.PrecipitationSemanticsLambda;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ForecastItemContent implements Function3 {
    // Selects the layout built by invoke(): 0 and 2 titled summaries, 1 a day row, 3 an hour row.
    public final int kind;
    /**
     * Holds the Day for the day-row constructor, the title String for the titled constructor and
     * the WeatherInfoExtHourly.Available for the hour-row constructor. It is read only through
     * casts in invoke.
     */
    public final Object source;
    public final h_2 colorProvider;
    /**
     * Ordered detail names. Day rows act on "min", "uvi", "prec", "wind" and "rainp", and hour
     * rows act on "aqi", "uvi", "prec", "wind" and "rainp". Other names draw nothing, and titled
     * kinds hand the list to CurrentContent.
     */
    public final List details;
    public final Context context;
    /**
     * Passed to ForecastDay and CurrentContent. In both row kinds the wind detail compares it with
     * "wind" to choose wind or gust values, so any other string selects the gust ones.
     */
    public final String unit;
    public final Object item;
    /**
     * Forwarded unchanged to CurrentContent, ForecastItemLambda and androidx.room.a, and never
     * read here.
     */
    public final int index;

    /**
     * Day-row constructor: fixes kind to 1 and keeps available in item, which case 1 casts back to
     * WeatherInfo.Available for the wind unit and the precipitation content.
     */
    public ForecastItemContent(Day day, h_2 colorProvider, List details, Context context, String unit, WeatherInfo.Available available, int index) {
        this.kind = 1;
        this.source = day;
        this.colorProvider = colorProvider;
        this.details = details;
        this.context = context;
        this.unit = unit;
        this.item = available;
        this.index = index;
    }

    /**
     * The caller's kind decides the cast of available in invoke. Kind 0 needs a
     * WeatherInfo.Available and kind 2 a WeatherInfoExtHourly.Available, or the cast throws
     * ClassCastException. Kind 1 would cast the title to Day, and any other kind would cast
     * available to Hour.
     */
    public ForecastItemContent(AvailableWeather available, String unit, String title, h_2 colorProvider, Context context, List details, int index, int kind) {
        this.kind = kind;
        this.item = available;
        this.unit = unit;
        this.source = title;
        this.colorProvider = colorProvider;
        this.context = context;
        this.details = details;
        this.index = index;
    }

    /**
     * Hour-row constructor: kind 3 reaches the default branch, and the roles are swapped, with the
     * hour in item and the hourly data in source.
     */
    public ForecastItemContent(Hour hour, h_2 colorProvider, List details, Context context, String unit, WeatherInfoExtHourly.Available available, int index) {
        this.kind = 3;
        this.item = hour;
        this.colorProvider = colorProvider;
        this.details = details;
        this.context = context;
        this.unit = unit;
        this.source = available;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        androidx.compose.runtime.e empty = androidx.compose.runtime.l_2.a;
        androidx.glance.s modifier = androidx.glance.s.a;
        switch (kind) {
            case 0: {
                // Kinds 0 and 2 differ only in the type item is cast to, the d_2.f key and the
                // kind passed to CurrentContent (1 here, 2 below).
                WeatherInfo.Available available = (WeatherInfo.Available) this.item;
                String title = (String) this.source;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                h_2 color = this.colorProvider;
                WidgetComposablesKt.ForecastDay(available, this.unit, title, color, 7.0f, true, 0.0f, composer, 221184, 64);
                expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)), 1, 1, androidx.compose.runtime.internal.d_2.f(744347406, new CurrentContent(available, color, this.context, this.details, this.unit, this.index, 1), composer), composer, 3072, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Day day = (Day) this.source;
                WeatherInfo.Available available = (WeatherInfo.Available) this.item;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                h_2 color = this.colorProvider;
                // DayLabelContent kind 0 draws only the weekday label inside the 18.0f slot, so
                // this branch draws the symbol image and the maximum temperature itself right
                // after it.
                com.th3rdwave.safeareacontext.g_2.b(expo.modules.kotlin.records.formatters.a.t(modifier, 18.0f), 1, 1, androidx.compose.runtime.internal.d_2.f(-1944000983, new DayLabelContent(day, color, 0), composer), composer, 3072, 0);
                WidgetComposablesKt.ResourceImage(day.symbolImage, day.description, androidx.glance.layout.i_2.a(modifier), 18.0f, composer, 3072);
                DailyComposables.SafeAreaBox(androidx.compose.ui.input.key.a.l(" ", day.tempMaxFormatted), expo.modules.kotlin.records.formatters.a.k(androidx.glance.layout.i_2.a(modifier)), com.google.android.gms.common.wrappers.b.z(16), color, composer, 27648);
                // Each detail adds at most one widget, in list order. A name listed twice draws
                // its widget twice.
                Iterator it = this.details.iterator();
                while (it.hasNext()) {
                    String detail = (String) it.next();
                    Context context = this.context;
                    int index = this.index;
                    // The same composer is cast to i0 for the per-detail calls. Each branch
                    // brackets its work between X, called with a branch-specific constant, and
                    // p(false). A name that matches nothing still makes that pair of calls with
                    // one shared constant, so every entry produces exactly one pair.
                    i0 group = (i0) composer;
                    // Dispatch is by String.hashCode with an equals check inside each case. A
                    // different string whose hash collides with a known name fails the check and
                    // gets the shared no-widget pair.
                    switch (detail.hashCode()) {
                        case 108114:
                            if (detail.equals("min")) {
                                group.X(904410542);
                                // The minimum uses a new h_2 built from color.a and 0.7f instead
                                // of color itself, so it is drawn with a different color provider
                                // than the maximum above.
                                DailyComposables.SafeAreaBox(androidx.compose.ui.input.key.a.l(" ", day.tempMinFormatted), expo.modules.kotlin.records.formatters.a.k(androidx.glance.layout.i_2.a(modifier)), com.google.android.gms.common.wrappers.b.z(16), new h_2(androidx.compose.ui.graphics.t.b(color.a, 0.7f)), group, 27648);
                                group.p(false);
                                break;
                            }
                            group.X(882966323);
                            group.p(false);
                            break;
                        case 116200:
                            if (detail.equals("uvi")) {
                                group.X(902151913);
                                WidgetComposablesKt.UviIndicator(day.uvIndex, null, 25.0f, color, group, 384);
                                group.p(false);
                                break;
                            }
                            group.X(882966323);
                            group.p(false);
                            break;
                        case 3449376:
                            if (detail.equals("prec")) {
                                group.X(899370903);
                                androidx.glance.u precModifier = androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.i(modifier));
                                // The non-short-circuit | makes h run for both context and day on
                                // every pass. With ||, a true first result would skip the second
                                // call.
                                boolean changed = group.h(context) | group.h(day);
                                Object semantics = group.K();
                                if (changed || semantics == empty) {
                                    // PrecipSemantics kind 0 describes the precipitation amount.
                                    // The visible content is a ForecastItemLambda of kind 1 built
                                    // from the day and the daily data.
                                    semantics = new PrecipSemantics(0, context, day);
                                    group.h0(semantics);
                                }
                                com.th3rdwave.safeareacontext.g_2.b(androidx.glance.semantics.c_2.a(precModifier, (Function1) semantics), 1, 1, androidx.compose.runtime.internal.d_2.f(343358845, new ForecastItemLambda(day, available, color, context, index, 1), group), group, 3072, 0);
                                group.p(false);
                                break;
                            }
                            group.X(882966323);
                            group.p(false);
                            break;
                        case 3649544:
                            if (detail.equals("wind")) {
                                group.X(901468580);
                                String mode = this.unit;
                                // When mode equals "wind", windSpeedFormatted and windImage are
                                // used. Any other mode uses the gust text and image, and mode and
                                // available.windUnit are passed along with them.
                                WidgetComposablesKt.WindLabel(mode.equals("wind") ? day.windSpeedFormatted : day.gustSpeedFormatted, mode.equals("wind") ? day.windImage : day.gustImage, androidx.glance.layout.i_2.a(modifier), 25.0f, color, 0, mode, available.windUnit, group, 3072, 32);
                                group.p(false);
                                break;
                            }
                            group.X(882966323);
                            group.p(false);
                            break;
                        case 108275548:
                            if (detail.equals("rainp")) {
                                group.X(902574660);
                                androidx.glance.u rainModifier = androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.i(modifier));
                                boolean changed = group.h(context) | group.h(day);
                                Object semantics = group.K();
                                if (changed || semantics == empty) {
                                    // PrecipSemantics kind 1 describes the rain probability, while
                                    // the drawn content is androidx.room.a built with the day and
                                    // the trailing 2.
                                    semantics = new PrecipSemantics(1, context, day);
                                    group.h0(semantics);
                                }
                                androidx.glance.u semanticModifier = androidx.glance.semantics.c_2.a(rainModifier, (Function1) semantics);
                                androidx.room.a rainContent = new androidx.room.a(day, color, context, index, 2);
                                com.th3rdwave.safeareacontext.g_2.b(semanticModifier, 1, 1, androidx.compose.runtime.internal.d_2.f(-809479580, rainContent, group), group, 3072, 0);
                                group.p(false);
                                break;
                            }
                            group.X(882966323);
                            group.p(false);
                            break;
                        default:
                            group.X(882966323);
                            group.p(false);
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                WeatherInfoExtHourly.Available available = (WeatherInfoExtHourly.Available) this.item;
                String title = (String) this.source;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                h_2 color = this.colorProvider;
                WidgetComposablesKt.ForecastDay(available, this.unit, title, color, 7.0f, true, 0.0f, composer, 221184, 64);
                expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)), 1, 1, androidx.compose.runtime.internal.d_2.f(-1325684318, new CurrentContent(available, color, this.context, this.details, this.unit, this.index, 2), composer), composer, 3072, 0);
                return Unit.INSTANCE;
            }
            default: {
                Hour hour = (Hour) this.item;
                WeatherInfoExtHourly.Available available = (WeatherInfoExtHourly.Available) this.source;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                h_2 color = this.colorProvider;
                // Mirrors the day row with hourly types: HourTextLambda kind 0 draws the label,
                // then comes the hour's symbol, and HourlyContainer shows temperatureFormatted
                // where the day row shows the maximum.
                com.th3rdwave.safeareacontext.g_2.b(expo.modules.kotlin.records.formatters.a.t(modifier, 18.0f), 1, 1, androidx.compose.runtime.internal.d_2.f(186633791, new HourTextLambda(this.context, hour, color, 0), composer), composer, 3072, 0);
                WidgetComposablesKt.ResourceImage(hour.symbolImage, hour.description, androidx.glance.layout.i_2.a(modifier), 18.0f, composer, 3072);
                HourlyComposables.HourlyContainer(androidx.compose.ui.input.key.a.l(" ", hour.temperatureFormatted), expo.modules.kotlin.records.formatters.a.k(androidx.glance.layout.i_2.a(modifier)), com.google.android.gms.common.wrappers.b.z(16), color, composer, 27648);
                // Hour rows accept "aqi" in place of "min". A "min" entry here lands in the
                // default case and draws nothing.
                Iterator it = this.details.iterator();
                while (it.hasNext()) {
                    String detail = (String) it.next();
                    Context context = this.context;
                    int index = this.index;
                    i0 group = (i0) composer;
                    switch (detail.hashCode()) {
                        case 96825:
                            if (detail.equals("aqi")) {
                                group.X(-1829200527);
                                WidgetComposablesKt.AqiIndicator(hour.aqi, null, 25.0f, color, group, 384);
                                group.p(false);
                                break;
                            }
                            group.X(-1850023971);
                            group.p(false);
                            break;
                        case 116200:
                            if (detail.equals("uvi")) {
                                group.X(-1831418670);
                                WidgetComposablesKt.UviIndicator(hour.uvIndex, null, 25.0f, color, group, 384);
                                group.p(false);
                                break;
                            }
                            group.X(-1850023971);
                            group.p(false);
                            break;
                        case 3449376:
                            if (detail.equals("prec")) {
                                group.X(-1834210406);
                                androidx.glance.u precModifier = androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.i(modifier));
                                // As in the day row, | makes h run for both the context and the
                                // hour on every pass.
                                boolean changed = group.h(context) | group.h(hour);
                                Object semantics = group.K();
                                if (changed || semantics == empty) {
                                    semantics = new PrecipitationSemanticsLambda(0, context, hour);
                                    group.h0(semantics);
                                }
                                androidx.glance.u semanticModifier = androidx.glance.semantics.c_2.a(precModifier, (Function1) semantics);
                                // PrecipitationSemanticsLambda kind 0 and ForecastItemLambda kind
                                // 2 are the hourly counterparts of the daily "prec" pair.
                                ForecastItemLambda precContent = new ForecastItemLambda(hour, available, color, context, index, 2);
                                com.th3rdwave.safeareacontext.g_2.b(semanticModifier, 1, 1, androidx.compose.runtime.internal.d_2.f(1192385427, precContent, group), group, 3072, 0);
                                group.p(false);
                                break;
                            }
                            group.X(-1850023971);
                            group.p(false);
                            break;
                        case 3649544:
                            if (detail.equals("wind")) {
                                group.X(-1832105878);
                                String mode = this.unit;
                                // Same wind rule as the day row, applied to the hour's wind and
                                // gust fields and the hourly data's windUnit.
                                WidgetComposablesKt.WindLabel(mode.equals("wind") ? hour.windSpeedFormatted : hour.gustSpeedFormatted, mode.equals("wind") ? hour.windImage : hour.gustImage, androidx.glance.layout.i_2.a(modifier), 25.0f, color, 0, mode, available.windUnit, group, 3072, 32);
                                group.p(false);
                                break;
                            }
                            group.X(-1850023971);
                            group.p(false);
                            break;
                        case 108275548:
                            if (detail.equals("rainp")) {
                                group.X(-1830994838);
                                androidx.glance.u rainModifier = androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.i(modifier));
                                boolean changed = group.h(context) | group.h(hour);
                                Object semantics = group.K();
                                if (changed || semantics == empty) {
                                    semantics = new PrecipitationSemanticsLambda(1, context, hour);
                                    group.h0(semantics);
                                }
                                // The hourly "rainp" content is androidx.room.a with trailing 3,
                                // where the day row uses 2.
                                com.th3rdwave.safeareacontext.g_2.b(androidx.glance.semantics.c_2.a(rainModifier, (Function1) semantics), 1, 1, androidx.compose.runtime.internal.d_2.f(1550361850, new androidx.room.a(hour, color, context, index, 3), group), group, 3072, 0);
                                group.p(false);
                                break;
                            }
                            group.X(-1850023971);
                            group.p(false);
                            break;
                        default:
                            group.X(-1850023971);
                            group.p(false);
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
