/*
 * Draws the icon of one Day inside a composable lambda, together with the Day's description string
 * resolved through the Context. The kind field selects a branch, but both branches run identical
 * code, so kind 0 and kind 1 render the same.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import android.content.Context;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.Day;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DayLabelContent implements Function2 {
    public final int kind;
    public final Context context;
    public final Day day;

    public DayLabelContent(int kind, Context context, Day day) {
        this.kind = kind;
        this.day = day;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        androidx.glance.s modifier = androidx.glance.s.a;
        Context context = this.context;
        Day day = this.day;
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj1;
                    // The changed bits decide whether to draw. A value of 2 in the low two bits
                    // gives shouldRender false, while 0, 1 and 3 give true; bit 0 is passed
                    // separately to N.
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    i0 composerImpl = (i0) composer;
                    // When N returns false, Q() is called and nothing is drawn.
                    if (composerImpl.N(forceFlag, shouldRender)) {
                        int icon = day.iconRes;
                        // getString throws Resources.NotFoundException if descriptionRes is not a
                        // valid string id.
                        _COROUTINE.a.b(new androidx.glance.a(icon), context.getString(day.descriptionRes),
                                expo.modules.kotlin.records.formatters.a.j(modifier), 1, null, composerImpl, 0, 16);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
            // Identical to case 0; every kind other than 0, including the 1 that
            // DailyResponsiveContent2 passes, reaches this branch.
            default:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj1;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    i0 composerImpl = (i0) composer;
                    if (composerImpl.N(forceFlag, shouldRender)) {
                        int icon = day.iconRes;
                        _COROUTINE.a.b(new androidx.glance.a(icon), context.getString(day.descriptionRes),
                                expo.modules.kotlin.records.formatters.a.j(modifier), 1, null, composerImpl, 0, 16);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
