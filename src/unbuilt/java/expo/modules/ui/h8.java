/*
 * Wraps one of four d6 calls as a two-argument function taking a composer and an Integer, so the
 * captured view, props and callback can be passed again on a later call. The constructor stores
 * the variant and the arguments. invoke chooses the d6 function from the variant and passes the
 * captured values plus a flag word derived from the stored changed value. The incoming Integer is
 * unboxed, so a null or non-Integer argument throws, but its value is otherwise ignored.
 */
package expo.modules.ui;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.m_2;
import expo.modules.kotlin.views.r;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class h8 implements Function2 {
    // Selects which d6 content function this callback recomposes.
    public final int a;
    public final r b;
    public final ToggleButtonProps c;
    public final Function1 d;
    public final int e;

    /**
     * Parameters arrive in a different order from the fields: the last argument, variant, goes to
     * a, and changed goes to e.
     */
    public h8(r view, ToggleButtonProps toggleButtonProps, Function1 callback, int changed, int variant) {
        this.a = variant;
        this.b = view;
        this.c = toggleButtonProps;
        this.d = callback;
        this.e = changed;
    }

    @Override
    public Object invoke(Object rawComposer, Object rawChanged) {
        switch (a) {
            case 0: {
                m_2 composer = (m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                // The low bit is set before h_2.J, so a stored 4 becomes 5 and a stored 5 stays 5.
                int flags = h_2.J(this.e | 1);
                d6.e(b, c, d, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 composer = (m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int flags = h_2.J(this.e | 1);
                d6.s(b, c, d, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                m_2 composer = (m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int flags = h_2.J(this.e | 1);
                d6.c(b, c, d, composer, flags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0, 1 or 2, such as 3 or -1, falls through to d6.b.
            default: {
                m_2 composer = (m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int flags = h_2.J(this.e | 1);
                d6.b(b, c, d, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
