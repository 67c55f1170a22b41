/*
 * Bundles several three-argument callbacks into one class, with the body chosen by a case number
 * fixed at construction. The first constructor fixes case 0, which forwards the captured column
 * names, list and index, together with the call's arguments, to AmbiguousColumnResolver.b. The
 * second constructor stores a forecast, Day or Hour object, a colour and a colour resource id.
 * Cases 1, 2 and the default then build styled strings for temperatures or rain probability, sized
 * through TextScaling.scaled, and pass them with the composer to org.maplibre.android.b.b.
 */
package androidx.room;

import android.content.Context;

import androidx.compose.runtime.m_2;
import androidx.compose.ui.graphics.t;
import androidx.glance.layout.s;
import androidx.glance.text.g_2;
import androidx.glance.unit.h_2;
import androidx.glance.unit.i_2;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.TextScaling;
import com.rallelix.widgetmodule.glance.WeatherInfo$Available;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.o_2;

/**
 * Three-argument callback whose body is picked by {@link #a_3}.
 */
public final class a implements o_2 {
    /**
     * Case selector read by invoke: 0 from the first constructor, otherwise the caller's
     * caseIndex; any value other than 0, 1 or 2 runs the default branch.
     */
    public final int a_3;
    /**
     * Payload whose type depends on a_3: column names for case 0, otherwise the forecast, Day or
     * Hour that the text is read from.
     */
    public final Object c;
    public final Object d;
    /**
     * Column index for case 0; in the other cases, the colour resource id used for rain text.
     */
    public final int b_2;

    public a(String[] names, ArrayList list, int index) {
        this.a_3 = 0;
        this.c = names;
        this.d = list;
        this.b_2 = index;
    }

    /**
     * caseIndex must not be 0, since case 0 casts c to String[] and d to ArrayList, which only the
     * first constructor stores there.
     */
    public a(Object receiver, h_2 color, Context context, int colorResId, int caseIndex) {
        this.a_3 = caseIndex;
        this.c = receiver;
        this.d = color;
        this.b_2 = colorResId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (a_3) {
            case 0: {
                String[] strArr = (String[]) c;
                ArrayList arrayList = (ArrayList) d;
                // The first two arguments must be Integers and the third a List, or the casts
                // throw ClassCastException.
                int intValue = ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                List matrix = (List) obj3;
                return AmbiguousColumnResolver.b(strArr, arrayList, this.b_2, intValue, intValue2, matrix);
            }
            case 1: {
                WeatherInfo$Available weatherInfo$Available = (WeatherInfo$Available) c;
                h_2 color = (h_2) d;
                // In this case the composer comes from the second argument.
                m_2 composer = (m_2) obj2;
                // days must hold at least one entry: every value below is read from index 0, so an
                // empty list throws IndexOutOfBoundsException.
                List days = weatherInfo$Available.days;
                String tempMax = ((Day) days.get(0)).tempMaxFormatted;
                long maxSize = TextScaling.scaled(com.google.android.gms.common.wrappers.b.z(12), composer);
                // The maximum temperature alone is styled with weight 500 and with the captured
                // colour exactly as given.
                org.maplibre.android.b.b(tempMax, null, new g_2(color, new androidx.compose.ui.unit.o_2(maxSize), new androidx.glance.text.b(500), null, 120), 1, composer, 3072, 2);
                androidx.glance.s modifier = androidx.glance.s.a;
                kotlin.math.a.b(expo.modules.kotlin.records.formatters.a.E(modifier, 3.0f), composer, 0);
                long slashSize = TextScaling.scaled(com.google.android.gms.common.wrappers.b.z(12), composer);
                long baseColor = color.a;
                // The slash, and then the minimum, use a colour derived from the captured colour's
                // value with factor 0.7.
                long slashColor = t.b(baseColor, 0.7f);
                org.maplibre.android.b.b("/", null, new g_2(new h_2(slashColor), new androidx.compose.ui.unit.o_2(slashSize), new androidx.glance.text.b(400), null, 120), 1, composer, 3078, 2);
                kotlin.math.a.b(expo.modules.kotlin.records.formatters.a.E(modifier, 3.0f), composer, 0);
                String tempMin = ((Day) days.get(0)).tempMinFormatted;
                long minSize = TextScaling.scaled(com.google.android.gms.common.wrappers.b.z(12), composer);
                long minColor = t.b(baseColor, 0.7f);
                org.maplibre.android.b.b(tempMin, null, new g_2(new h_2(minColor), new androidx.compose.ui.unit.o_2(minSize), new androidx.glance.text.b(400), null, 120), 1, composer, 3072, 2);
                kotlin.math.a.b(s.a(modifier), composer, 0);
                String rain = ((Day) days.get(0)).rain;
                long rainSize = TextScaling.scaled(com.google.android.gms.common.wrappers.b.z(12), composer);
                // Rain text takes its colour from the resource id in b_2, not from the captured
                // colour.
                org.maplibre.android.b.b(rain, null, new g_2(new i_2(b_2), new androidx.compose.ui.unit.o_2(rainSize), new androidx.glance.text.b(400), null, 120), 1, composer, 3072, 2);
                return Unit.INSTANCE;
            }
            case 2: {
                Day day = (Day) c;
                h_2 color = (h_2) d;
                m_2 composer3 = (m_2) obj2;
                int probability = day.rainProbability;
                // With a probability of 7, the text is "<" joined to the formatted 10 and wrapped
                // by withDirectionMark. A value of exactly 10 falls to the plain formatted
                // percent.
                String text = probability < 10
                        ? LocaleFormatter.withDirectionMark("<".concat(LocaleFormatter.formatPercent(10)))
                        : LocaleFormatter.formatPercent(probability);
                long textSize = TextScaling.scaled(com.google.android.gms.common.wrappers.b.z(14), composer3);
                androidx.glance.unit.a textColor;
                // The same below-10 test as for the text pairs the "<10" label with a colour
                // derived using factor 0.4; 10 and above use resource b_2.
                if (day.rainProbability < 10) {
                    textColor = new h_2(t.b(color.a, 0.4f));
                } else {
                    textColor = new i_2(b_2);
                }
                g_2 style = new g_2(textColor, new androidx.compose.ui.unit.o_2(textSize), new androidx.glance.text.b(400), null, 120);
                org.maplibre.android.b.b(text, androidx.glance.s.a, style, 1, composer3, 3120, 0);
                return Unit.INSTANCE;
            }
            default: {
                // Any caseIndex beyond 2 lands here; it repeats case 2, reading the probability
                // from an Hour instead of a Day.
                Hour hour = (Hour) c;
                h_2 color = (h_2) d;
                m_2 composer4 = (m_2) obj2;
                int probability = hour.rainProbability;
                String text = probability < 10
                        ? LocaleFormatter.withDirectionMark("<".concat(LocaleFormatter.formatPercent(10)))
                        : LocaleFormatter.formatPercent(probability);
                long textSize = TextScaling.scaled(com.google.android.gms.common.wrappers.b.z(14), composer4);
                androidx.glance.unit.a textColor;
                if (hour.rainProbability < 10) {
                    textColor = new h_2(t.b(color.a, 0.4f));
                } else {
                    textColor = new i_2(b_2);
                }
                g_2 style = new g_2(textColor, new androidx.compose.ui.unit.o_2(textSize), new androidx.glance.text.b(400), null, 120);
                org.maplibre.android.b.b(text, androidx.glance.s.a, style, 1, composer4, 3120, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
