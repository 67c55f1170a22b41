/*
 * Draws one column of a responsive forecast widget as a Compose/Glance lambda. The constructor
 * used fixes kind and decides what item and dayOrHour hold, and invoke switches on kind to draw
 * it. Kinds 0 and 2 draw a ForecastDay header and then a ForecastColumnContent; they differ only
 * in which Available subtype item must be. Kind 1 draws one Day (date, icon box, max temperature,
 * then one cell per entry in fields), and kind 3 does the same for one Hour. Cell semantics
 * lambdas are stored in the composer and rebuilt only when their inputs change.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import android.content.Context;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WeatherData;
import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.daily.DailyTextKt;
import com.rallelix.widgetmodule.glance.daily.DayContextSemantics;
import com.rallelix.widgetmodule.glance.daily.DaySemantics;
import com.rallelix.widgetmodule.glance.hourly.HourContextSemantics;
import com.rallelix.widgetmodule.glance.hourly.HourlyTextKt;
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourIndexContent;
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourLabelContent;
import com.rallelix.widgetmodule.util.DateFormatter;
import com.google.firebase.crashlytics.internal.model.b2;

import dev.hyo.openiap.helpers.x;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Column content of the responsive widgets. {@code kind} selects the layout:
 * 0 and 2 draw the header and forecast column, 1 draws a single day, 3 a single hour.
 */
public final class DailyResponsiveContent2 implements Function3 {
    /**
     * invoke reads this to pick its layout. Every value other than 0, 1 and 2 takes the hour path,
     * which casts item to Hour.
     */
    public final int kind;
    /**
     * The object behind this differs by layout: a WeatherInfo.Available for kinds 0 and 1, a
     * WeatherInfoExtHourly.Available for kind 2, and an Hour for kind 3. invoke casts it without
     * checking, so a mismatched object throws ClassCastException.
     */
    public final Object item;
    /**
     * The role depends on the constructor: the header label String for kinds 0 and 2, the Day for
     * kind 1, and for kind 3 the hourly Available rather than an Hour.
     */
    public final Object dayOrHour;
    public final androidx.glance.unit.h_2 color;
    /**
     * Used as cell padding in the day and hour layouts. The header in kinds 0 and 2 gets it scaled
     * by 1.1.
     */
    public final float padding;
    public final Context context;
    public final long fontSize;
    public final float spacing;
    public final long labelFontSize;
    /**
     * Ordered field keys, each drawn as one cell in list order, so a duplicate key draws a second
     * identical cell. An empty list leaves only the date or time, the icon and the temperature. A
     * null list makes the for-each throw NullPointerException.
     */
    public final java.util.List fields;
    public final long precipColor;
    public final long dayColor;
    public final int iconSize;
    /**
     * Serves as the size for the day UV cell and for both the hour UV and AQI cells.
     */
    public final float uviSize;
    public final long windColor;
    public final String unitLabel;
    /**
     * Forwarded to ForecastColumnContent and to ForecastCellContent, where it fills that class's
     * padding slot.
     */
    public final float windSize;

    /**
     * Hour layout with kind fixed at 3. The Hour goes into item and the hourly Available into
     * dayOrHour, the reverse of the day constructor's placement.
     */
    public DailyResponsiveContent2(Context context, Hour hour, androidx.glance.unit.h_2 color, long fontSize, float padding, float spacing, long labelFontSize, java.util.List fields, String unitLabel, WeatherInfoExtHourly.Available available, long precipColor, long dayColor, int iconSize, float windSize, long windColor, float uviSize) {
        this.kind = 3;
        this.context = context;
        this.item = hour;
        this.color = color;
        this.fontSize = fontSize;
        this.padding = padding;
        this.spacing = spacing;
        this.labelFontSize = labelFontSize;
        this.fields = fields;
        this.unitLabel = unitLabel;
        this.dayOrHour = available;
        this.precipColor = precipColor;
        this.dayColor = dayColor;
        this.iconSize = iconSize;
        this.windSize = windSize;
        this.windColor = windColor;
        this.uviSize = uviSize;
    }

