/*
 * Supplies the content of one entry in a forecast list. Variant 0 takes a Day with
 * WeatherInfo$Available data, and any other variant takes an Hour with
 * WeatherInfoExtHourly$Available data. Each branch wraps a ForecastColumnContent, built from the
 * stored sizes, color, values and unit text, in d_2.f and passes it to g_2.b. It then adds a
 * SpacedContainer separator only when index is below 5. ForecastListContent creates one instance
 * per list element and passes its running index.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import android.content.Context;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.WeatherInfo$Available;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ForecastItemContent implements Function3 {
    public final int variant;
    /**
     * Zero-based position supplied by ForecastListContent. Here it is only compared with 5 to
     * decide whether a separator follows the entry.
     */
    public final int index;
    /**
     * Base color handed to the column content. Combined with 0.2 through t.b, it also gives the
     * separator color.
     */
    public final androidx.glance.unit.h_2 color;
    public final Context context;
    public final Object item;
    public final long labelSize;
    public final float boxSize;
    public final float boxPadding;
    public final long valueSize;
    public final List values;
    public final String unitText;
    /**
     * Must be WeatherInfo$Available for variant 0 and WeatherInfoExtHourly$Available for any other
     * variant. invoke casts it without checking.
     */
    public final WeatherInfo weatherInfo;
    public final long highSize;
    public final long lowSize;
    public final int colorRes;
    public final float barWidth;
    public final long barSize;
    public final float barPadding;

    public ForecastItemContent(int index, androidx.glance.unit.h_2 color, Context context, Object item, long labelSize,
            float boxSize, float boxPadding, long valueSize, List values, String unitText, WeatherInfo weatherInfo,
            long highSize, long lowSize, int colorRes, float barWidth, long barSize, float barPadding, int variant) {
        this.variant = variant;
        this.index = index;
        this.color = color;
        this.context = context;
        this.item = item;
        this.labelSize = labelSize;
        this.boxSize = boxSize;
        this.boxPadding = boxPadding;
        this.valueSize = valueSize;
        this.values = values;
        this.unitText = unitText;
        this.weatherInfo = weatherInfo;
        this.highSize = highSize;
        this.lowSize = lowSize;
        this.colorRes = colorRes;
        this.barWidth = barWidth;
        this.barSize = barSize;
        this.barPadding = barPadding;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        switch (variant) {
            case 0: {
                Day day = (Day) item;
                WeatherInfo$Available available = (WeatherInfo$Available) weatherInfo;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                androidx.glance.s modifier = androidx.glance.s.a;
                // The Day branch calls the ForecastColumnContent constructor with day first. The
                // Hour branch calls a different overload with context first, so the argument order
                // differs between the two.
                com.th3rdwave.safeareacontext.g_2.b(
                        androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(modifier)),
                        0, 1,
                        androidx.compose.runtime.internal.d_2.f(-750941973,
                                new ForecastColumnContent(day, color, labelSize, boxSize, boxPadding, valueSize, values,
                                        context, unitText, available, highSize, lowSize, colorRes, barWidth, barSize,
                                        barPadding),
                                composer),
                        composer, 3072, 0);
                // Separator only after the first five items
                if (index < 5) {
                    // For a six-entry list, indices 0 to 4 get a separator and index 5, the last
                    // entry, gets none. Longer lists also get no separator from index 5 onward.
                    i0 composerImpl = (i0) composer;
                    composerImpl.X(-246504993);
                    long separatorColor = androidx.compose.ui.graphics.t.b(color.a, 0.2F);
                    // The separator takes 0.5F and 8.0F as its two size arguments and 3462 as
                    // flags, identical in both branches.
                    WidgetComposablesKt.SpacedContainer(modifier, new androidx.glance.unit.h_2(separatorColor), 0.5F,
                            8.0F, composerImpl, 3462);
                    composerImpl.p(false);
                } else {
                    // The else path still calls X with a key of its own, followed by p(false).
                    // This way every path makes one matching X/p(false) pair whether or not a
                    // separator is added.
                    i0 composerImpl = (i0) composer;
                    composerImpl.X(-271627455);
                    composerImpl.p(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The Hour branch mirrors the Day branch but uses its own key values. The index <
                // 5 rule and the separator styling are duplicated here, so edits must be made in
                // both places.
                Hour hour = (Hour) item;
                WeatherInfoExtHourly$Available available = (WeatherInfoExtHourly$Available) weatherInfo;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                androidx.glance.s modifier = androidx.glance.s.a;
                com.th3rdwave.safeareacontext.g_2.b(
                        androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(modifier)),
                        0, 1,
                        androidx.compose.runtime.internal.d_2.f(1726639385,
                                new ForecastColumnContent(context, hour, color, labelSize, boxSize, boxPadding,
                                        valueSize, values, unitText, available, highSize, lowSize, colorRes, barWidth,
                                        barSize, barPadding),
                                composer),
                        composer, 3072, 0);
                if (index < 5) {
                    i0 composerImpl = (i0) composer;
                    composerImpl.X(-205160175);
                    long separatorColor = androidx.compose.ui.graphics.t.b(color.a, 0.2F);
                    WidgetComposablesKt.SpacedContainer(modifier, new androidx.glance.unit.h_2(separatorColor), 0.5F,
                            8.0F, composerImpl, 3462);
                    composerImpl.p(false);
                } else {
                    i0 composerImpl = (i0) composer;
                    composerImpl.X(-230069357);
                    composerImpl.p(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
