/*
 * Emits three elements in a layout scope, in order. The first comes from kotlin.math.a.b with a
 * modifier sized by spacing. The second is a b2.a element whose modifier combines i_2.a, E with
 * thickness, and a c_2 built from the color. The third repeats the first call. The Integer
 * argument is only type-checked, and the scope is only null-checked.
 */
package com.rallelix.widgetmodule.glance;

import com.google.firebase.crashlytics.internal.model.b2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SpacedDividerContent implements Function3 {
    public final float spacing;
    public final float thickness;
    public final androidx.glance.unit.h_2 color;

    public SpacedDividerContent(float f, float f2, androidx.glance.unit.h_2 h_2Var) {
        this.spacing = f;
        this.thickness = f2;
        this.color = h_2Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.glance.layout.i_2 scope = (androidx.glance.layout.i_2) obj;
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj2;
        ((Integer) obj3).getClass();
        scope.getClass();
        androidx.glance.s modifier = androidx.glance.s.a;
        // One spacing value feeds both outer calls, so the gaps before and after the middle
        // element are equal.
        final float f = this.spacing;
        kotlin.math.a.b(expo.modules.kotlin.records.formatters.a.t(modifier, f), composable, 0);
        // thickness is applied through E on top of the modifier that i_2.a derives from the base
        // modifier.
        androidx.glance.u modifierH = expo.modules.kotlin.records.formatters.a.E(androidx.glance.layout.i_2.a(modifier), this.thickness);
        androidx.glance.unit.h_2 hVar = this.color;
        // The color is wrapped in c_2 and chained onto that modifier with d, and
        // WidgetComposablesKt.PlaceholderContent is passed as the content.
        b2.a(modifierH.d(new androidx.glance.c_2(hVar)), null, WidgetComposablesKt.PlaceholderContent, composable, 384, 2);
        // Repeats the first call, which keeps the trailing gap equal to the leading one.
        kotlin.math.a.b(expo.modules.kotlin.records.formatters.a.t(modifier, f), composable, 0);
        return Unit.INSTANCE;
    }
}
