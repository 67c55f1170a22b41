/*
 * Builds a description string for the first forecast day and passes it, with the object invoke
 * receives, to androidx.glance.semantics.c_2.b. TemperatureSummaryContent creates one instance
 * with kind 0 and one with kind 1 and attaches each to a row through c_2.a.
 */
package com.rallelix.widgetmodule.glance;

import android.content.Context;

import com.rallelix.widgetmodule.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DaySummarySemantics implements Function1 {
    public final int kind;
    public final Context context;
    public final WeatherInfo weatherInfo;

    public DaySummarySemantics(Context context, WeatherInfo weatherInfo, int i) {
        this.kind = i;
        this.context = context;
        this.weatherInfo = weatherInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        int i = this.kind;
        Context context = this.context;
        WeatherInfo data = this.weatherInfo;
        androidx.glance.semantics.a setSemantics = (androidx.glance.semantics.a) obj;
        // getClass throws NullPointerException for a null argument before any string is built.
        setSemantics.getClass();
        // kind 0 describes the high/low temperatures, any other kind the precipitation
        switch (i) {
            case 0:
                // Reads only the first entry of getItems, so the data must hold at least one Day.
                // The max and min formatted strings fill the highLowTemplate arguments in that
                // order.
                str = context.getString(StringIds.highLowTemplate, ((Day) data.getItems().get(0)).tempMaxFormatted, ((Day) data.getItems().get(0)).tempMinFormatted);
                str.getClass();
                androidx.glance.semantics.c_2.b(setSemantics, str);
                return Unit.INSTANCE;
            default:
                // Plain string concatenation of the label, a space and rain, so rain appears in
                // its String.valueOf form, and a null rain shows as "null".
                str = context.getString(StringIds.precipitation) + " " + ((Day) data.getItems().get(0)).rain;
                androidx.glance.semantics.c_2.b(setSemantics, str);
                return Unit.INSTANCE;
        }
    }
}
