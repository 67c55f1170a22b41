/*
 * Renders one Expo UI Compose component, picked by an integer kind fixed at construction, through
 * a single four-argument invoke. Each call casts its arguments to a view scope, a props object, a
 * composer and an int of change flags, and throws if scope or props is null. It asks the composer
 * whether the scope or the stored handler changed, then reads back the callback remembered at that
 * point. If either changed, or nothing is stored yet, it builds a new callback from scope, handler
 * and a per-branch constant and stores it. It then passes scope, props, callback, composer and a
 * flags int derived from the input to that kind's render function. The two final fields are the
 * only instance state; anything kept between calls lives in the composer.
 */
package expo.modules.ui;

import com.google.android.gms.internal.ads.os;

import dropdown.DropdownMenuComponents;
import dropdown.DropdownMenuItemComponents;

import expo.modules.ui.button.ButtonProps;
import expo.modules.ui.menu.DropdownMenuItemProps;
import expo.modules.ui.menu.DropdownMenuProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Composable content of the Expo UI views; {@code a} selects which component is rendered.
 */
public final class g2 implements Function4 {
    /**
     * Selects the branch of invoke. Values 0 to 27 have their own inline case and 28 goes to the
     * private helper. Any other value, negatives included, falls to the default branch, which
     * expects BasicAlertDialogProps. The field is final, so one instance always renders the same
     * kind, and the props passed in must match it or the cast throws ClassCastException.
     */
    public final int a;
    /**
     * Captured by every callback this instance builds. It is also passed to the composer's h on
     * each call, so a different handler object makes the branch rebuild its callback instead of
     * reusing the stored one.
     */
    public final os b_2;

    /**
     * Takes the handler first and the kind second, the reverse of the field order. The two types
     * differ, so swapped arguments fail to compile rather than silently mixing up the values.
     */
    public g2(os eventHandler, int componentKind) {
        a = componentKind;
        b_2 = eventHandler;
    }

