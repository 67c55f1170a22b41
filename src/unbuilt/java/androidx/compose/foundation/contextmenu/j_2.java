/*
 * Stores a branch index, one target object and a boolean, and bundles several no-argument
 * callbacks into one class. invoke casts the target according to the index. Branches 0 to 3 act on
 * the target only when the boolean is true, and return Unit either way. Branch 4 and every other
 * index hand both values to a static method and return its result.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.ui.focus.w;
import androidx.room.coroutines.ConnectionPoolImpl;

import io.github.expo.modules.v2.types.TypeConverterRegistry;

import kotlin.Unit;

import kotlinx.coroutines.flow.l0;
import kotlinx.coroutines.flow.r0;

/** Merged no-argument lambdas; a selects which body runs. */
public final class j_2 implements kotlin.jvm.functions.a {

    /**
     * Branch index: 0 to 4 have cases, and every other value runs the default branch.
     */
    public final int a;
    public final Object c;
    /**
     * Gates the action in branches 0 to 3. Branch 4 and the default pass it on as an argument.
     */
    public final boolean b;

    public j_2(boolean enabled, Object target, int index) {
        a = index;
        b = enabled;
        c = target;
    }

    /**
     * Sets the same fields as the other constructor, with target and boolean swapped in the
     * parameter list.
     */
    public j_2(Object target, boolean enabled, int index) {
        a = index;
        c = target;
        b = enabled;
    }

    @Override
    public final Object invoke() {
        int index = a;
        boolean enabled = this.b;
        Object target = this.c;
        switch (index) {
            case 0:
                {
                    kotlin.jvm.functions.a action = (kotlin.jvm.functions.a) target;
                    if (enabled) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    l0 flow = (l0) target;
                    if (enabled) {
                        flow.a(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // state.i() may return null, in which case nothing is emitted even when
                    // enabled. Otherwise the flow is cast to r0 before Unit is sent.
                    androidx.compose.foundation.text.input.internal.c_2 state = (androidx.compose.foundation.text.input.internal.c_2) target;
                    if (enabled) {
                        l0 flow = state.i();
                        if (flow != null) {
                            Unit unit = Unit.INSTANCE;
                            ((r0) flow).a(unit);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    w focusTarget = (w) target;
                    if (enabled) {
                        // Calls the static w.a with the focus target, not a method on it.
                        w.a(focusTarget);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                return ConnectionPoolImpl.a((ConnectionPoolImpl) target, enabled);
            default:
                // Any index below 0 or above 4 lands here, so the target must be a Class.
                return TypeConverterRegistry.a((Class) target, enabled);
        }
    }
}
