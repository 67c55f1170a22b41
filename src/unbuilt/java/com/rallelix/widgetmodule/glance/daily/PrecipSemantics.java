/*
 * Builds the accessibility description for a day's precipitation cell and writes it through c_2.b.
 * The text is either the localized precipitation string plus day.rain or the localized probability
 * string plus the day's formatted rain probability. ForecastItemContent attaches kind 0 to the
 * "prec" detail and kind 1 to "rainp".
 */
package com.rallelix.widgetmodule.glance.daily;

import android.content.Context;

import com.rallelix.widgetmodule.StringIds;
import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrecipSemantics implements Function1 {
    public final int kind;
    public final Context context;
    public final Day day;

    public PrecipSemantics(int kind, Context context, Day day) {
        this.kind = kind;
        this.context = context;
        this.day = day;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Day day = this.day;
        Context context = this.context;
        androidx.glance.semantics.a semantics = (androidx.glance.semantics.a) obj;
        // Kinds 0 and 2 build the amount text, and kind 1 and every other value build the
        // probability text; for example, kind 5 gives the probability. A single space joins the
        // label and the value, and day.rain is appended by string concatenation.
        switch (kind) {
            case 0:
                androidx.glance.semantics.c_2.b(semantics, context.getString(StringIds.precipitation) + " " + day.rain);
                return unit;
            case 1:
                androidx.glance.semantics.c_2.b(semantics, context.getString(StringIds.precipitationProbability) + " " + LocaleFormatter.formatPercent(day.rainProbability));
                return unit;
            case 2:
                androidx.glance.semantics.c_2.b(semantics, context.getString(StringIds.precipitation) + " " + day.rain);
                return unit;
            default:
                androidx.glance.semantics.c_2.b(semantics, context.getString(StringIds.precipitationProbability) + " " + LocaleFormatter.formatPercent(day.rainProbability));
                return unit;
        }
    }
}
