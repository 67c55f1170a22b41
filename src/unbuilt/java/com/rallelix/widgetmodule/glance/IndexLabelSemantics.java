/*
 * Builds a one-line description from a string resource label and the locale-formatted integer
 * value, then passes it with the received object to androidx.glance.semantics.c_2.b.
 */
package com.rallelix.widgetmodule.glance;

import android.content.Context;

import com.rallelix.widgetmodule.StringIds;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexLabelSemantics implements Function1 {
    public final int kind;
    public final Context context;
    public final int value;

    /**
     * Parameter order differs from field order: the second parameter is the value and the third is
     * the kind.
     */
    public IndexLabelSemantics(Context context, int i, int i2) {
        this.kind = i2;
        this.context = context;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        int i = this.kind;
        int i2 = this.value;
        final Context context = this.context;
        androidx.glance.semantics.a setSemantics = (androidx.glance.semantics.a) obj;
        // getClass throws NullPointerException for a null argument before the string is built.
        setSemantics.getClass();
        // kind 0 describes the air quality index, any other kind the UV index
        switch (i) {
            case 0:
                // For example, value 42 yields the airQualityIndex string, a space, and then
                // LocaleFormatter.formatNumber(42).
                str = context.getString(StringIds.airQualityIndex) + " " + LocaleFormatter.formatNumber(i2);
                androidx.glance.semantics.c_2.b(setSemantics, str);
                break;
            default:
                // Any kind other than 0 lands here, formatting the value the same way as the other
                // branch.
                str = context.getString(StringIds.uvIndex) + " " + LocaleFormatter.formatNumber(i2);
                androidx.glance.semantics.c_2.b(setSemantics, str);
                break;
        }
        return Unit.INSTANCE;
    }
}
