/*
 * Captures the arguments of a call to v.d and replays that call with the stored values when
 * invoked as a two-argument function.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.layout.v1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class l_2 implements Function2 {
    public final t a;
    public final float b;
    public final androidx.compose.ui.p_2 c;
    public final float d;
    public final androidx.compose.foundation.gestures.snapping.g_2 e;
    public final boolean f;
    public final v1 g;
    public final androidx.compose.runtime.internal.c_2 h;

    public l_2(t state, float itemSize, androidx.compose.ui.p_2 modifier, float spacing,
            androidx.compose.foundation.gestures.snapping.g_2 flingBehavior, boolean enabled, v1 padding,
            androidx.compose.runtime.internal.c_2 content, int changed) {
        this.a = state;
        this.b = itemSize;
        c = modifier;
        this.d = spacing;
        this.e = flingBehavior;
        this.f = enabled;
        g = padding;
        this.h = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from a fixed constant passed through J rather than from any stored value;
        // changedArg is only null-checked by getClass.
        int flags = androidx.compose.runtime.h_2.J(12582921);
        // Argument order here must match v.d's parameters, with state first and content just
        // before the composer.
        com.google.android.play.core.hsdp.service.v.d(a, b, c, d, e, f, g, h, composer, flags);
        return Unit.INSTANCE;
    }
}
