/*
 * Renders a day's weekday label for a widget cell as a Function3 body that reads only its second
 * argument, cast to i0, as the composer. Kind 0 draws the label alone, and any other kind also
 * draws the day's symbol image and its maximum temperature. The label carries a
 * DescriptionSemantics lambda that is stored through the composer's K and h0 calls. A new one is
 * built only when h returns true for the day or when K returns the l_2.a object.
 * ForecastItemContent builds kind 0 for its day row.
 */
package com.rallelix.widgetmodule.glance.daily;

import androidx.compose.runtime.i0;
import androidx.glance.u;
import androidx.glance.unit.h_2;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DayLabelContent implements Function3 {
    /**
     * Branch selector: 0 picks the label-only branch, and every other value falls to the default
     * branch.
     */
    public final int kind;
    public final Day day;
    public final h_2 color;

    public DayLabelContent(Day day, h_2 color, int kind) {
        this.kind = kind;
        this.day = day;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        androidx.compose.runtime.e empty = androidx.compose.runtime.l_2.a;
        androidx.glance.s modifier = androidx.glance.s.a;
        Day day = this.day;
        switch (kind) {
            case 0: {
                String dayName = LocaleFormatter.formatDayOfWeek(day.time);
                // obj and obj3 are never read, and the cast requires the caller to pass an i0 as
                // the second argument.
                i0 composer = (i0) obj2;
                boolean changed = composer.h(day);
                Object semantics = composer.K();
                // When neither check holds, the object from K is reused, so the same day keeps the
                // same lambda instance across passes instead of getting a new one on every call.
                if (changed || semantics == empty) {
                    semantics = new DescriptionSemantics(day, 1);
                    composer.h0(semantics);
                }
                u labelModifier = androidx.glance.semantics.c_2.a(modifier, (Function1) semantics);
                // The literal 12 goes through z and is then scaled by toDensityScaled against the
                // composer before it becomes the text size.
                long fontSize = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.z(12), composer);
                h_2 color = this.color;
                org.maplibre.android.b.b(dayName, labelModifier, new androidx.glance.text.g_2(color, new androidx.compose.ui.unit.o_2(fontSize), new androidx.glance.text.b(400), null, 120), 1, composer, 3072, 0);
                return Unit.INSTANCE;
            }
            default: {
                String dayName = LocaleFormatter.formatDayOfWeek(day.time);
                i0 composer = (i0) obj2;
                boolean changed = composer.h(day);
                Object semantics = composer.K();
                if (changed || semantics == empty) {
                    // This branch gives DescriptionSemantics kind 0 where case 0 gives kind 1, but
                    // both kinds produce the same formatted-date text.
                    semantics = new DescriptionSemantics(day, 0);
                    composer.h0(semantics);
                }
                u labelModifier = androidx.glance.semantics.c_2.a(modifier, (Function1) semantics);
                long fontSize = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.z(12), composer);
                h_2 color = this.color;
                org.maplibre.android.b.b(dayName, labelModifier, new androidx.glance.text.g_2(color, new androidx.compose.ui.unit.o_2(fontSize), new androidx.glance.text.b(400), null, 120), 1, composer, 3072, 0);
                // After repeating the steps of case 0, this branch adds the 18.0f symbol image and
                // then the size-16 maximum-temperature box, the same sequence
                // ForecastItemContent's day row draws around its kind-0 label.
                WidgetComposablesKt.ResourceImage(day.symbolImage, day.description, androidx.glance.layout.i_2.a(modifier), 18.0f, composer, 3072);
                DailyComposables.SafeAreaBox(androidx.compose.ui.input.key.a.l(" ", day.tempMaxFormatted), expo.modules.kotlin.records.formatters.a.k(androidx.glance.layout.i_2.a(modifier)), com.google.android.gms.common.wrappers.b.z(16), color, composer, 27648);
                return Unit.INSTANCE;
            }
        }
    }
}