    /**
     * Renders kind 28 with NavigationBarItemProps and follows the same steps as the inline
     * branches: cast, null-check, staleness test, then rebuild as c2 with 10 when needed and
     * render through n0.R. It writes scopeChanged before h(handler), where the switch writes them
     * the other way round. scopeChanged is already computed here, so h(scope) still runs before
     * h(handler), just as in the switch.
     */
    private final Object a(Object scopeArg, Object propsArg, Object composerArg, Object changedArg) {
        // Each cast throws ClassCastException if invoke receives an argument of another type;
        // changedArg only needs to be a Number, since intValue is read from it.
        expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
        NavigationBarItemProps props = (NavigationBarItemProps) propsArg;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The getClass calls throw NullPointerException on a null scope or props before any
        // composer method runs; their results are unused.
        scope.getClass();
        props.getClass();
        // The mask 0xe keeps bits 1 to 3 of changed, so scopeBits is one of 0, 2, 4, up to 14; for
        // example changed = 0x13 gives scopeBits 2.
        int scopeBits = changed & 0xe;
        // the callback is recreated only when the scope or the handler changed
        boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4;
        androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
        os handler = this.b_2;
        // The non-short-circuit | makes h(handler) run on every call, even when scopeChanged is
        // already true, so the composer calls happen in the same order on each pass.
        boolean invalid = scopeChanged | composerImpl.h(handler);
        // K returns the object remembered at this point of the composition. It is compared by
        // reference with the composer's l_2.a value, which the check below treats as nothing
        // stored yet.
        Object callback = composerImpl.K();
        // The callback is also rebuilt when K returns the l_2.a value, for example on the first
        // pass, even if neither scope nor handler changed.
        if (invalid || callback == androidx.compose.runtime.l_2.a) {
            callback = new c2(scope, handler, 10);
            // h0 stores the new object, so later passes with the same scope and handler get this
            // instance back from K and skip the allocation.
            composerImpl.h0(callback);
        }
        // & binds tighter than |, so the flags are 8 | scopeBits | (changed & 0x70). For example
        // changed = 0x16 gives scopeBits 6 and changed & 0x70 = 0x10, so 0x1E is passed. Bits
        // outside 0xe and 0x70, other than the forced 8, are dropped.
        n0.R(scope, props, (kotlin.jvm.functions.a) callback, composerImpl, 8 | scopeBits | changed & 0x70);
        // The helper hands back Unit.INSTANCE, and invoke returns it unchanged for kind 28.
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on the kind field. Every branch repeats the same four steps on its own props
     * type, and they differ only in the callback class, its constant, the cast applied to the
     * callback and the render function called.
     */
    @Override
    public final Object invoke(Object scopeArg, Object propsArg, Object composerArg, Object changedArg) {
        // a is read once into kind. It cannot change during the call anyway, being final.
        int kind = a;
        // Holds the composer's l_2.a value once, so every branch compares K's result with the same
        // reference.
        androidx.compose.runtime.e empty = androidx.compose.runtime.l_2.a;
        os handler = this.b_2;
        // defaultFalse and defaultTrue serve only as the else values of the ternaries below. Each
        // ternary therefore gives exactly the boolean of its condition.
        boolean defaultFalse = false;
        boolean defaultTrue = true;
        // each kind remembers its event callback and renders one component
        switch (kind) {
            // Kind 0 renders SwitchProps through d6.p with an e2 built with 1, cast to Function1.
            case 0:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    SwitchProps props = (SwitchProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    // Same mask as the helper: changed = 0x0C gives scopeBits 12, so (12 ^ 6) = 10
                    // > 4 and h(scope) is consulted.
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    // h(handler) runs before the | combines it with the scopeChanged computed one
                    // line earlier. That keeps the call order h(scope), when it runs, then
                    // h(handler), then K, then h0 if needed.
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 1);
                        composerImpl.h0(callback);
                    }
                    // The flags expression here is written changed & 0x70 | (scopeBits | 8); since
                    // | is associative and commutative it equals the helper's 8 | scopeBits |
                    // (changed & 0x70). For example changed = 0x25 gives 0x20 | 4 | 8 = 0x2C.
                    d6.p(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 1 renders CheckboxProps through n0.j with an e2 built with 2.
            case 1:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    CheckboxProps props = (CheckboxProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    // With changed = 6, scopeBits is 6 and (6 ^ 6) = 0 is not above 4, and (6 & 6)
                    // is 6, not 4, so scopeChanged is false without calling h(scope).
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 2);
                        composerImpl.h0(callback);
                    }
                    n0.j(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 2 renders TriStateCheckboxProps through n0.V. Its callback is a c2 built with 2
            // and cast to kotlin.jvm.functions.a rather than Function1, so it must stay a c2 for
            // the cast to succeed.
            case 2:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    TriStateCheckboxProps props = (TriStateCheckboxProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new c2(scope, handler, 2);
                        composerImpl.h0(callback);
                    }
                    n0.V(scope, props, (kotlin.jvm.functions.a) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 3 renders ButtonProps through expo.modules.ui.button.e.a with an e2 built with
            // 3. Kinds 3 to 11 all take ButtonProps and differ only in the e2 constant and which e
            // function is called.
            case 3:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ButtonProps props = (ButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 3);
                        composerImpl.h0(callback);
                    }
                    // The flags are written changed & 0x70 | (8 | scopeBits), which gives the same
                    // value as the other branches; changed = 0x10 gives 0x18.
                    expo.modules.ui.button.e.a(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (8 | scopeBits));
                    return Unit.INSTANCE;
                }
            // Kind 4 renders ButtonProps through e.d with an e2 built with 4.
            case 4:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ButtonProps props = (ButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    // If h(handler) reports a different handler, the new e2 captures the current
                    // handler. If it does not, the old e2 with the old captured handler is reused.
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 4);
                        composerImpl.h0(callback);
                    }
                    expo.modules.ui.button.e.d(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 5 renders ButtonProps through e.h with an e2 built with 5.
            case 5:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ButtonProps props = (ButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 5);
                        composerImpl.h0(callback);
                    }
                    expo.modules.ui.button.e.h(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 6 renders ButtonProps through e.b with an e2 built with 6.
            case 6:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ButtonProps props = (ButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 6);
                        composerImpl.h0(callback);
                    }
                    expo.modules.ui.button.e.b(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 7 renders ButtonProps through e.j with an e2 built with 7.
            case 7:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ButtonProps props = (ButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 7);
                        composerImpl.h0(callback);
                    }
                    // The flags are written 8 | scopeBits | changed & 0x70, which by precedence is
                    // the same value as the other branches; changed = 0x32 gives 8 | 2 | 0x30 =
                    // 0x3A.
                    expo.modules.ui.button.e.j(scope, props, (Function1) callback, composerImpl, 8 | scopeBits | changed & 0x70);
                    return Unit.INSTANCE;
                }
            // Kind 8 renders ButtonProps through e.g with an e2 built with 8.
            case 8:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ButtonProps props = (ButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 8);
                        composerImpl.h0(callback);
                    }
                    expo.modules.ui.button.e.g(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 9 renders ButtonProps through e.c with an e2 built with 9.
            case 9:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ButtonProps props = (ButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 9);
                        composerImpl.h0(callback);
                    }
                    // Same flag value as in the other ButtonProps branches, with the operands
                    // written in the helper's order.
                    expo.modules.ui.button.e.c(scope, props, (Function1) callback, composerImpl, 8 | scopeBits | changed & 0x70);
                    return Unit.INSTANCE;
                }
            // Kind 10 renders ButtonProps through e.e with an e2 built with 10.
            case 10:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ButtonProps props = (ButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 10);
                        composerImpl.h0(callback);
                    }
                    expo.modules.ui.button.e.e(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 11 renders ButtonProps through e.i with an e2 built with 11. This is the last
            // of the nine ButtonProps kinds.
            case 11:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ButtonProps props = (ButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 11);
                        composerImpl.h0(callback);
                    }
                    expo.modules.ui.button.e.i(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 12 renders DateTimePickerProps through n0.q. Its e2 is built with 16, so the
            // constant no longer follows the kind number from this branch on.
            case 12:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    DateTimePickerProps props = (DateTimePickerProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    // On a first pass K returns the l_2.a value, so the e2 is built and stored
                    // even when invalid is false.
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 16);
                        composerImpl.h0(callback);
                    }
                    n0.q(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 13 renders DateRangePickerProps through n0.p with an e2 built with 17.
            case 13:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    DateRangePickerProps props = (DateRangePickerProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 17);
                        composerImpl.h0(callback);
                    }
                    n0.p(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 14 renders DropdownMenuProps through DropdownMenuComponents.dropdownMenu with a
            // c2 built with 6, cast to kotlin.jvm.functions.a.
            case 14:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    DropdownMenuProps props = (DropdownMenuProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new c2(scope, handler, 6);
                        composerImpl.h0(callback);
                    }
                    DropdownMenuComponents.dropdownMenu(scope, props, (kotlin.jvm.functions.a) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 15 renders DropdownMenuItemProps through
            // DropdownMenuItemComponents.dropdownMenuItem with a c2 built with 7.
            case 15:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    DropdownMenuItemProps props = (DropdownMenuItemProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new c2(scope, handler, 7);
                        composerImpl.h0(callback);
                    }
                    // The flags use the 8 | scopeBits | changed & 0x70 spelling, which has the
                    // same value as the others.
                    DropdownMenuItemComponents.dropdownMenuItem(scope, props, (kotlin.jvm.functions.a) callback, composerImpl, 8 | scopeBits | changed & 0x70);
                    return Unit.INSTANCE;
                }
            // Kind 16 renders SearchBarProps through d6.h with an e2 built with 21.
            case 16:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    SearchBarProps props = (SearchBarProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 21);
                        composerImpl.h0(callback);
                    }
                    d6.h(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 17 renders DockedSearchBarProps through n0.r with an e2 built with 22.
            case 17:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    DockedSearchBarProps props = (DockedSearchBarProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 22);
                        composerImpl.h0(callback);
                    }
                    n0.r(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 18 renders PullToRefreshBoxProps through d6.f with a c2 built with 8, cast to
            // kotlin.jvm.functions.a.
            case 18:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    PullToRefreshBoxProps props = (PullToRefreshBoxProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new c2(scope, handler, 8);
                        composerImpl.h0(callback);
                    }
                    d6.f(scope, props, (kotlin.jvm.functions.a) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 19 renders AlertDialogProps through n0.a with a c2 built with 9. The default
            // branch handles BasicAlertDialogProps separately with a c2 built with 11.
            case 19:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    AlertDialogProps props = (AlertDialogProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new c2(scope, handler, 9);
                        composerImpl.h0(callback);
                    }
                    // The flags are written in the helper's order and give the same value; changed
                    // = 0x4E gives 8 | 14 | 0x40 = 0x4E.
                    n0.a(scope, props, (kotlin.jvm.functions.a) callback, composerImpl, 8 | scopeBits | changed & 0x70);
                    return Unit.INSTANCE;
                }
            // Kind 20 renders AssistChipProps through n0.d with an e2 built with 28.
            case 20:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    AssistChipProps props = (AssistChipProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 28);
                        composerImpl.h0(callback);
                    }
                    n0.d(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 21 renders InputChipProps through n0.H with an e2 built with 29, the highest e2
            // constant used here.
            case 21:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    InputChipProps props = (InputChipProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new e2(scope, handler, 29);
                        composerImpl.h0(callback);
                    }
                    n0.H(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 22 renders SuggestionChipProps through n0.U. Its callback comes from j2 built
            // with 0, and j2 is used only for kinds 22 to 27.
            case 22:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    SuggestionChipProps props = (SuggestionChipProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    // This is the negated form of the other branches' test and gives the same
                    // boolean. By De Morgan, false when neither part holds is true when (scopeBits
                    // ^ 6) > 4 and h(scope) hold, or when (changed & 6) == 4. h(scope) is still
                    // called only when (scopeBits ^ 6) > 4, because || skips it once (scopeBits ^
                    // 6) <= 4 is true.
                    boolean scopeChanged = ((scopeBits ^ 6) <= 4 || !((androidx.compose.runtime.i0) composer).h(scope)) && (changed & 6) != 4
                            ? false : defaultTrue;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new j2(scope, handler, 0);
                        composerImpl.h0(callback);
                    }
                    n0.U(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 23 renders FilterChipProps through n0.y with a j2 built with 1.
            case 23:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    FilterChipProps props = (FilterChipProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new j2(scope, handler, 1);
                        composerImpl.h0(callback);
                    }
                    n0.y(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 24 renders ToggleButtonProps through d6.s with a j2 built with 2. Kinds 24 to
            // 27 share ToggleButtonProps and differ in the j2 constant and the d6 function.
            case 24:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ToggleButtonProps props = (ToggleButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new j2(scope, handler, 2);
                        composerImpl.h0(callback);
                    }
                    d6.s(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 25 renders ToggleButtonProps through d6.c with a j2 built with 3.
            case 25:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ToggleButtonProps props = (ToggleButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new j2(scope, handler, 3);
                        composerImpl.h0(callback);
                    }
                    // The flags are written changed & 0x70 | (8 | scopeBits), the same value as
                    // elsewhere; changed = 0 gives 8.
                    d6.c(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (8 | scopeBits));
                    return Unit.INSTANCE;
                }
            // Kind 26 renders ToggleButtonProps through d6.b with a j2 built with 4.
            case 26:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ToggleButtonProps props = (ToggleButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new j2(scope, handler, 4);
                        composerImpl.h0(callback);
                    }
                    d6.b(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 27 renders ToggleButtonProps through d6.e with a j2 built with 5.
            case 27:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    ToggleButtonProps props = (ToggleButtonProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        callback = new j2(scope, handler, 5);
                        composerImpl.h0(callback);
                    }
                    d6.e(scope, props, (Function1) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
            // Kind 28 goes to the private helper, which does the same steps for
            // NavigationBarItemProps.
            case 28:
                return a(scopeArg, propsArg, composerArg, changedArg);
            // Catches every kind not listed, that is values above 28 and any negative value, and
            // treats propsArg as BasicAlertDialogProps. A wrong props type fails at the cast
            // below, not at the switch.
            default:
                {
                    expo.modules.kotlin.views.r scope = (expo.modules.kotlin.views.r) scopeArg;
                    BasicAlertDialogProps props = (BasicAlertDialogProps) propsArg;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    scope.getClass();
                    props.getClass();
                    int scopeBits = changed & 0xe;
                    boolean scopeChanged = (scopeBits ^ 6) > 4 && ((androidx.compose.runtime.i0) composer).h(scope) || (changed & 6) == 4 ? true
                            : defaultFalse;
                    androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                    boolean invalid = composerImpl.h(handler) | scopeChanged;
                    Object callback = composerImpl.K();
                    if (invalid || callback == empty) {
                        // c2 built with 11, cast to kotlin.jvm.functions.a; within this file no
                        // class and constant pair is used by two branches.
                        callback = new c2(scope, handler, 11);
                        composerImpl.h0(callback);
                    }
                    // Renders through n0.g with the same flags formula: changed = 0x18 gives
                    // scopeBits 8 and 0x10, so 0x18 is passed.
                    n0.g(scope, props, (kotlin.jvm.functions.a) callback, composerImpl, changed & 0x70 | (scopeBits | 8));
                    return Unit.INSTANCE;
                }
        }
    }
}
