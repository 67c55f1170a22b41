/*
 * Bundles a kind, a target, an int and an extra argument so that a two-argument callback can later
 * call a Compose function or view helper with them. invoke takes runtime, which every case casts
 * to the m_2 host type, and flags, which every case casts to Integer. The switch on a then casts
 * target and argument to the types that kind expects and forwards them with number. A kind paired
 * with the wrong stored types fails with ClassCastException only when invoke runs, not when the
 * object is built.
 */
package androidx.compose.animation.core;

import androidx.compose.material3.dg;
import androidx.compose.material3.f5;
import androidx.compose.material3.j3;
import androidx.compose.material3.qc;

import expo.modules.kotlin.views.ComposeFunctionHolder;
import expo.modules.kotlin.views.ExpoComposeAndroidView;
import expo.modules.kotlin.views.ExpoComposeView;
import expo.modules.ui.AnimatedVisibilityProps;
import expo.modules.ui.BadgeProps;
import expo.modules.ui.BadgedBoxProps;
import expo.modules.ui.CardProps;
import expo.modules.ui.CompositionLocalProviderProps;
import expo.modules.ui.ElevatedCardProps;
import expo.modules.ui.HorizontalCenteredHeroCarouselProps;
import expo.modules.ui.HorizontalFloatingToolbarProps;
import expo.modules.ui.HorizontalMultiBrowseCarouselProps;
import expo.modules.ui.HorizontalUncontainedCarouselProps;
import expo.modules.ui.HostView;
import expo.modules.ui.OutlinedCardProps;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared body for several two-argument callbacks; the field a selects which one invoke runs.
public final class p1 implements Function2 {
    /**
     * Selects the branch in invoke: kinds 0 to 28 have their own cases, and any other value falls
     * through to the default HostView.l call.
     */
    public final int a;
    /**
     * Receiver or first argument of the forwarded call; its required type depends on a, for
     * example a c0 for kind 3.
     */
    public final Object d;
    /**
     * Passed on as an int: unchanged to provider.e in kinds 1 to 4 and to the helpers in kinds 13
     * to 15, 28 and the default, and with its low bit set before h_2.J in most other kinds.
     */
    public final int b;
    /**
     * Second payload of the forwarded call, cast per kind; kinds 0 to 4 and 11 hand it on uncast.
     */
    public final Object c;

    /**
     * Fixes the kind at 3, so invoke takes the branch that asks the i0 host through N whether to
     * call provider.e.
     */
    public p1(int number, androidx.compose.foundation.lazy.layout.c0 target, Object argument) {
        this.a = 3;
        this.d = target;
        this.b = number;
        this.c = argument;
    }

