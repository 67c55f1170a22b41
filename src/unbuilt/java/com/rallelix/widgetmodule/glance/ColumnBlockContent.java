/*
 * Supplies content for a column block in one of two modes chosen by the constructor. Kind 0 only
 * calls ColumnBlock with the stored modifier. Kind 1 draws ColumnBlock without a modifier, then
 * places the stored text after it, colored like the block and sized from the block size.
 */
package com.rallelix.widgetmodule.glance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColumnBlockContent implements Function2 {
    public final int kind;
    public final int resId;
    public final float size;
    public final androidx.glance.unit.a color;
    /**
     * Holds a modifier for kind 0 and the text String for kind 1; invoke casts it according to
     * kind, so the two must match.
     */
    public final Object payload;

    public ColumnBlockContent(int i, float f, androidx.glance.unit.a color, String str) {
        this.kind = 1;
        this.resId = i;
        this.size = f;
        this.color = color;
        this.payload = str;
    }

    public ColumnBlockContent(int i, androidx.glance.u modifier, float f, androidx.glance.unit.a color, int unused) {
        this.kind = 0;
        this.resId = i;
        this.payload = modifier;
        this.size = f;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Object obj3 = this.payload;

        switch (this.kind) {
            case 0: {
                androidx.glance.u u = (androidx.glance.u) obj3;
                Composer composer = (Composer) obj;
                // This branch does not read the incoming flag word; the value passed to
                // ColumnBlock comes from h_2.J(1) instead.
                i = androidx.compose.runtime.h_2.J(1);

                WidgetComposablesKt.ColumnBlock(this.resId, u, this.size, this.color, composer, i);

                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj3;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                int i2 = intValue & 3;

                i = 1 & intValue;
                ComposerImpl composerImpl = (ComposerImpl) composer2;

                if (composerImpl.N(i, i2 != 2)) {
                    WidgetComposablesKt.ColumnBlock(this.resId, null, this.size, this.color, composerImpl, 0);
                    // Font size starts at 40% of the block size before density scaling. A size of
                    // 20 gives 8.0, which goes through wrappers.b.y and then toDensityScaled.
                    long fontSize = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.y(this.size * 0.4), composerImpl);

                    org.maplibre.android.b.b(str, null, new androidx.glance.text.g_2(this.color, new androidx.compose.ui.unit.o_2(fontSize),
                            new androidx.glance.text.b(500), null, 120), 1, composerImpl, 3072, 2);
                } else {
                    composerImpl.Q();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
