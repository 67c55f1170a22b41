/*
 * Supplies fling behaviours for the carousel. a builds and remembers a g_2 snapping behaviour from
 * a zero-offset b, the decay from z1.a and a spec from e.v. b hands the pager state held in t.a_3
 * to formatters.a.n along with that spec.
 */
package androidx.compose.material3.carousel;

import androidx.compose.animation.core.d1;
import androidx.compose.animation.z1;
import androidx.compose.foundation.layout.x1;
import androidx.compose.foundation.pager.a0;
import androidx.compose.runtime.i0;
import androidx.compose.ui.platform.s1;

public abstract class c_2 {
    public static final float a_3;

    static {
        new x1(0.0F, 0.0F, 0.0F, 0.0F);
        a_3 = 10.0F;
    }

    public static androidx.compose.foundation.gestures.snapping.g_2 a(androidx.compose.runtime.m_2 composer) {
        i0 composerImpl = (i0) composer;
        Object rememberedOffset = composerImpl.K();
        androidx.compose.runtime.e empty = androidx.compose.runtime.l_2.a;
        // K returns the l_2.a marker when nothing has been stored yet, so the b instance is
        // created and stored with h0 only on the first pass and reused afterwards.
        if (rememberedOffset == empty) {
            rememberedOffset = new b();
            composerImpl.h0(rememberedOffset);
        }
        b snapOffset = (b) rememberedOffset;
        androidx.compose.ui.unit.c_2 density = (androidx.compose.ui.unit.c_2) composerImpl.j(s1.h);
        androidx.compose.animation.core.y decay = z1.a(composerImpl);
        boolean decayChanged = composerImpl.f(decay);
        // Density is read only to join this change check; either f call returning true, or an
        // empty slot, rebuilds the behaviour.
        boolean changed = composerImpl.f(density) | decayChanged;
        Object rememberedBehavior = composerImpl.K();
        if (changed || rememberedBehavior == empty) {
            d1 spec = androidx.compose.animation.core.e.v(0.0F, 400.0F, null, 5);
            rememberedBehavior = new androidx.compose.foundation.gestures.snapping.g_2(snapOffset, decay, spec);
            composerImpl.h0(rememberedBehavior);
        }
        return (androidx.compose.foundation.gestures.snapping.g_2) rememberedBehavior;
    }

    public static androidx.compose.foundation.gestures.snapping.g_2 b(t state, androidx.compose.runtime.m_2 composer, int changed) {
        d1 spec = androidx.compose.animation.core.e.v(0.0F, 400.0F, null, 5);
        // Worked flags: changed 0x38 shifts to 0xE00, masking with 0x1c00 keeps 0xC00, and OR with
        // 0x30000 gives 0x30C00.
        return expo.modules.kotlin.records.formatters.a.n(state.a_3, new a0(), spec, composer, changed << 6 & 0x1c00 | 0x30000, 20);
    }
}
