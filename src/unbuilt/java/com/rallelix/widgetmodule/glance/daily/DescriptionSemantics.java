/*
 * Describes a weekday label to accessibility services by writing the day's date, formatted by
 * LocaleFormatter.formatDate, into the semantics receiver through c_2.b. DayLabelContent keeps an
 * instance in the composer and attaches it to its label modifier.
 */
package com.rallelix.widgetmodule.glance.daily;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DescriptionSemantics implements Function1 {
    public final int kind;
    public final Day day;

    public DescriptionSemantics(Day day, int kind) {
        this.kind = kind;
        this.day = day;
    }

    // Describes the label by the formatted date of the day.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // All four branches, default included, pass the same formatted date, so any kind value,
        // such as 0, 1 or 7, gives identical text and always returns Unit.
        int kind = this.kind;
        Day day = this.day;
        androidx.glance.semantics.a semantics = (androidx.glance.semantics.a) obj;
        switch (kind) {
            case 0:
                androidx.glance.semantics.c_2.b(semantics, LocaleFormatter.formatDate(day.time));
                return unit;
            case 1:
                androidx.glance.semantics.c_2.b(semantics, LocaleFormatter.formatDate(day.time));
                return unit;
            case 2:
                androidx.glance.semantics.c_2.b(semantics, LocaleFormatter.formatDate(day.time));
                return unit;
            default:
                androidx.glance.semantics.c_2.b(semantics, LocaleFormatter.formatDate(day.time));
                return unit;
        }
    }
}
