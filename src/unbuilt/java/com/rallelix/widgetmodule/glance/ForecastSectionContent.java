/*
 * Replays one of three section calls as a two-argument function. Kind 0 calls
 * WidgetComposablesKt.SafeAreaPanel, kind 1 calls DailyComposables.SafeAreaBox, and any other kind
 * calls HourlyComposables.HourlyContainer. Each call gets the stored text, modifier, size and
 * color provider plus the m_2 argument. The two constructors differ in parameter order and in how
 * kind is set.
 */
package com.rallelix.widgetmodule.glance;

import com.rallelix.widgetmodule.glance.daily.DailyComposables;
import com.rallelix.widgetmodule.glance.hourly.HourlyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForecastSectionContent implements Function2 {
    public final int kind;
    public final String text;
    public final androidx.glance.u modifier;
    /**
     * Kind 0 passes changed to SafeAreaPanel as an ordinary argument. The other kinds OR it with 1
     * and send it through h_2.J as the flags.
     */
    public final int changed;
    public final long textSize;
    public final androidx.glance.unit.a colorProvider;

    // this overload always builds the safe-area panel, whatever the last argument is
    public ForecastSectionContent(String str, androidx.glance.u uVar, int i, long j, androidx.glance.unit.a aVar, int i2) {
        this.kind = 0;
        this.text = str;
        this.modifier = uVar;
        this.changed = i;
        this.textSize = j;
        this.colorProvider = aVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        switch (i) {
            case 0:
                androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();
                // The flags here come from the constant 24577, so the stored changed value only
                // reaches this call as a plain argument.
                WidgetComposablesKt.SafeAreaPanel(this.text, this.modifier, this.changed, this.textSize, this.colorProvider, composable, androidx.compose.runtime.h_2.J(24577));
                break;
            case 1:
                androidx.compose.runtime.m_2 composable2 = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();
                // For example, changed 0 gives J(1) and changed 4 gives J(5).
                DailyComposables.SafeAreaBox(this.text, this.modifier, this.textSize, this.colorProvider, composable2, androidx.compose.runtime.h_2.J(i2 | 1));
                break;
            default:
                androidx.compose.runtime.m_2 composable3 = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();
                HourlyComposables.HourlyContainer(this.text, this.modifier, this.textSize, this.colorProvider, composable3, androidx.compose.runtime.h_2.J(i2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The second-to-last int is stored as changed and the last int selects the branch: 0 for
     * SafeAreaPanel, 1 for SafeAreaBox, anything else for HourlyContainer.
     */
    public ForecastSectionContent(String str, androidx.glance.u uVar, long j, androidx.glance.unit.a aVar, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.modifier = uVar;
        this.textSize = j;
        this.colorProvider = aVar;
        this.changed = i;
    }
}
