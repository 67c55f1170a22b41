/*
 * Runs one of six stored no-argument actions, chosen by the int in a, over the four Object slots
 * b, c, d and e_2. The general constructor fills the slots in the order b, c, d, e_2. The Float
 * constructor puts state in d and the second Float in c, which matches how invoke unpacks case 0.
 * Kind 3 and the default return their helper's result, and the other kinds return Unit.INSTANCE.
 */
package androidx.compose.animation.core;

import android.content.Context;

import androidx.compose.material3.yd;
import androidx.compose.material3.zd;
import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.WorkForegroundUpdater;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsPoolModule;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared body for several no-argument callbacks; the field a selects which one invoke runs.
public final class o0 implements Function0 {
    public final int a;
    public final Object b;
    public final Object d;
    public final Object c;
    public final Object e_2;

    public o0(Object first, Object second, Object third, Object fourth, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e_2 = fourth;
    }

    public o0(Float f, l0 state, Float f3, j0 spec) {
        this.a = 0;
        this.b = f;
        this.d = state;
        this.c = f3;
        this.e_2 = spec;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        Object fourth = this.e_2;
        Object third = this.d;
        Object second = this.c;
        Object first = this.b;
        switch (kind) {
            case 0:
                Float f = (Float) first;
                l0 state = (l0) third;
                Float f3 = (Float) second;
                j0 spec = (j0) fourth;
                // Float.equals compares values, so state changes only when a differs from f or b
                // differs from f3. For example, stored 0f and 1f with new 0f and 2f puts a fresh
                // n1 in d, sets h.b to TRUE, e_2 to false and f to true, while an equal pair
                // leaves state untouched.
                if (!f.equals(state.a) || !f3.equals(state.b)) {
                    state.a = f;
                    state.b = f3;
                    state.d = new n1(spec, e.j, f, f3, null);
                    state.h.b.setValue(Boolean.TRUE);
                    state.e_2 = false;
                    state.f = true;
                }
                return Unit.INSTANCE;
            case 1:
                yd sheetState = (yd) first;
                kotlinx.coroutines.b0 scope = (kotlinx.coroutines.b0) second;
                d_2 holder = (d_2) third;
                Function0 callback = (Function0) fourth;
                // The s0 and t0 blocks run on scope only when the sheet is Expanded and its
                // e_2.l() answers true to c(PartiallyExpanded). In every other case s0 runs with
                // 1, and callback, wrapped in an l0, goes to y on the object that e0.v returns, so
                // callback is used only on this path.
                if (sheetState.d() == zd.Expanded && sheetState.e_2.l().c(zd.PartiallyExpanded)) {
                    kotlinx.coroutines.e0.v(scope, null, null, new androidx.compose.material3.s0(sheetState, null, 0), 3);
                    kotlinx.coroutines.e0.v(scope, null, null, new androidx.compose.material3.t0(holder, null, 0), 3);
                } else {
                    kotlinx.coroutines.e0.v(scope, null, null, new androidx.compose.material3.s0(sheetState, null, 1), 3)
                            .y(new androidx.compose.material3.l0(sheetState, callback, 1));
                }
                return Unit.INSTANCE;
            case 2:
                ((androidx.compose.ui.window.r) first).e((Function0) second, (androidx.compose.ui.window.o_2) third,
                        (androidx.compose.ui.unit.m_2) fourth);
                return Unit.INSTANCE;
            case 3:
                return WorkForegroundUpdater.a((WorkForegroundUpdater) first, (UUID) second, (ForegroundInfo) third, (Context) fourth);
            case 4:
                List list = (List) first;
                dev.hyo.openiap.helpers.a0 helper = (dev.hyo.openiap.helpers.a0) second;
                List items = (List) third;
                String str = (String) fourth;
                // Each entry is paired with str in a new y and removed from helper.a_3, so removal
                // depends on how y compares. Only after all removals is helper.d given items.
                for (String entry : (List<String>) list) {
                    helper.a_3.remove(new dev.hyo.openiap.helpers.y(entry, str));
                }
                helper.d(items);
                return Unit.INSTANCE;
            default:
                return ReactNativeGoogleMobileAdsPoolModule.g((ReactNativeGoogleMobileAdsPoolModule) first, (String) second,
                        (String) third, (String) fourth);
        }
    }
}
