/*
 * Renders a single TextLine whose content is an ErrorMessageContent built from the stored title
 * and onClick. classId chooses the variant passed on: 1 for classId 0, 3 otherwise. Before
 * drawing, it checks the incoming flags with N and calls Q instead when N returns false.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.daily.ErrorMessageContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyResponsiveActionLambda implements Function2 {
    public final int classId;
    public final String title;
    public final kotlin.jvm.functions.a onClick;

    public DailyResponsiveActionLambda(String title, kotlin.jvm.functions.a onClick, int classId) {
        this.classId = classId;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.glance.s modifier = androidx.glance.s.a;
        kotlin.jvm.functions.a onClick = this.onClick;
        String title = this.title;
        switch (this.classId) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int intValue = (Integer) obj2;
                i0 composerImpl = (i0) composer;
                // N gets bit 0 of the flags and whether the low two bits differ from 2. For
                // example, flags 2 give false, while flags 3 or 0 give true.
                if (composerImpl.N(intValue & 1, (intValue & 3) != 2)) {
                    // TextLine receives 1, 1, 0.0f and no label. The ErrorMessageContent is
                    // wrapped under a fixed key that differs between the two branches.
                    WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)),
                            1, 1, 0.0f, null,
                            androidx.compose.runtime.internal.d_2.f(-278845810,
                            new ErrorMessageContent(title, onClick, 1), composerImpl), composerImpl, 196608, 24);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int intValue = (Integer) obj2;
                i0 composerImpl = (i0) composer;
                // Same guard as the first branch; only the key and the ErrorMessageContent variant
                // differ.
                if (composerImpl.N(intValue & 1, (intValue & 3) != 2)) {
                    WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(modifier)),
                            1, 1, 0.0f, null,
                            androidx.compose.runtime.internal.d_2.f(317274974,
                            new ErrorMessageContent(title, onClick, 3), composerImpl), composerImpl, 196608, 24);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
