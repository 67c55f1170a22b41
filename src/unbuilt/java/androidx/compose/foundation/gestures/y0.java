/*
 * Bundles many three-argument functions into one class: the int a_3 picks a switch branch in
 * invoke, and b_2 holds the object that branch captured, cast to the type it needs. Branches 1, 6
 * and 7 measure one child and report its size to the measure scope; branches 2 and 3 move a text
 * selection and answer whether they did. Branches 4, 5 and 8 run composable content through a
 * composer, while the others call a captured callback, handler, semaphore, view or module, or wrap
 * a captured mutex in a new object. Pairing a selector with a captured object of the wrong type
 * fails at the first cast.
 */
package androidx.compose.foundation.gestures;

import android.content.res.Configuration;

import androidx.compose.material3.cc;
import androidx.compose.material3.ve;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.rallelix.widgetmodule.glance.WeatherInfo$Available;

import expo.modules.ui.LazyItemsView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.reactnative.modules.MLRNLogModule;
import org.maplibre.reactnative.modules.MLRNTransformRequestModule;

public final class y0 implements kotlin.jvm.functions.o_2 {
    public final int a_3;
    /**
     * Captured object whose type depends on a_3, from a Function1 in branch 0 to an MLRNLogModule
     * in the default branch.
     */
    public final Object b_2;

