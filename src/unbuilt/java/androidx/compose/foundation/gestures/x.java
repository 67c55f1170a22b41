/*
 * Packs many small one-argument functions into one Function1: the int chosen at construction
 * selects a switch branch in invoke, and each branch casts the argument to its own type. Most
 * branches ignore the argument and return Unit, a constant or null. Some rebuild an object from a
 * saved list of numbers, one writes a semantics property, and branch 0 picks a spec from the
 * device's features. z.a wraps the instance made with selector 0.
 */
package androidx.compose.foundation.gestures;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class x implements Function1 {
    /**
     * Selector read by every invoke and fixed per instance; values outside 0 to 28 fall to the
     * default branch, which behaves like the e1 cases.
     */
    public final int a_3;

    // The arguments are not used; this form always selects case 19.
    public x(int i, androidx.compose.foundation.lazy.s layoutInfo) {
        this.a_3 = 19;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a_3) {
            case 0: {
                androidx.compose.runtime.internal.h_2 scope = (androidx.compose.runtime.internal.h_2) obj;
                // Branch 0 expects an h_2 scope, reads the value held under
                // AndroidCompositionLocals_androidKt.b through h_2.C and casts it to Context to
                // query the package manager.
                androidx.compose.runtime.z2 localContext = AndroidCompositionLocals_androidKt.b;
                scope.getClass();
                Object spec;
                // Devices with the leanback feature (TV) get z.b instead of the default.
                if (!((Context) androidx.compose.runtime.h_2.C(scope, localContext)).getPackageManager()
                        .hasSystemFeature("android.software.leanback")) {
                    // getClass here only forces a null check on w.a_3 before the default spec v.c
                    // is returned.
                    w.a_3.getClass();
                    spec = v.c;
                } else {
                    spec = z.b;
                }
                return spec;
            }
            case 1: {
                // The cast is the only use of the argument: a value of another type throws
                // ClassCastException instead of returning Unit, and the same holds for the other
                // cast-and-return branches.
                androidx.compose.ui.geometry.b offset = (androidx.compose.ui.geometry.b) obj;
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.input.pointer.a0 change = (androidx.compose.ui.input.pointer.a0) obj;
                // Accepts every pointer change by returning true without inspecting it.
                return Boolean.TRUE;
            }
            // Unboxing throws NullPointerException on a null argument, so the value is checked
            // even though it is discarded.
            case 3:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 4:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 5: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
            case 9:
                // Branches 9 to 13 never return: each throws the Throwable that a.i builds from
                // the argument.
                throw androidx.privacysandbox.ads.adservices.java.internal.a.i(obj);
            case 10:
                throw androidx.privacysandbox.ads.adservices.java.internal.a.i(obj);
            case 11:
                throw androidx.privacysandbox.ads.adservices.java.internal.a.i(obj);
            case 12:
                throw androidx.privacysandbox.ads.adservices.java.internal.a.i(obj);
            case 13:
                throw androidx.privacysandbox.ads.adservices.java.internal.a.i(obj);
            case 14: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
            case 15:
                return ((androidx.compose.foundation.layout.u2) obj).c;
            // Requires a non-null Integer, then yields null for every index.
            case 16:
                ((Integer) obj).getClass();
                return null;
            case 17: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
            case 18: {
                List list = (List) obj;
                Object staticRef = androidx.compose.foundation.lazy.e0.y;
                // Rebuilds an e0 from a list of two Numbers: [3, 120] gives e0(3, 120); a shorter
                // list throws IndexOutOfBoundsException and extra elements are ignored.
                return new androidx.compose.foundation.lazy.e0(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 19: {
                androidx.compose.foundation.lazy.layout.e1 scope = (androidx.compose.foundation.lazy.layout.e1) obj;
                return Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
            case 21: {
                List list = (List) obj;
                Object staticRef = androidx.compose.foundation.lazy.grid.x.w;
                // Same restore shape as branch 18 but for grid.x; any Number subtype works because
                // only intValue is read.
                return new androidx.compose.foundation.lazy.grid.x(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 22: {
                ((Integer) obj).getClass();
                androidx.compose.foundation.lazy.grid.n_2 gridConstant = androidx.compose.foundation.lazy.grid.z.a_3;
                // Returns the same shared u.a_3 object whatever index is passed.
                return kotlin.collections.u.a_3;
            }
            case 23: {
                ((Integer) obj).getClass();
                androidx.compose.foundation.lazy.grid.n_2 gridConstant = androidx.compose.foundation.lazy.grid.z.a_3;
                // Answers -1 for every index, after the null check on the boxed argument.
                return -1;
            }
            case 24: {
                List list = (List) obj;
                Object staticRef = androidx.compose.foundation.pager.c_2.H;
                // Stricter than the list restores above: element 0 must be an Integer and element
                // 1 a Float, so [2, 0.5f] works but a Double at index 1 throws ClassCastException;
                // the whole list is also handed to pager.b with 0.
                return new androidx.compose.foundation.pager.c_2(((Integer) list.get(0)).intValue(), ((Float) list.get(1)).floatValue(), new androidx.compose.foundation.pager.b(list, 0));
            }
            case 25: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
            case 26: {
                androidx.compose.ui.semantics.c0 semantics = (androidx.compose.ui.semantics.c0) obj;
                kotlin.reflect.s[] properties = androidx.compose.ui.semantics.z.a;
                androidx.compose.ui.semantics.b0 key = androidx.compose.ui.semantics.w.e;
                Unit unit = Unit.INSTANCE;
                // Writes Unit under key w.e into the semantics receiver via d, then returns that
                // same Unit.
                semantics.d(key, unit);
                return unit;
            }
            case 27: {
                androidx.compose.ui.text.o0 textResult = (androidx.compose.ui.text.o0) obj;
                return Unit.INSTANCE;
            }
            case 28: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.layout.e1 scope = (androidx.compose.ui.layout.e1) obj;
                return Unit.INSTANCE;
            }
        }
    }

    public x(int i) {
        // Stores the selector unchanged; no range check is made here.
        this.a_3 = i;
    }
}