    /**
     * In the cases that call intValue or getClass on flags, a null flags throws
     * NullPointerException. Kind 3 reads the bits of flags, and kinds 13 to 15, 28 and the default
     * pass flags on unread.
     */
    @Override
    public final Object invoke(Object runtime, Object flags) {
        int kind = this.a;
        int number = this.b;
        Object argument = this.c;
        Object target = this.d;
        switch (kind) {
            // Calls owner.a with number's low bit forced on before h_2.J; for example, number 4
            // becomes 5 and number 5 stays 5.
            case 0:
                {
                    y1 owner = (y1) target;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    owner.a(argument, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            // Kinds 1, 2 and 4 share one shape: number goes unchanged to provider.e as its first
            // argument, and h_2.J always gets 1 rather than anything built from number.
            case 1:
                {
                    androidx.compose.foundation.lazy.l_2 provider = (androidx.compose.foundation.lazy.l_2) target;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    provider.e(number, argument, host, androidx.compose.runtime.h_2.J(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.foundation.lazy.grid.h_2 provider = (androidx.compose.foundation.lazy.grid.h_2) target;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    provider.e(number, argument, host, androidx.compose.runtime.h_2.J(1));
                    return Unit.INSTANCE;
                }
            // Unlike kinds 1, 2 and 4, this branch also casts host to the i0 type and passes 0,
            // not an h_2.J value, as the last argument to provider.e.
            case 3:
                {
                    androidx.compose.foundation.lazy.layout.c0 provider = (androidx.compose.foundation.lazy.layout.c0) target;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    int intValue = (Integer) flags;
                    // changed is false only when the two low bits of flags are exactly 2. For
                    // example, flags 2 gives changed false and lowBit 0, flags 3 gives true and 1,
                    // and flags 0 gives true and 0.
                    boolean changed = (intValue & 3) != 2;
                    int lowBit = intValue & 1;
                    androidx.compose.runtime.i0 hostImpl = (androidx.compose.runtime.i0) host;
                    // When N returns true, the item is produced through provider.e; otherwise Q is
                    // called on the host and provider.e is not called at all.
                    if (hostImpl.N(lowBit, changed)) {
                        provider.e(number, argument, hostImpl, 0);
                    } else {
                        hostImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
            // Same forwarding as kinds 1 and 2 but to a u provider; number reaches e unchanged.
            case 4:
                {
                    androidx.compose.foundation.pager.u provider = (androidx.compose.foundation.pager.u) target;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    provider.e(number, argument, host, androidx.compose.runtime.h_2.J(1));
                    return Unit.INSTANCE;
                }
            // Kinds 5 to 10 and 12 all hand target, argument and host to a static helper, with
            // number | 1 going through h_2.J. Argument is cast to a List for kind 5 and to a
            // Function2 for kinds 9 and 10.
            case 5:
                {
                    androidx.compose.ui.text.h_2 text = (androidx.compose.ui.text.h_2) target;
                    List list = (List) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    androidx.compose.foundation.text.e.a(text, list, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    androidx.compose.ui.focus.w focusOwner = (androidx.compose.ui.focus.w) target;
                    androidx.compose.ui.focus.k_2 focusItem = (androidx.compose.ui.focus.k_2) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    f5.j(focusOwner, focusItem, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    j3 model = (j3) target;
                    androidx.compose.material3.internal.f0 internalState = (androidx.compose.material3.internal.f0) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    f5.n(model, internalState, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    androidx.compose.ui.text.r0 textValue = (androidx.compose.ui.text.r0) target;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    dg.a(textValue, content, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            // Here target is an array of u1 values, while kind 10 takes a single u1; the two
            // forward to different h_2 helpers, b and a.
            case 9:
                {
                    androidx.compose.runtime.u1[] values = (androidx.compose.runtime.u1[]) target;
                    Function2 function = (Function2) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    androidx.compose.runtime.h_2.b(values, function, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    androidx.compose.runtime.u1 provided = (androidx.compose.runtime.u1) target;
                    Function2 function = (Function2) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    androidx.compose.runtime.h_2.a(provided, function, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Here target is the c_2 content itself, which calls its own b with argument
                    // uncast.
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) target;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    content.b(argument, host, androidx.compose.runtime.h_2.J(number) | 1);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    qc item = (qc) target;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    androidx.compose.ui.platform.n2.a(item, content, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            // Kinds 13 to 15 and 28 return the helper's own result instead of Unit.INSTANCE and
            // receive the raw flags Integer, with number placed after the c_2 argument.
            case 13:
                return ComposeFunctionHolder.k((ComposeFunctionHolder) target, (expo.modules.kotlin.views.c_2) argument, number,
                        (androidx.compose.runtime.m_2) runtime, (Integer) flags);
            case 14:
                return ExpoComposeAndroidView.k((ExpoComposeAndroidView) target, (expo.modules.kotlin.views.c_2) argument, number,
                        (androidx.compose.runtime.m_2) runtime, (Integer) flags);
            case 15:
                return ExpoComposeView.g((ExpoComposeView) target, (expo.modules.kotlin.views.c_2) argument, number,
                        (androidx.compose.runtime.m_2) runtime, (Integer) flags);
            case 16:
                {
                    // Kind 16 calls b on the r scope itself with a c_2 holder. Kinds 17 to 27
                    // instead pass the scope to a static n0 helper, each with its own props type,
                    // so a props object of the wrong class for its kind fails the cast.
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    expo.modules.kotlin.views.c_2 holder = (expo.modules.kotlin.views.c_2) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).getClass();
                    scope.b(holder, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    AnimatedVisibilityProps props = (AnimatedVisibilityProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.b(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    BadgeProps props = (BadgeProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.e(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    BadgedBoxProps props = (BadgedBoxProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.f(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    CardProps props = (CardProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.i(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    OutlinedCardProps props = (OutlinedCardProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.S(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    ElevatedCardProps props = (ElevatedCardProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.s(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    HorizontalCenteredHeroCarouselProps props = (HorizontalCenteredHeroCarouselProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.B(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    HorizontalMultiBrowseCarouselProps props = (HorizontalMultiBrowseCarouselProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.E(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    HorizontalUncontainedCarouselProps props = (HorizontalUncontainedCarouselProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.G(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    CompositionLocalProviderProps props = (CompositionLocalProviderProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.n(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) target;
                    HorizontalFloatingToolbarProps props = (HorizontalFloatingToolbarProps) argument;
                    androidx.compose.runtime.m_2 host = (androidx.compose.runtime.m_2) runtime;
                    ((Integer) flags).intValue();
                    expo.modules.ui.n0.D(scope, props, host, androidx.compose.runtime.h_2.J(number | 1));
                    return Unit.INSTANCE;
                }
            case 28:
                return HostView.m((HostView) target, (expo.modules.kotlin.views.c_2) argument, number,
                        (androidx.compose.runtime.m_2) runtime, (Integer) flags);
            // Any kind other than 0 to 28 lands here, casting target to HostView and argument to a
            // Function2 rather than the c_2 that kind 28 uses.
            default:
                return HostView.l((HostView) target, (Function2) argument, number, (androidx.compose.runtime.m_2) runtime,
                        (Integer) flags);
        }
    }

    /**
     * Takes the kind from the caller and ignores the fourth int, so the slots are filled as in the
     * three-argument constructor but any kind is allowed.
     */
    public p1(androidx.compose.foundation.lazy.layout.c0 target, int number, Object argument, int unused, int kind) {
        this.a = kind;
        this.d = target;
        this.b = number;
        this.c = argument;
    }

    /**
     * General form for any target and argument with a caller-chosen kind; number comes third among
     * the parameters even though it is stored in b.
     */
    public p1(Object target, Object argument, int number, int kind) {
        this.a = kind;
        this.d = target;
        this.c = argument;
        this.b = number;
    }
}