    /**
     * Header-and-column layout that takes kind from the caller. Kind must be 0, with item a
     * WeatherInfo.Available, or 2, with item a WeatherInfoExtHourly.Available. Any other value
     * reaches the hour path and its Hour cast. The label String is stored in dayOrHour.
     */
    public DailyResponsiveContent2(WeatherData item, String unitLabel, String label, androidx.glance.unit.h_2 color, float padding, Context context, long fontSize, float spacing, float windSize, long labelFontSize, java.util.List fields, long precipColor, long dayColor, int iconSize, float uviSize, long windColor, int kind) {
        this.kind = kind;
        this.item = item;
        this.unitLabel = unitLabel;
        this.dayOrHour = label;
        this.color = color;
        this.padding = padding;
        this.context = context;
        this.fontSize = fontSize;
        this.spacing = spacing;
        this.windSize = windSize;
        this.labelFontSize = labelFontSize;
        this.fields = fields;
        this.precipColor = precipColor;
        this.dayColor = dayColor;
        this.iconSize = iconSize;
        this.uviSize = uviSize;
        this.windColor = windColor;
    }

    /**
     * Day layout with kind fixed at 1. The Day is stored in dayOrHour and the daily Available in
     * item.
     */
    public DailyResponsiveContent2(Day dayOrHour, androidx.glance.unit.h_2 color, long fontSize, float padding, float spacing, long labelFontSize, java.util.List fields, Context context, String unitLabel, WeatherInfo.Available item, long precipColor, long dayColor, int iconSize, float windSize, long windColor, float uviSize) {
        this.kind = 1;
        this.dayOrHour = dayOrHour;
        this.color = color;
        this.fontSize = fontSize;
        this.padding = padding;
        this.spacing = spacing;
        this.labelFontSize = labelFontSize;
        this.fields = fields;
        this.context = context;
        this.unitLabel = unitLabel;
        this.item = item;
        this.precipColor = precipColor;
        this.dayColor = dayColor;
        this.iconSize = iconSize;
        this.windSize = windSize;
        this.windColor = windColor;
        this.uviSize = uviSize;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        // Each K() result below is compared with this sentinel. A match, like a changed input,
        // forces the semantics lambda to be rebuilt and passed to h0.
        androidx.compose.runtime.e empty = androidx.compose.runtime.l_2.a;
        // Every cell's modifier chain starts from this base modifier.
        androidx.glance.s modifier = androidx.glance.s.a;
        // On every path only obj2 is read, cast to the composer; obj1 and obj3 are ignored.
        switch (this.kind) {
            case 0:
                {
                    WeatherInfo.Available available = (WeatherInfo.Available) this.item;
                    String label = (String) this.dayOrHour;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                    // The header is drawn before the column. Its padding is 1.1 times
                    // this.padding, so a padding of 10 gives 11.
                    WidgetComposablesKt.ForecastDay(available, this.unitLabel, label, this.color, 7.0F, true, this.padding * 1.1F, composer, 221184, 0);
                    androidx.glance.u columnModifier = expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier));
                    // ForecastColumnContent receives every display setting plus the Available,
                    // with mode 0 to match the daily cast above; case 2 passes 1 instead.
                    expo.modules.filesystem.fsops.k_2.b(columnModifier, 1, 1,
                            androidx.compose.runtime.internal.d_2.f(695273562,
                            new ForecastColumnContent(available, this.color, this.context, this.fontSize, this.spacing, this.windSize, this.labelFontSize, this.fields, this.unitLabel, this.precipColor, this.dayColor, this.iconSize, this.uviSize, this.windColor, this.padding, 0), composer), composer, 3072, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Day day = (Day) this.dayOrHour;
                    WeatherInfo.Available available = (WeatherInfo.Available) this.item;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                    // The date string is built from the Day's date alone; unlike the hour path, no
                    // Context is passed in.
                    String dayText = DateFormatter.formatDay(day.date);
                    i0 composerImpl = (i0) composer;
                    // The DaySemantics is rebuilt only when h reports that the day changed or K()
                    // returned the sentinel. Otherwise the stored instance is reused, so the same
                    // day keeps the same lambda object across passes.
                    boolean dayChanged = composerImpl.h(day);
                    Object daySemantics = composerImpl.K();
                    if (dayChanged || daySemantics == empty) {
                        daySemantics = new DaySemantics(day, 3);
                        composerImpl.h0(daySemantics);
                    }
                    androidx.glance.u dayModifier = androidx.glance.semantics.c_2.a(modifier, (Function1) daySemantics);
                    androidx.compose.ui.unit.o_2 textSize = new androidx.compose.ui.unit.o_2(this.fontSize);
                    androidx.glance.text.b fontWeight = new androidx.glance.text.b(400);
                    // The date text is drawn in the base color at fontSize with weight 400.
                    org.maplibre.android.b.b(dayText, dayModifier, new androidx.glance.text.g_2(this.color, textSize, fontWeight, null, 120), 1, composerImpl, 3072, 0);
                    androidx.glance.u iconModifier = x.G(expo.modules.kotlin.records.formatters.a.E(androidx.glance.layout.i_2.a(modifier),
                            this.padding), this.spacing);
                    Context context = this.context;
                    // DayLabelContent with kind 1 takes its default branch, which runs the same
                    // code as kind 0.
                    androidx.compose.runtime.internal.c_2 iconContent = androidx.compose.runtime.internal.d_2.f(1075181389,
                            new DayLabelContent(1, context, day), composerImpl);
                    androidx.glance.layout.c_2 center = androidx.glance.layout.c_2.d;
                    b2.a(iconModifier, center, iconContent, composerImpl, 384, 0);
                    // The max temperature uses labelFontSize, the same size the min cell uses.
                    String temperatureText = androidx.compose.ui.input.key.a.l(" ", day.maxTemperature);
                    androidx.glance.u temperatureModifier = expo.modules.kotlin.records.formatters.a.E(androidx.glance.layout.i_2.a(modifier),
                            this.padding);
                    DailyTextKt.ValueText(temperatureText, temperatureModifier, this.labelFontSize, this.color, composerImpl, 24576);
                    // One cell per configured field; unknown fields get an empty group.
                    for (String field : (Iterable<String>) this.fields) {
                        // Each case calls X with its own key and calls p(false) before continue.
                        // An unmatched key breaks out of the switch and the pair after it runs
                        // instead, so every iteration makes exactly one X and one p(false) call. A
                        // new case needs a fresh key and its own p(false), or the calls go out of
                        // balance.
                        switch (field) {
                            case "min":
                                {
                                    composerImpl.X(951744725);
                                    String minText = androidx.compose.ui.input.key.a.l(" ", day.minTemperature);
                                    androidx.glance.u minModifier = expo.modules.kotlin.records.formatters.a.E(androidx.glance.layout.i_2.a(modifier),
                                            this.padding);
                                    // The min cell differs from the max only in color: a value
                                    // derived from this.color.a and 0.7 instead of the base color.
                                    long dimmedColor = androidx.compose.ui.graphics.t.b(this.color.a, 0.7F);
                                    DailyTextKt.ValueText(minText, minModifier, this.labelFontSize,
                                            new androidx.glance.unit.h_2(dimmedColor), composerImpl, 24576);
                                    composerImpl.p(false);
                                    continue;
                                }
                            case "uvi":
                                composerImpl.X(949195626);
                                // The UV cell uses the same centered alignment as the icon box
                                // and, unlike prec, wind and rainp, has no semantics lambda.
                                b2.a(androidx.glance.layout.i_2.a(modifier), center,
                                        androidx.compose.runtime.internal.d_2.f(1853441337,
                                        new androidx.compose.material3.c_2(day, this.uviSize, this.color), composerImpl), composerImpl, 384, 0);
                                composerImpl.p(false);
                                continue;
                            case "prec":
                                {
                                    composerImpl.X(944757201);
                                    androidx.glance.u precModifier = androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.i(modifier));
                                    // Using | rather than || makes both h calls run on every pass,
                                    // whatever the first one returns.
                                    boolean precChanged = composerImpl.h(context) | composerImpl.h(day);
                                    Object precSemantics = composerImpl.K();
                                    if (precChanged || precSemantics == empty) {
                                        // DayContextSemantics gets mode 2 here and mode 3 for
                                        // rainp; both capture the context and the day.
                                        precSemantics = new DayContextSemantics(2, context, day);
                                        composerImpl.h0(precSemantics);
                                    }
                                    androidx.glance.u precSemanticsModifier = androidx.glance.semantics.c_2.a(precModifier, (Function1) precSemantics);
                                    // PrecipitationContent mode 0 is the Day variant and, unlike
                                    // the rain cell, also receives the daily Available.
                                    com.th3rdwave.safeareacontext.g_2.b(precSemanticsModifier, 1, 1,
                                            androidx.compose.runtime.internal.d_2.f(1887617673,
                                            new PrecipitationContent(day, available, this.precipColor, this.dayColor, this.color, context, this.iconSize, 0), composerImpl), composerImpl, 3072, 0);
                                    composerImpl.p(false);
                                    continue;
                                }
                            case "wind":
                                {
                                    composerImpl.X(946865325);
                                    androidx.glance.u windModifier = androidx.glance.layout.i_2.a(modifier);
                                    boolean contextChanged = composerImpl.h(context);
                                    // Copied to a local so that the change check, the stored
                                    // semantics and the cell all use the same string.
                                    String unitLabel = this.unitLabel;
                                    // Three inputs decide a rebuild: f checks the unit string, and
                                    // h checks the context and the day.
                                    boolean windChanged = contextChanged | composerImpl.f(unitLabel) | composerImpl.h(day);
                                    Object windSemantics = composerImpl.K();
                                    if (windChanged || windSemantics == empty) {
                                        // Mode 4 is paired with a Day here; the hour path passes 5
                                        // with an Hour.
                                        windSemantics = new androidx.compose.ui.viewinterop.a(4, context, unitLabel, day);
                                        composerImpl.h0(windSemantics);
                                    }
                                    androidx.glance.u windSemanticsModifier = androidx.glance.semantics.c_2.a(windModifier, (Function1) windSemantics);
                                    // ForecastCellContent mode 0 casts its item to Day. Its
                                    // padding slot receives windSize and its textSize slot
                                    // receives windColor.
                                    expo.modules.filesystem.fsops.k_2.b(windSemanticsModifier, 1, 1,
                                            androidx.compose.runtime.internal.d_2.f(-574988320,
                                            new ForecastCellContent(this.windSize, unitLabel, day, this.color, this.windColor, 0), composerImpl), composerImpl, 3072, 0);
                                    composerImpl.p(false);
                                    continue;
                                }
                            case "rainp":
                                {
                                    composerImpl.X(949913245);
                                    // Uses the same modifier chain as prec, but with
                                    // DayContextSemantics mode 3 and a RainProbabilityContent that
                                    // is not given the Available.
                                    androidx.glance.u rainModifier = androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.i(modifier));
                                    boolean rainChanged = composerImpl.h(context) | composerImpl.h(day);
                                    Object rainSemantics = composerImpl.K();
                                    if (rainChanged || rainSemantics == empty) {
                                        rainSemantics = new DayContextSemantics(3, context, day);
                                        composerImpl.h0(rainSemantics);
                                    }
                                    com.th3rdwave.safeareacontext.g_2.b(androidx.glance.semantics.c_2.a(rainModifier,
                                            (Function1) rainSemantics), 1, 1,
                                            androidx.compose.runtime.internal.d_2.f(331188528,
                                            new RainProbabilityContent(day, this.color, context, this.iconSize, this.dayColor, 0), composerImpl), composerImpl, 3072, 0);
                                    composerImpl.p(false);
                                    continue;
                                }
                            // Keys with no case here, such as the hour-only aqi, end up here and
                            // draw nothing in the day layout.
                            default:
                                break;
                        }
                        // Only unmatched keys reach this point, because every known case ends with
                        // continue.
                        composerImpl.X(927315175);
                        composerImpl.p(false);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Same as case 0, except that item must be the hourly Available and
                    // ForecastColumnContent gets mode 1.
                    WeatherInfoExtHourly.Available available = (WeatherInfoExtHourly.Available) this.item;
                    String label = (String) this.dayOrHour;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                    WidgetComposablesKt.ForecastDay(available, this.unitLabel, label, this.color, 7.0F, true, this.padding * 1.1F, composer, 221184, 0);
                    androidx.glance.u columnModifier = expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier));
                    expo.modules.filesystem.fsops.k_2.b(columnModifier, 1, 1,
                            androidx.compose.runtime.internal.d_2.f(409874822,
                            new ForecastColumnContent(available, this.color, this.context, this.fontSize, this.spacing, this.windSize, this.labelFontSize, this.fields, this.unitLabel, this.precipColor, this.dayColor, this.iconSize, this.uviSize, this.windColor, this.padding, 1), composer), composer, 3072, 0);
                    return Unit.INSTANCE;
                }
            // Kind 3 and every kind not listed above land here.
            default:
                {
                    Hour hour = (Hour) this.item;
                    // In this layout dayOrHour holds the hourly Available and item holds the Hour.
                    WeatherInfoExtHourly.Available available = (WeatherInfoExtHourly.Available) this.dayOrHour;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                    LocalDateTime time = hour.time;
                    Context context = this.context;
                    // The time string needs the Context, unlike the day path's date string.
                    String timeText = DateFormatter.formatHour(context, time);
                    androidx.compose.ui.unit.o_2 textSize = new androidx.compose.ui.unit.o_2(this.fontSize);
                    androidx.glance.text.b fontWeight = new androidx.glance.text.b(400);
                    androidx.glance.text.g_2 textStyle = new androidx.glance.text.g_2(this.color, textSize, fontWeight, null, 120);
                    // The time text, unlike the day text, gets the bare modifier with no semantics
                    // lambda.
                    org.maplibre.android.b.b(timeText, modifier, textStyle, 1, composer, 3120, 0);
                    androidx.glance.u iconModifier = x.G(expo.modules.kotlin.records.formatters.a.E(androidx.glance.layout.i_2.a(modifier),
                            this.padding), this.spacing);
                    androidx.compose.runtime.internal.c_2 iconContent = androidx.compose.runtime.internal.d_2.f(-1153377669,
                            new HourLabelContent(0, context, hour), composer);
                    androidx.glance.layout.c_2 center = androidx.glance.layout.c_2.d;
                    b2.a(iconModifier, center, iconContent, composer, 384, 0);
                    // The hour temperature is drawn with HourlyTextKt.ValueText rather than the
                    // daily version, at the same labelFontSize.
                    HourlyTextKt.ValueText(androidx.compose.ui.input.key.a.l(" ", hour.temperature),
                            expo.modules.kotlin.records.formatters.a.E(androidx.glance.layout.i_2.a(modifier), this.padding), this.labelFontSize,
                            this.color, composer, 24576);
                    // One cell per configured field; unknown fields get an empty group.
                    for (String field : (Iterable<String>) this.fields) {
                        // Declared before the switch so that the p(false) after it can serve the
                        // aqi and default branches, which break instead of closing their own pair.
                        i0 composerImpl;
                        switch (field) {
                            // aqi and uvi both use HourIndexContent sized by uviSize, with index 1
                            // here and 0 for uvi. This case has no p(false) of its own and relies
                            // on the one after the switch.
                            case "aqi":
                                composerImpl = (i0) composer;
                                composerImpl.X(-1448931878);
                                b2.a(androidx.glance.layout.i_2.a(modifier), center,
                                        androidx.compose.runtime.internal.d_2.f(-1363019995,
                                        new HourIndexContent(hour, this.uviSize, this.color, 1), composerImpl), composerImpl,
                                        384, 0);
                                break;
                            case "uvi":
                                {
                                    composerImpl = (i0) composer;
                                    composerImpl.X(-1451449605);
                                    b2.a(androidx.glance.layout.i_2.a(modifier), center,
                                            androidx.compose.runtime.internal.d_2.f(1244877415,
                                            new HourIndexContent(hour, this.uviSize, this.color, 0),
                                            composerImpl), composerImpl, 384, 0);
                                    composerImpl.p(false);
                                    continue;
                                }
                            case "prec":
                                {
                                    composerImpl = (i0) composer;
                                    composerImpl.X(-1455900740);
                                    androidx.glance.u precModifier = androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.i(modifier));
                                    // The | operator keeps both h calls running on every pass.
                                    boolean precChanged = composerImpl.h(context) | composerImpl.h(hour);
                                    Object precSemantics = composerImpl.K();
                                    if (precChanged || precSemantics == empty) {
                                        // HourContextSemantics gets mode 2 for prec and 3 for
                                        // rainp, matching the day path's numbering.
                                        precSemantics = new HourContextSemantics(2, context, hour);
                                        composerImpl.h0(precSemantics);
                                    }
                                    androidx.glance.u precSemanticsModifier = androidx.glance.semantics.c_2.a(precModifier, (Function1) precSemantics);
                                    com.th3rdwave.safeareacontext.g_2.b(precSemanticsModifier, 1, 1,
                                            androidx.compose.runtime.internal.d_2.f(94218167,
                                            new PrecipitationContent(hour, available, this.precipColor, this.dayColor, this.color, context, this.iconSize, 1), composerImpl), composerImpl, 3072, 0);
                                    composerImpl.p(false);
                                    continue;
                                }
                            case "wind":
                                {
                                    composerImpl = (i0) composer;
                                    composerImpl.X(-1453785703);
                                    androidx.glance.u windModifier = androidx.glance.layout.i_2.a(modifier);
                                    boolean contextChanged = composerImpl.h(context);
                                    String unitLabel = this.unitLabel;
                                    boolean windChanged = contextChanged | composerImpl.f(unitLabel) | composerImpl.h(hour);
                                    Object windSemantics = composerImpl.K();
                                    if (windChanged || windSemantics == empty) {
                                        windSemantics = new androidx.compose.ui.viewinterop.a(5, context, unitLabel, hour);
                                        composerImpl.h0(windSemantics);
                                    }
                                    androidx.glance.u windSemanticsModifier = androidx.glance.semantics.c_2.a(windModifier, (Function1) windSemantics);
                                    expo.modules.filesystem.fsops.k_2.b(windSemanticsModifier, 1, 1,
                                            androidx.compose.runtime.internal.d_2.f(-1467432562,
                                            new ForecastCellContent(this.windSize, unitLabel, hour, this.color, this.windColor, 1), composerImpl), composerImpl, 3072, 0);
                                    composerImpl.p(false);
                                    continue;
                                }
                            case "rainp":
                                {
                                    composerImpl = (i0) composer;
                                    composerImpl.X(-1450730901);
                                    androidx.glance.u rainModifier = androidx.glance.layout.i_2.a(expo.modules.kotlin.records.formatters.a.i(modifier));
                                    boolean rainChanged = composerImpl.h(context) | composerImpl.h(hour);
                                    Object rainSemantics = composerImpl.K();
                                    if (rainChanged || rainSemantics == empty) {
                                        rainSemantics = new HourContextSemantics(3, context, hour);
                                        composerImpl.h0(rainSemantics);
                                    }
                                    com.th3rdwave.safeareacontext.g_2.b(androidx.glance.semantics.c_2.a(rainModifier,
                                            (Function1) rainSemantics), 1, 1,
                                            androidx.compose.runtime.internal.d_2.f(1798750942,
                                            new RainProbabilityContent(hour, this.color, context, this.iconSize, this.dayColor, 1), composerImpl), composerImpl, 3072, 0);
                                    composerImpl.p(false);
                                    continue;
                                }
                            default:
                                // Every unmatched key lands here, including the day-only min, so
                                // min draws nothing in the hour layout.
                                composerImpl = (i0) composer;
                                composerImpl.X(-1473138631);
                                break;
                        }
                        // Closes the pair only for aqi and default, since the other cases have
                        // already closed theirs and skipped this line via continue.
                        composerImpl.p(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
