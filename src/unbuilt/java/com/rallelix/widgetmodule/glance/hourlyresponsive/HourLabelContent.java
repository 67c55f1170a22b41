/*
 * Draws one hour's icon and text label as a two-argument composable lambda in a Glance layout. The
 * icon comes from hour.iconRes, and the text is looked up through the stored context from
 * hour.labelRes, so it follows that context's resources.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive;

import android.content.Context;

import androidx.compose.runtime.i0;
import androidx.glance.s;

import com.rallelix.widgetmodule.glance.Hour;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourLabelContent implements Function2 {
    public final int variant;
    public final Hour hour;
    public final Context context;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both cases run identical code, so the variant given to the constructor does not change
        // what is drawn.
        switch (variant) {
            case 0: {
                int changed = (Integer) obj2;
                i0 composer = (i0) obj;
                // N receives the low bit of changed and whether its low two bits differ from 2:
                // changed = 2 gives 0 and false, changed = 3 gives 1 and true. The label is drawn
                // only when N returns true; otherwise Q is called.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    _COROUTINE.a.b(new androidx.glance.a(hour.iconRes), this.context.getString(hour.labelRes), expo.modules.kotlin.records.formatters.a.j(s.a), 1, null, composer, 0, 16);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                int changed = (Integer) obj2;
                i0 composer2 = (i0) obj;
                if (composer2.N(changed & 1, (changed & 3) != 2)) {
                    _COROUTINE.a.b(new androidx.glance.a(hour.iconRes), this.context.getString(hour.labelRes), expo.modules.kotlin.records.formatters.a.j(s.a), 1, null, composer2, 0, 16);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public HourLabelContent(int i, Context context, Hour hour) {
        this.variant = i;
        this.hour = hour;
        this.context = context;
    }
}
