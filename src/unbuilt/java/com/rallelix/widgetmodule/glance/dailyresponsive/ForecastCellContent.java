/*
 * Draws one centered, padded cell for either a Day or an Hour. The kind field selects which cast
 * is applied to item. Both branches build the same box and fill it with a c9 lambda made from the
 * label, item, color and textSize.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import androidx.compose.material3.c9;

import com.rallelix.widgetmodule.glance.Day;
import com.rallelix.widgetmodule.glance.Hour;
import com.google.firebase.crashlytics.internal.model.b2;

import dev.hyo.openiap.helpers.x;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ForecastCellContent implements Function3 {
    public final int kind;
    /**
     * DailyResponsiveContent2 fills this with its windSize, and it is applied as the box padding.
     */
    public final float padding;
    public final String label;
    public final androidx.glance.unit.h_2 color;
    /**
     * DailyResponsiveContent2 fills this with its windColor, and it is forwarded unchanged to c9.
     */
    public final long textSize;
    /**
     * Must be a Day when kind is 0 and an Hour otherwise, because invoke casts it without
     * checking.
     */
    public final Object item;

    public ForecastCellContent(float padding, String label, Object item, androidx.glance.unit.h_2 color, long textSize, int kind) {
        this.kind = kind;
        this.padding = padding;
        this.label = label;
        this.item = item;
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        androidx.glance.s modifier = androidx.glance.s.a;
        switch (this.kind) {
            case 0:
                {
                    Day day = (Day) this.item;
                    // Only obj2, the composer, is read; obj1 and obj3 are ignored.
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                    // Both branches build this modifier the same way; they differ only in the
                    // cast, the c9 mode (1 for a Day, 2 for an Hour) and the lambda key.
                    androidx.glance.u boxModifier = x.F(expo.modules.kotlin.records.formatters.a.E(expo.modules.kotlin.records.formatters.a.i(modifier),
                            this.padding));
                    androidx.compose.runtime.internal.c_2 content = androidx.compose.runtime.internal.d_2.f(-1934124994,
                            new c9(this.label, day, this.color, this.textSize, 1), composer);
                    b2.a(boxModifier, androidx.glance.layout.c_2.d, content, composer, 384, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Hour hour = (Hour) this.item;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                    androidx.glance.u boxModifier = x.F(expo.modules.kotlin.records.formatters.a.E(expo.modules.kotlin.records.formatters.a.i(modifier),
                            this.padding));
                    androidx.compose.runtime.internal.c_2 content = androidx.compose.runtime.internal.d_2.f(-1420387604,
                            new c9(this.label, hour, this.color, this.textSize, 2), composer);
                    b2.a(boxModifier, androidx.glance.layout.c_2.d, content, composer, 384, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
