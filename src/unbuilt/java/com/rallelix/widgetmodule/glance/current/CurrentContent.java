/*
 * Renders widget content for one of three cases picked by state: the current-conditions layout,
 * one ForecastItemContent per day, or one per hour. Each instance captures everything invoke needs
 * when it is constructed, so invoke reads only fields and the composer passed in. The first
 * constructor fixes state to 0 and stores a String in extra. The second takes state and a List,
 * which invoke treats as the prefixes for forecast items. invoke casts weatherInfo and extra
 * according to state, so constructor, state and weather type must match or a ClassCastException
 * follows.
 */
package com.rallelix.widgetmodule.glance.current;

import android.content.Context;

import androidx.compose.foundation.gestures.y0;
import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.AvailableWeather;
import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WeatherInfo$Available;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.daily.ForecastItemContent;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CurrentContent implements Function3 {
    /**
     * Selects the invoke branch: 0 for current conditions, 1 for days, any other value for hours.
     */
    public final int state;
    public final Context context;
    public final AvailableWeather weatherInfo;
    /**
     * Passed to the header, summary, detail and final-row lambdas and to each forecast item, but
     * not to the y0 content.
     */
    public final androidx.glance.unit.h_2 dimens;
    public final String text;
    /**
     * Holds a String subtitle when state is 0 and a List of prefixes otherwise; it is declared as
     * Object so both constructors can share it.
     */
    public final Object extra;
    public final int iconTint;

    /**
     * Used for the current-conditions case only; it accepts just a WeatherInfo$Available and a
     * String extra, matching the casts in branch 0.
     */
    public CurrentContent(Context context, WeatherInfo$Available weatherInfo, androidx.glance.unit.h_2 dimens,
            String text, String extra, int iconTint) {
        state = 0;
        this.context = context;
        this.weatherInfo = weatherInfo;
        this.dimens = dimens;
        this.text = text;
        this.extra = extra;
        this.iconTint = iconTint;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int state = this.state;
        // Every modifier below is derived from this one base value, so each child starts from the
        // same base rather than from the previous child's modifier.
        androidx.glance.s baseModifier = androidx.glance.s.a;
        Object extra = this.extra;
        AvailableWeather weatherInfo = this.weatherInfo;
        switch (state) {
            case 0:
                {
                    // Current conditions laid out as a column of boxes
                    WeatherInfo$Available available = (WeatherInfo$Available) weatherInfo;
                    // extra is a String here because the first constructor stored it; an instance
                    // from the second constructor with state 0 would fail this cast.
                    String subtitle = (String) extra;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    androidx.glance.unit.h_2 dimens = this.dimens;
                    // The five content lambdas are passed in this order: header, summary, y0 with
                    // 8, detail, final row. Each gets its own integer constant in d_2.f and the
                    // same trailing 3072, 0.
                    expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.k(baseModifier), 0, 1,
                            androidx.compose.runtime.internal.d_2.f(-165220409,
                            new CurrentHeaderContent(available, dimens, 3), composer),
                            composer, 3072, 0);
                    // Called between header and summary with t(base, 8.0F); unlike its neighbours,
                    // it takes no content lambda.
                    kotlin.math.a.b(expo.modules.kotlin.records.formatters.a.t(baseModifier, 8.0F), composer, 0);
                    // Unlike the header, this call and the next run their modifier through t, with
                    // 40 and then 24. Across the five calls the second argument goes 0, 1, 0, 1,
                    // 1.
                    expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.k(baseModifier),
                            40.0F), 1, 1,
                            androidx.compose.runtime.internal.d_2.f(967246960,
                            new CurrentSummaryContent(3, dimens, available, text), composer), composer,
                            3072, 0);
                    expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.k(baseModifier),
                            24.0F), 0, 1,
                            androidx.compose.runtime.internal.d_2.f(-1617069489, new y0(8, available), composer), composer,
                            3072, 0);
                    // Read once here and shared by the detail content and the final row.
                    int iconTint = this.iconTint;
                    expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.k(androidx.glance.layout.i_2.a(baseModifier)),
                            1, 1,
                            androidx.compose.runtime.internal.d_2.f(93581358,
                            new CurrentDetailContent(iconTint, dimens, available, subtitle), composer), composer,
                            3072, 0);
                    // The same modifier chain as the detail call, built again for the final row
                    // and then wrapped with the semantics object below.
                    androidx.glance.u rowModifier = expo.modules.kotlin.records.formatters.a.k(androidx.glance.layout.i_2.a(baseModifier));
                    i0 composerImpl = (i0) composer;
                    Context context = this.context;
                    // Remembered semantics block, recreated when the context or the weather changes
                    boolean invalid = composerImpl.h(context) | composerImpl.h(available);
                    Object semantics = composerImpl.K();
                    // A new d_2 is built when either check reports invalid or K returns l_2.a;
                    // otherwise the object from the earlier pass is reused, and only a newly built
                    // one is handed to h0.
                    if (invalid || semantics == androidx.compose.runtime.l_2.a) {
                        semantics = new androidx.work.impl.model.d_2(context, 5, available);
                        composerImpl.h0(semantics);
                    }
                    // The stored object is cast to Function1 before c_2.a applies it to
                    // rowModifier.
                    expo.modules.filesystem.fsops.k_2.b(androidx.glance.semantics.c_2.a(rowModifier, (Function1) semantics), 1, 1,
                            androidx.compose.runtime.internal.d_2.f(1804232205,
                            new androidx.room.a(available, dimens, context, iconTint, 1), composerImpl), composerImpl, 3072, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // One item per forecast day
                    WeatherInfo$Available available = (WeatherInfo$Available) weatherInfo;
                    // For state 1 the second constructor must have stored a List; it reaches every
                    // ForecastItemContent unchanged.
                    List prefixes = (List) extra;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    // Days are visited in list order and each receives its position, starting at
                    // 0; an empty days list emits nothing and still returns Unit.
                    Iterator iterator = available.days.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // Index overflow guard
                        if (index < 0) {
                            expo.modules.filesystem.fsops.k_2.g0();
                            throw null;
                        }
                        Day day = (Day) item;
                        // The last ForecastItemContent argument is 0 here and 1 in the hourly
                        // branch, the only difference besides the item and the weather type.
                        expo.modules.filesystem.fsops.k_2.b(androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(baseModifier)),
                                1, 1,
                                androidx.compose.runtime.internal.d_2.f(-1459904619,
                                new ForecastItemContent(index, this.dimens, this.context, day, prefixes, text, available,
                                this.iconTint, 0), composer), composer, 3072, 0);
                        index = nextIndex;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // One item per forecast hour
                    WeatherInfoExtHourly$Available available = (WeatherInfoExtHourly$Available) weatherInfo;
                    List prefixes = (List) extra;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    Iterator iterator = available.hours.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // Index overflow guard
                        if (index < 0) {
                            expo.modules.filesystem.fsops.k_2.g0();
                            throw null;
                        }
                        Hour hour = (Hour) item;
                        expo.modules.filesystem.fsops.k_2.b(androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(baseModifier)),
                                1, 1,
                                androidx.compose.runtime.internal.d_2.f(1609036203,
                                new ForecastItemContent(index, this.dimens, this.context, hour, prefixes, text,
                                available, this.iconTint, 1), composer), composer, 3072, 0);
                        index = nextIndex;
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Used for the day and hour cases: state 1 needs a WeatherInfo$Available, any other state
     * needs a WeatherInfoExtHourly$Available, and both need a List extra.
     */
    public CurrentContent(AvailableWeather weatherInfo, androidx.glance.unit.h_2 dimens, Context context, List extra,
            String text, int iconTint, int state) {
        this.state = state;
        this.weatherInfo = weatherInfo;
        this.dimens = dimens;
        this.context = context;
        this.extra = extra;
        this.text = text;
        this.iconTint = iconTint;
    }
}
