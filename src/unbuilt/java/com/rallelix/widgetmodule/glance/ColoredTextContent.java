/*
 * Renders a single string in a layout scope with the stored color provider and a size scaled
 * through WidgetComposablesKt.toDensityScaled. Instances act as a three-argument function. invoke
 * casts the first argument to a layout scope and the second to androidx.compose.runtime.m_2, and
 * only type-checks the third as an Integer. Every kind branch builds the same g_2 style and passes
 * the same text to org.maplibre.android.b.b.
 */
package com.rallelix.widgetmodule.glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ColoredTextContent implements Function3 {
    /**
     * Selects the switch branch in invoke: 0, 1, or any other value for the default. The branches
     * differ only in the constant handed to X, so the rendered output does not depend on kind.
     */
    public final int kind;
    public final String text;
    /**
     * Unscaled size, converted again on every invoke by toDensityScaled with the current i0, so
     * the stored value itself is never rescaled.
     */
    public final long size;
    public final androidx.glance.unit.a colorProvider;

    public ColoredTextContent(String str, long j, androidx.glance.unit.a aVar, int i) {
        this.kind = i;
        this.text = str;
        this.size = j;
        this.colorProvider = aVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.glance.text.g_2 style;
        int i = this.kind;
        long j = this.size;
        androidx.glance.layout.i_2 scope = (androidx.glance.layout.i_2) obj;
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj2;
        ((Integer) obj3).getClass();
        // getClass throws NullPointerException if the scope is null; the scope is not otherwise
        // used.
        scope.getClass();
        switch (i) {
            case 0: {
                androidx.compose.runtime.i0 i0Var = (androidx.compose.runtime.i0) composable;
                i0Var.X(1888740359);
                // toDensityScaled needs the i0 cast of the m_2 argument, which is why the cast
                // comes first. Its long result is wrapped in o_2 before being placed in the style.
                long densityScaled = WidgetComposablesKt.toDensityScaled(j, i0Var);
                i0Var.p(false);
                androidx.compose.ui.unit.o_2 textSize = new androidx.compose.ui.unit.o_2(densityScaled);
                androidx.glance.text.b fontWeight = new androidx.glance.text.b(500);
                androidx.glance.unit.a colorProvider = this.colorProvider;
                // The style combines the color provider, the scaled size and the b object built
                // from 500, with null and 120 fixed in every branch.
                style = new androidx.glance.text.g_2(colorProvider, textSize, fontWeight, null, 120);
                // The text is passed first and the style third; the trailing 1, 3072 and 2 are the
                // same in all three branches.
                org.maplibre.android.b.b(this.text, null, style, 1, composable, 3072, 2);
                break;
            }
            case 1: {
                androidx.compose.runtime.i0 i0Var2 = (androidx.compose.runtime.i0) composable;
                i0Var2.X(-1408224850);
                long densityScaled2 = WidgetComposablesKt.toDensityScaled(j, i0Var2);
                i0Var2.p(false);
                androidx.compose.ui.unit.o_2 textSize2 = new androidx.compose.ui.unit.o_2(densityScaled2);
                androidx.glance.text.b fontWeight2 = new androidx.glance.text.b(500);
                androidx.glance.unit.a colorProvider2 = this.colorProvider;
                style = new androidx.glance.text.g_2(colorProvider2, textSize2, fontWeight2, null, 120);
                org.maplibre.android.b.b(this.text, null, style, 1, composable, 3072, 2);
                break;
            }
            default: {
                androidx.compose.runtime.i0 i0Var3 = (androidx.compose.runtime.i0) composable;
                i0Var3.X(38155432);
                long densityScaled3 = WidgetComposablesKt.toDensityScaled(j, i0Var3);
                i0Var3.p(false);
                androidx.compose.ui.unit.o_2 textSize3 = new androidx.compose.ui.unit.o_2(densityScaled3);
                androidx.glance.text.b fontWeight3 = new androidx.glance.text.b(500);
                androidx.glance.unit.a colorProvider3 = this.colorProvider;
                style = new androidx.glance.text.g_2(colorProvider3, textSize3, fontWeight3, null, 120);
                org.maplibre.android.b.b(this.text, null, style, 1, composable, 3072, 2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
