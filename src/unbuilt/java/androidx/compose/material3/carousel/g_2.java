/*
 * Captures every argument of a call to v.a so it can be re-run later as a two-argument function;
 * invoke casts the composer, null-checks the second argument and calls v.a again with the stored
 * values in the same order.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.gestures.v2;
import androidx.compose.foundation.layout.v1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2 {
    public final t a;
    public final v2 b;
    public final Function2 c;
    public final v1 d;
    public final int e;
    public final androidx.compose.ui.p_2 f;
    public final float g;
    public final androidx.compose.foundation.gestures.snapping.g_2 h;
    public final boolean i;
    public final androidx.compose.runtime.internal.c_2 j;
    /**
     * Flags from the original call; invoke sets bit 1 before passing them through J.
     */
    public final int k;

    public g_2(t state, v2 orientation, Function2 sizeProvider, v1 padding, int count, androidx.compose.ui.p_2 modifier,
            float spacing, androidx.compose.foundation.gestures.snapping.g_2 flingBehavior, boolean enabled,
            androidx.compose.runtime.internal.c_2 content, int changed) {
        this.a = state;
        this.b = orientation;
        c = sizeProvider;
        this.d = padding;
        this.e = count;
        this.f = modifier;
        g = spacing;
        this.h = flingBehavior;
        this.i = enabled;
        this.j = content;
        this.k = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // Worked value: k 0x30 becomes 0x31; the changedArg passed in is only null-checked and
        // never merged.
        int flags = androidx.compose.runtime.h_2.J(k | 1);
        com.google.android.play.core.hsdp.service.v.a(a, b, c, d, e, f, g, h, this.i, j, composer, flags);
        return Unit.INSTANCE;
    }
}