    public y0(int i, Object captured) {
        this.a_3 = i;
        this.b_2 = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int index = this.a_3;
        // Shared map passed as the alignment-line argument of m0 in branches 1 and 7.
        kotlin.collections.v map = kotlin.collections.v.a;
        // Starts true; branches 2 and 3 clear it only on their rejection paths, so branch 3 still
        // answers true when the requested range already equals the selection.
        boolean handled = true;
        // Used by branch 7 as the pixel size when f_2.b reports that the provided size matches
        // NaN.
        int fallbackSize = 0;
        Object captured = this.b_2;
        switch (index) {
            case 0: {
                Function1 callback = (Function1) captured;
                androidx.compose.ui.input.pointer.s firstChange = (androidx.compose.ui.input.pointer.s) obj;
                androidx.compose.ui.input.pointer.s secondChange = (androidx.compose.ui.input.pointer.s) obj2;
                androidx.compose.ui.geometry.b offset = (androidx.compose.ui.geometry.b) obj3;
                // Only the second change's field c is forwarded, wrapped in a new geometry.b; the
                // first change and the offset argument are ignored.
                long position = secondChange.c;
                callback.invoke(new androidx.compose.ui.geometry.b(position));
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.text.input.internal.w1 state = (androidx.compose.foundation.text.input.internal.w1) captured;
                androidx.compose.ui.layout.r0 measureScope = (androidx.compose.ui.layout.r0) obj;
                androidx.compose.ui.layout.o0 measurable = (androidx.compose.ui.layout.o0) obj2;
                androidx.compose.ui.unit.a constraints = (androidx.compose.ui.unit.a) obj3;
                // The size is read from state.f on every invoke, so a new value there changes the
                // constraints the next time this runs.
                float sizeDp = ((androidx.compose.ui.unit.f_2) state.f.getValue()).a;
                int sizePx = measureScope.Y(sizeDp);
                // Combines the incoming constraints with new bounds from b.a: 0 and
                // Integer.MAX_VALUE, then sizePx, then sizePx again unless f_2.b reports that
                // sizeDp matches 0, in which case Integer.MAX_VALUE leaves that bound open.
                androidx.compose.ui.layout.f1 placeable = measurable.M(androidx.compose.ui.unit.b.e(constraints.a,
                        androidx.compose.ui.unit.b.a(0, Integer.MAX_VALUE, sizePx,
                        androidx.compose.ui.unit.f_2.b(sizeDp, 0.0F) ? Integer.MAX_VALUE : sizePx)));
                // Reports the child's own a_3 and b_2 as the layout size and places it through m_2
                // with 7.
                return measureScope.m0(placeable.a_3, placeable.b_2, map, new androidx.compose.foundation.layout.m_2(placeable, 7));
            }
            case 2: {
                androidx.compose.foundation.text.input.internal.q node = (androidx.compose.foundation.text.input.internal.q) captured;
                int start = (Integer) obj;
                int end = (Integer) obj2;
                boolean relative = (Boolean) obj3;
                // Absolute indices go through node.d0.h before any comparison or bounds check;
                // relative ones are used as given.
                if (!relative) {
                    start = node.d0.h(start);
                }
                if (!relative) {
                    end = node.d0.h(end);
                }
                // When node.Z is false, nothing is changed and false is returned.
                if (node.Z) {
                    long selection = node.y.b;
                    int rangeField = androidx.compose.ui.text.q0.c;
                    // The selection long packs start in the high 32 bits and end in the low 32:
                    // for (3L << 32) | 7, a request of (3, 7) changes nothing and returns false.
                    if (start != (int) (selection >> 32) || end != (int) (0xffffffffL & selection)) {
                        // Both ends must lie between 0 and the text length inclusive; with text
                        // length 5, (2, 6) is rejected, the manager is reset and false is
                        // returned.
                        if (Math.min(start, end) >= 0
                                && Math.max(start, end) <= node.y.a_3.b.length()) {
                            // Only an absolute, non-empty range turns on e0.h; a relative or
                            // collapsed range instead resets the manager with t(false) and
                            // q(None).
                            if (!relative && start != end) {
                                node.e0.h(true);
                            } else {
                                androidx.compose.foundation.text.selection.y0 manager = node.e0;
                                manager.t(false);
                                manager.q(androidx.compose.foundation.text.y0.None);
                            }
                            // The new value keeps the current text node.y.a_3, carries the range
                            // built by i0.a, and is handed to the callback X.v.
                            node.X.v.invoke(new androidx.compose.ui.text.input.y(node.y.a_3,
                                    androidx.compose.ui.text.i0.a(start, end), null));
                        } else {
                            androidx.compose.foundation.text.selection.y0 manager = node.e0;
                            manager.t(false);
                            manager.q(androidx.compose.foundation.text.y0.None);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                androidx.compose.foundation.text.input.internal.n1 node = (androidx.compose.foundation.text.input.internal.n1) captured;
                int start = (Integer) obj;
                int end = (Integer) obj2;
                boolean relative = (Boolean) obj3;
                androidx.compose.foundation.text.input.internal.c2 textState = node.x;
                androidx.compose.foundation.text.input.b value;
                if (relative) {
                    // Relative requests compare against textState.a_3.c() and absolute ones
                    // against f(); the bounds check uses the text d of that same value.
                    value = textState.a_3.c();
                } else {
                    value = textState.f();
                }
                long selection = value.e;
                // Unlike branch 2, no index mapping happens here, and node.Y, both bounds and the
                // range are checked in one test whose failure is the only path to false.
                if (node.Y && Math.min(start, end) >= 0 && Math.max(start, end) <= value.d.length()) {
                    int rangeField = androidx.compose.ui.text.q0.c;
                    if (start != (int) (selection >> 32) || end != (int) (0xffffffffL & selection)) {
                        long range = androidx.compose.ui.text.i0.a(start, end);
                        if (!relative && start != end) {
                            node.X.w(androidx.compose.foundation.text.input.internal.selection.g0.Selection);
                        } else {
                            node.X.w(androidx.compose.foundation.text.input.internal.selection.g0.None);
                        }
                        androidx.compose.foundation.text.input.internal.c2 target = node.x;
                        // Relative requests apply the range with n and absolute ones with m,
                        // always after the mode update above.
                        if (relative) {
                            target.n(range);
                        } else {
                            target.m(range);
                        }
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                androidx.compose.foundation.text.selection.y0 manager = (androidx.compose.foundation.text.selection.y0) captured;
                androidx.compose.ui.p_2 modifier = (androidx.compose.ui.p_2) obj;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                ((Integer) obj3).getClass();
                androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                // X opens a group with this constant key and p(false) before the return closes it;
                // the two must stay paired on every path through this branch.
                composerImpl.X(1980580247);
                androidx.compose.ui.unit.c_2 density = (androidx.compose.ui.unit.c_2) composerImpl.j(androidx.compose.ui.platform.s1.h);
                // Each K reads the next remembered slot, so the slots are read in the order state,
                // provider, callback; an empty slot equals l_2.a and is filled through h0.
                Object rememberedState = composerImpl.K();
                androidx.compose.runtime.e empty = androidx.compose.runtime.l_2.a;
                if (rememberedState == empty) {
                    rememberedState = androidx.compose.runtime.h_2.A(new androidx.compose.ui.unit.l_2(0L));
                    composerImpl.h0(rememberedState);
                }
                androidx.compose.runtime.c1 state = (androidx.compose.runtime.c1) rememberedState;
                boolean managerChanged = composerImpl.h(manager);
                Object rememberedProvider = composerImpl.K();
                // The provider is rebuilt when h reports a changed manager, so it does not keep an
                // old one; it shares the same state object as the callback.
                if (managerChanged || rememberedProvider == empty) {
                    rememberedProvider = new androidx.compose.animation.core.f_2(manager, 17, state);
                    composerImpl.h0(rememberedProvider);
                }
                kotlin.jvm.functions.a provider = (kotlin.jvm.functions.a) rememberedProvider;
                boolean densityChanged = composerImpl.f(density);
                Object rememberedCallback = composerImpl.K();
                // The callback is likewise rebuilt when f reports a new density, and it captures
                // both the state and that density.
                if (densityChanged || rememberedCallback == empty) {
                    rememberedCallback = new androidx.compose.foundation.text.selection.c1(0, state, density);
                    composerImpl.h0(rememberedCallback);
                }
                Function1 callback = (Function1) rememberedCallback;
                androidx.compose.animation.core.q staticRef = androidx.compose.foundation.text.selection.k0.a;
                // The result is the incoming modifier with a contextmenu.h_2, built from the
                // provider and callback, attached by a.a.
                androidx.compose.ui.p_2 result = androidx.compose.ui.a.a(modifier,
                        new androidx.compose.foundation.contextmenu.h_2(provider, callback));
                composerImpl.p(false);
                return result;
            }
            case 5: {
                cc sheetState = (cc) captured;
                androidx.compose.runtime.internal.c_2 content = expo.modules.ui.n0.e;
                androidx.compose.animation.e0 animatedScope = (androidx.compose.animation.e0) obj;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                int changed = (Integer) obj3;
                // The low bit and the masked-flag test are passed to N; when it returns false the
                // body is skipped and Q runs instead.
                boolean shouldCompose = (changed & 0x11) != 16;
                int lowBit = changed & 1;
                androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                if (composerImpl.N(lowBit, shouldCompose)) {
                    // The maximum height is two thirds of the screen height in dp, and the minimum
                    // is the smaller of 240 and that maximum: 600 gives about 400 and 240, while
                    // 300 gives about 200 and 200.
                    float maxHeight = ((Configuration) composerImpl.j(AndroidCompositionLocals_androidKt.a_3)).screenHeightDp
                            * 0.6666667F;
                    androidx.compose.ui.unit.f_2 fixedDp = new androidx.compose.ui.unit.f_2(240.0F);
                    androidx.compose.ui.unit.f_2 maxDp = new androidx.compose.ui.unit.f_2(maxHeight);
                    float minHeight = (fixedDp.compareTo(maxDp) > 0 ? maxDp : fixedDp).a;
                    androidx.compose.ui.p_2 modifier = androidx.compose.foundation.layout.h2.g(androidx.compose.ui.m_2.a,
                            minHeight, maxHeight);
                    androidx.compose.foundation.layout.z measurePolicy = androidx.compose.foundation.layout.x.a(androidx.compose.foundation.layout.b.e,
                            androidx.compose.ui.b.m, composerImpl, 0);
                    // The node is emitted in a fixed order: b0 starts it, k creates a new node
                    // when S is set or k0 reuses the existing one, then H writes the measure
                    // policy, locals, hash and modifier, with D between the hash and the modifier;
                    // p(true) at the end closes it.
                    int hashCode = Long.hashCode(composerImpl.T);
                    androidx.compose.runtime.internal.h_2 locals = composerImpl.l();
                    androidx.compose.ui.p_2 materialized = androidx.compose.ui.a.c(composerImpl, modifier);
                    androidx.compose.ui.node.g_2.w_2.getClass();
                    composerImpl.b0();
                    if (composerImpl.S) {
                        composerImpl.k(androidx.compose.ui.node.e0.z0);
                    } else {
                        composerImpl.k0();
                    }
                    androidx.compose.runtime.h_2.H(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.e);
                    androidx.compose.runtime.h_2.H(composerImpl, locals, androidx.compose.ui.node.f_2.d);
                    androidx.compose.runtime.h_2.H(composerImpl, hashCode, androidx.compose.ui.node.f_2.f);
                    androidx.compose.runtime.h_2.D(composerImpl);
                    androidx.compose.runtime.h_2.H(composerImpl, materialized, androidx.compose.ui.node.f_2.c);
                    // Inside the node, e0.A runs with sheetState.b before the shared content from
                    // n0.e is invoked with the a0.a_3 scope and flags 6.
                    androidx.compose.material3.e0.A(null, 0.0F, sheetState.b, composerImpl, 0, 3);
                    Integer contentFlags = 6;
                    content.invoke(androidx.compose.foundation.layout.a0.a_3, composerImpl, contentFlags);
                    composerImpl.p(true);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                v2 orientation = (v2) captured;
                androidx.compose.ui.layout.r0 measureScope = (androidx.compose.ui.layout.r0) obj;
                androidx.compose.ui.layout.f1 placeable = ((androidx.compose.ui.layout.o0) obj2)
                        .M(((androidx.compose.ui.unit.a) obj3).a);
                // When f_2.b(NaN, NaN) holds, the line value is half the child's a_3 for Vertical
                // or half its b_2 otherwise, else Y(NaN); integer division makes a_3 = 101 give
                // 50.
                int lineValue = androidx.compose.ui.unit.f_2.b(Float.NaN, Float.NaN)
                        ? orientation == v2.Vertical ? placeable.a_3 / 2 : placeable.b_2 / 2 : measureScope.Y(Float.NaN);
                int width = placeable.a_3;
                int height = placeable.b_2;
                androidx.compose.ui.layout.o1 alignmentLine = ve.a_3;
                Integer boxedLineValue = lineValue;
                return measureScope.m0(width, height, kotlin.collections.a0.H(new Pair<>(alignmentLine, boxedLineValue)),
                        new androidx.compose.foundation.layout.m_2(placeable, 16));
            }
            case 7: {
                kotlin.jvm.functions.a sizeProvider = (kotlin.jvm.functions.a) captured;
                androidx.compose.ui.layout.r0 measureScope = (androidx.compose.ui.layout.r0) obj;
                androidx.compose.ui.layout.o0 measurable = (androidx.compose.ui.layout.o0) obj2;
                androidx.compose.ui.unit.a constraints = (androidx.compose.ui.unit.a) obj3;
                float sizeDp = ((androidx.compose.ui.unit.f_2) sizeProvider.invoke()).a;
                long constraintValue = constraints.a;
                // A size that does not match NaN is converted to pixels with Y, and either that or
                // the 0 fallback is coerced into the incoming constraints by b.f.
                int coercedSize = androidx.compose.ui.unit.b.f(!androidx.compose.ui.unit.f_2.b(sizeDp, Float.NaN) ? measureScope.Y(sizeDp) : fallbackSize,
                        constraintValue);
                androidx.compose.ui.layout.f1 placeable = measurable.M(androidx.compose.ui.unit.a.b(constraints.a, 0, 0, coercedSize, 0, 11));
                return measureScope.m0(placeable.a_3, placeable.b_2, map, new androidx.compose.foundation.layout.m_2(placeable, 17));
            }
            case 8: {
                WeatherInfo$Available weather = (WeatherInfo$Available) captured;
                androidx.glance.layout.s columnScope = (androidx.glance.layout.s) obj;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                ((Integer) obj3).getClass();
                columnScope.getClass();
                // Builds a glance column with a modifier from t using 18 and content wrapping
                // l1(5, weather), then hands both to b2.a with c_2.d.
                androidx.glance.u modifier = expo.modules.kotlin.records.formatters.a.t(androidx.glance.s.a, 18.0F);
                androidx.compose.runtime.internal.c_2 content = androidx.compose.runtime.internal.d_2.f(-1698162767,
                        new androidx.compose.ui.platform.l1(5, weather), composer);
                com.google.firebase.crashlytics.internal.model.b2.a(modifier, androidx.glance.layout.c_2.d, content, composer, 384, 0);
                return Unit.INSTANCE;
            }
            case 9:
                // Forwards the three arguments to LazyItemsView.l with the captured view; the
                // casts fail if any argument is not an Integer.
                return LazyItemsView.l((LazyItemsView) captured, (Integer) obj, (Integer) obj2, (Integer) obj3);
            case 10: {
                androidx.work.impl.model.d_2 handler = (androidx.work.impl.model.d_2) captured;
                Throwable cause = (Throwable) obj;
                kotlin.coroutines.h_2 context = (kotlin.coroutines.h_2) obj3;
                // Calls the captured handler with the cause only; the second argument and the
                // context are ignored.
                handler.invoke(cause);
                return Unit.INSTANCE;
            }
            case 11: {
                kotlinx.coroutines.sync.f_2 mutex = (kotlinx.coroutines.sync.f_2) captured;
                kotlinx.coroutines.sync.c_2 selectInstance = (kotlinx.coroutines.sync.c_2) obj;
                // Returns a new contextmenu.h_2 tying the mutex to the second argument with 13;
                // the select instance is only cast.
                return new androidx.compose.foundation.contextmenu.h_2(mutex, 13, obj2);
            }
            case 12: {
                kotlinx.coroutines.sync.k_2 semaphore = (kotlinx.coroutines.sync.k_2) captured;
                Throwable cause = (Throwable) obj;
                Unit unit = (Unit) obj2;
                kotlin.coroutines.h_2 context = (kotlin.coroutines.h_2) obj3;
                // Calls c on the semaphore every time, whatever cause or context is passed.
                semaphore.c();
                return Unit.INSTANCE;
            }
            default:
                // Any selector not matched above lands here and forwards three Strings to
                // MLRNTransformRequestModule.i, with the captured object cast to MLRNLogModule.
                return MLRNTransformRequestModule.i((MLRNLogModule) captured, (String) obj, (String) obj2, (String) obj3);
        }
    }
}
