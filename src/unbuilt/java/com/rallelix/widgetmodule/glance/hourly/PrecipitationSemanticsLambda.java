/*
 * Builds a text for one Hour, chosen by kind, and passes it to c_2.b along with the semantics
 * object it receives. Kinds 0 and 2 build the precipitation string, a space, and
 * hour.precipitation. Kind 1 and every other value build the probability string, a space, and
 * LocaleFormatter.formatPercent of hour.precipitationProbability.
 */
package com.rallelix.widgetmodule.glance.hourly;

import android.content.Context;

import com.rallelix.widgetmodule.StringIds;
import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrecipitationSemanticsLambda implements Function1 {
    public final int kind;
    public final Context context;
    public final Hour hour;

    public PrecipitationSemanticsLambda(int kind, Context context, Hour hour) {
        this.kind = kind;
        this.context = context;
        this.hour = hour;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 and 2 give the precipitation text; 1, 3 and any other value, negatives included,
        // give the probability text.
        switch (this.kind) {
            case 0:
                androidx.glance.semantics.a precipProps = (androidx.glance.semantics.a) obj;
                // getClass() throws NullPointerException for a null semantics object before
                // getString runs.
                precipProps.getClass();
                // The text is the resource string, one space, then hour.precipitation converted by
                // string concatenation, so a null reference value would appear as "null".
                androidx.glance.semantics.c_2.b(precipProps, this.context.getString(StringIds.precipitation) + " " + this.hour.precipitation);
                return Unit.INSTANCE;
            case 1:
                androidx.glance.semantics.a probProps = (androidx.glance.semantics.a) obj;
                probProps.getClass();
                androidx.glance.semantics.c_2.b(probProps, this.context.getString(StringIds.precipitationProbability) + " " + LocaleFormatter.formatPercent(this.hour.precipitationProbability));
                return Unit.INSTANCE;
            case 2:
                androidx.glance.semantics.a precipPropsB = (androidx.glance.semantics.a) obj;
                precipPropsB.getClass();
                androidx.glance.semantics.c_2.b(precipPropsB, this.context.getString(StringIds.precipitation) + " " + this.hour.precipitation);
                return Unit.INSTANCE;
            default:
                androidx.glance.semantics.a probPropsB = (androidx.glance.semantics.a) obj;
                probPropsB.getClass();
                androidx.glance.semantics.c_2.b(probPropsB, this.context.getString(StringIds.precipitationProbability) + " " + LocaleFormatter.formatPercent(this.hour.precipitationProbability));
                return Unit.INSTANCE;
        }
    }
}
