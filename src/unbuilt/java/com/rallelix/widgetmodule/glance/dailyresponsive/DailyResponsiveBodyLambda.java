/*
 * Adapts DailyResponsiveGlanceWidget.Content to a Function2 in two ways. Built with one argument,
 * it calls Content only after the flag check. Built with two, it always calls Content with flags
 * from h_2.J(1).
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import androidx.compose.runtime.i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyResponsiveBodyLambda implements Function2 {
    public final int classId;
    public final DailyResponsiveGlanceWidget widget;

    public DailyResponsiveBodyLambda(DailyResponsiveGlanceWidget widget) {
        this.classId = 0;
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DailyResponsiveGlanceWidget widget = this.widget;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        // The cast happens before the switch, so a non-Integer second argument fails for both
        // classIds.
        Integer changed = (Integer) obj2;
        switch (this.classId) {
            case 0: {
                int intValue = changed;
                // Flags whose low two bits equal 2 make shouldExecute false, for example 6, while
                // 5 or 7 make it true.
                boolean shouldExecute = (intValue & 3) != 2;
                i0 composerImpl = (i0) composer;
                if (composerImpl.N(intValue & 1, shouldExecute)) {
                    widget.Content(composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                widget.Content(composer, androidx.compose.runtime.h_2.J(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The changed argument only selects this constructor; its value is not stored.
     */
    public DailyResponsiveBodyLambda(DailyResponsiveGlanceWidget widget, int changed) {
        this.classId = 1;
        this.widget = widget;
    }
}
