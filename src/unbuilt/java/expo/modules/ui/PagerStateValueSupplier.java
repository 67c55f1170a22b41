/*
 * Wraps a pager state c_2 as a no-argument Kotlin function whose result is read again from that
 * state on every invoke() call.
 */
package expo.modules.ui;

import kotlin.Pair;

public final class PagerStateValueSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which pager value invoke() returns.
    public final int kind;
    public final androidx.compose.foundation.pager.c_2 pagerState;

    public PagerStateValueSupplier(androidx.compose.foundation.pager.c_2 pagerState, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.pagerState.k();
            case 1:
                // Kind 1 narrows the value held in s to an int with intValue(), so a stored 2.7
                // would come back as 2.
                return Integer.valueOf(((Number) this.pagerState.s.getValue()).intValue());
            case 2:
                // Kind 2 pairs k() with l(), for example Pair(3, 0.25f) when k() is 3 and l() is
                // 0.25. Any kind other than 0 to 2 reads the k field instead.
                Integer valueOf = Integer.valueOf(this.pagerState.k());
                Float valueOf2 = Float.valueOf(this.pagerState.l());
                return new Pair(valueOf, valueOf2);
            default:
                return this.pagerState.k.a();
        }
    }
}
