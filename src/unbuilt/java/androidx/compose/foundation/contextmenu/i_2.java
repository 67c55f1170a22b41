/*
 * Holds up to three objects, one int and a branch index, and bundles many two-argument composable
 * callbacks into one class. When invoke runs, it casts the objects in the way the index calls for
 * and forwards them, with the composer, to one target function. The constructor decides both the
 * branch and which slot each object goes into. A caller must therefore pair each index with
 * objects of the types that branch casts to: a mismatch fails only when invoke runs, with a
 * ClassCastException. Most branches pass the stored int ORed with 1 through h_2.J as the last
 * argument and return Unit.
 */
package androidx.compose.foundation.contextmenu;

import android.view.View;

import androidx.compose.foundation.layout.h2;
import androidx.compose.foundation.lazy.layout.a1;
import androidx.compose.foundation.lazy.layout.c0;
import androidx.compose.foundation.lazy.layout.r;
import androidx.compose.foundation.text.n2;
import androidx.compose.foundation.text.selection.o_2;
import androidx.compose.material3.af;
import androidx.compose.material3.e0;
import androidx.compose.material3.g5;
import androidx.compose.material3.j3;
import androidx.compose.material3.ka;
import androidx.compose.material3.na;
import androidx.compose.material3.o9;
import androidx.compose.material3.u2;
import androidx.compose.runtime.i0;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t1;
import androidx.compose.ui.p_2;
import androidx.glance.u;

import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import expo.modules.kotlin.views.ExpoComposeView;
import expo.modules.ui.AlertDialogProps;
import expo.modules.ui.AssistChipProps;
import expo.modules.ui.BasicAlertDialogProps;
import expo.modules.ui.CheckboxProps;
import expo.modules.ui.DatePickerDialogProps;
import expo.modules.ui.DateRangePickerDialogProps;
import expo.modules.ui.DateTimePickerProps;
import expo.modules.ui.FilterChipProps;
import expo.modules.ui.InputChipProps;
import expo.modules.ui.SuggestionChipProps;
import expo.modules.ui.TimePickerDialogProps;
import expo.modules.ui.TriStateCheckboxProps;
import expo.modules.ui.n0;
import expo.modules.ui.q8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Merged composable lambdas; a_3 selects which body runs. */
public final class i_2 implements Function2 {

    /**
     * Branch index read by invoke. The pickerState and provider constructors fix it at 26 and 2,
     * and the others take it from their last parameter. Any value without a case, including 29,
     * runs the default branch.
     */
    public final int a_3;
    /**
     * Int handed to the target. Most branches OR it with 1 before passing it through h_2.J.
     * Branches 0, 2, 9, 14 and 15 pass it unchanged as a separate argument, and branch 26 tests it
     * to choose the modifier.
     */
    public final int d;
    /**
     * invoke reads the slots c, b_2 and e as first, second and third. Constructors differ in which
     * parameter they put in which slot, so the slot, not the parameter position, decides how a
     * branch casts it.
     */
    public final Object c;
    public final Object b_2;
    public final Object e;

    /**
     * Always builds branch 26: picker state goes to the first slot, props to the second and colors
     * to the third.
     */
    public i_2(int flags, g5 pickerState, DatePickerDialogProps props, j3 pickerColors) {
        a_3 = 26;
        this.d = flags;
        this.c = pickerState;
        this.b_2 = props;
        e = pickerColors;
    }

    /**
     * Always builds branch 2. Key and content reach r.f without a cast, so this branch puts no
     * type rule on them.
     */
    public i_2(c0 provider, Object key, int flags, Object content, int extra) {
        a_3 = 2;
        this.c = provider;
        this.b_2 = key;
        this.d = flags;
        e = content;
    }

    /**
     * Puts value in the second slot and modifier in the first. This matches branches such as 1 and
     * 10, where invoke reads the modifier from c and the state or target from b_2.
     */
    public i_2(Object value, p_2 modifier, androidx.compose.runtime.internal.c_2 content, int flags, int index) {
        a_3 = index;
        b_2 = value;
        c = modifier;
        e = content;
        d = flags;
    }

    /**
     * General form: parameters fill the first, second and third slots in order, and the index
     * comes from the last parameter.
     */
    public i_2(Object first, Object second, Object third, int flags, int index) {
        a_3 = index;
        c = first;
        b_2 = second;
        e = third;
        d = flags;
    }

    public i_2(Object first, Object second, kotlin.e third, int extra, int flags, int index) {
        a_3 = index;
        c = first;
        b_2 = second;
        e = third;
        d = flags;
    }

    /**
     * Swaps the slots, putting callback in the third and action in the second. That is why
     * branches 25, 27 and the default read the action from b_2 and the callback from e.
     */
    public i_2(Object first, Function1 callback, kotlin.jvm.functions.a action, int flags, int index) {
        a_3 = index;
        c = first;
        e = callback;
        b_2 = action;
        d = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Copies the fields into locals once. Each branch then casts them, makes one target call
        // and returns. A slot holding the wrong type for its index fails here, not at
        // construction.
        int index = this.a_3;
        int flags = this.d;
        Object second = this.b_2;
        Object third = e;
        Object first = this.c;
        switch (index) {
            case 0:
                {
                    p_2 modifier = (p_2) first;
                    d_2 state = (d_2) second;
                    Function1 callback = (Function1) third;
                    // The next line only checks that changedArg is a non-null Integer, and its
                    // value is then ignored: null throws a NullPointerException and any other type
                    // a ClassCastException.
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Here the changed value is fixed at h_2.J(1), and the stored int follows as a
                    // trailing argument of its own.
                    l_2.b(modifier, state, callback, composer, androidx.compose.runtime.h_2.J(1), this.d);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    d_2 state = (d_2) second;
                    p_2 modifier = (p_2) first;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Typical form: flags 4 ORed with 1 gives 5, which goes through h_2.J. The
                    // same shape repeats in most branches below.
                    l_2.a(state, modifier, content, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    c0 provider = (c0) first;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.h_2.J(1);
                    // Reads b_2, d and e straight from the fields, which hold the same values as
                    // the locals. The int is passed as a plain argument, with h_2.J(1) as the
                    // changed value.
                    r.f(provider, this.b_2, this.d, e, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    a1 holder = (a1) first;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The second slot is passed as an untyped key, so this branch accepts any
                    // object there.
                    holder.e(second, content, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    n2 handler = (n2) first;
                    Object[] keys = (Object[]) second;
                    Function1 callback = (Function1) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // keys is cast to Object[], so for this branch the second slot must hold an
                    // array.
                    handler.b(keys, callback, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    androidx.compose.foundation.text.contextmenu.data.g_2 data = (androidx.compose.foundation.text.contextmenu.data.g_2) first;
                    androidx.compose.foundation.text.contextmenu.provider.e provider = (androidx.compose.foundation.text.contextmenu.provider.e) second;
                    kotlin.jvm.functions.a action = (kotlin.jvm.functions.a) third;
                    // This branch, and branches 8, 17 to 25, 27, 28 and the default, call intValue
                    // instead of getClass. Either way a null changedArg throws.
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    androidx.compose.foundation.text.contextmenu.internal.m_2.c(data, provider, action, composer,
                            androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    p_2 modifier = (p_2) first;
                    t1 state = (t1) second;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    p.a.b(modifier, state, content, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    o_2 selection = (o_2) first;
                    androidx.compose.ui.e alignment = (androidx.compose.ui.e) second;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    coil3.network.g_2.b(selection, alignment, content, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    View view = (View) first;
                    androidx.compose.ui.unit.c_2 density = (androidx.compose.ui.unit.c_2) second;
                    kotlin.jvm.functions.a action = (kotlin.jvm.functions.a) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // The view comes from the first slot, the density from the second and the
                    // action from the third.
                    e0.W(view, density, action, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    u2 state = (u2) first;
                    ka options = (ka) second;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Passes the constant 24577 through h_2.J instead of the stored int, which
                    // goes as the trailing argument.
                    o9.a(state, options, content, composer, androidx.compose.runtime.h_2.J(24577), this.d);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    af target = (af) second;
                    p_2 modifier = (p_2) first;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    na.a(target, modifier, content, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) first;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Here h_2.J receives flags alone and 1 is ORed onto its result, unlike the
                    // other branches. The second and third slots go uncast to content.e.
                    content.e(second, third, composer, androidx.compose.runtime.h_2.J(flags) | 1);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    androidx.compose.runtime.saveable.d_2 stateHolder = (androidx.compose.runtime.saveable.d_2) first;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The second slot is again an untyped key, as in branch 3.
                    stateHolder.e(second, content, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    kotlin.jvm.functions.a onDismissRequest = (kotlin.jvm.functions.a) first;
                    androidx.compose.ui.window.o_2 properties = (androidx.compose.ui.window.o_2) second;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    androidx.compose.ui.window.m_2.a(onDismissRequest, properties, content, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    u glanceModifier = (u) first;
                    androidx.glance.layout.c_2 alignment = (androidx.glance.layout.c_2) second;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Passes the fixed value 385 through h_2.J and the stored int as the trailing
                    // argument, as in branch 9.
                    WidgetComposablesKt.WidgetBox(glanceModifier, alignment, content, composer, androidx.compose.runtime.h_2.J(385), this.d);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ExpoComposeView view = (ExpoComposeView) first;
                    expo.modules.kotlin.views.c_2 scope = (expo.modules.kotlin.views.c_2) second;
                    Function1 callback = (Function1) third;
                    m_2 composer = (m_2) composerArg;
                    // Unboxes changedArg and passes it raw, not through h_2.J, together with the
                    // stored int.
                    int changed = (Integer) changedArg;
                    // The only branch that returns the callee's result instead of Unit.
                    return ExpoComposeView.c(view, scope, callback, this.d, composer, changed);
                }
            case 16:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    q8 scope = (q8) second;
                    Function1 callback = (Function1) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Calls a method on the host itself rather than a static function.
                    host.c(scope, callback, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    AlertDialogProps props = (AlertDialogProps) second;
                    kotlin.jvm.functions.a action = (kotlin.jvm.functions.a) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Branches 17 to 24 share this shape of host, props, then callback or action.
                    // Only the n0 method and the props type change.
                    n0.a(host, props, action, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    BasicAlertDialogProps props = (BasicAlertDialogProps) second;
                    kotlin.jvm.functions.a action = (kotlin.jvm.functions.a) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.g(host, props, action, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    TriStateCheckboxProps props = (TriStateCheckboxProps) second;
                    kotlin.jvm.functions.a action = (kotlin.jvm.functions.a) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.V(host, props, action, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    CheckboxProps props = (CheckboxProps) second;
                    Function1 callback = (Function1) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.j(host, props, callback, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    AssistChipProps props = (AssistChipProps) second;
                    Function1 callback = (Function1) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.d(host, props, callback, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    InputChipProps props = (InputChipProps) second;
                    Function1 callback = (Function1) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.H(host, props, callback, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    FilterChipProps props = (FilterChipProps) second;
                    Function1 callback = (Function1) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.y(host, props, callback, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    SuggestionChipProps props = (SuggestionChipProps) second;
                    Function1 callback = (Function1) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.U(host, props, callback, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    DatePickerDialogProps props = (DatePickerDialogProps) first;
                    Function1 callback = (Function1) third;
                    // The action is read from the second slot and the callback from the third, as
                    // placed by the Function1 constructor. Branch 27 and the default follow the
                    // same layout.
                    kotlin.jvm.functions.a action = (kotlin.jvm.functions.a) second;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.u(props, callback, action, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    g5 pickerState = (g5) first;
                    DatePickerDialogProps props = (DatePickerDialogProps) second;
                    j3 pickerColors = (j3) third;
                    m_2 composer = (m_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Worked values: changed 2 gives 2 & 3 == 2, so shouldRender is false. Changed
                    // 3 gives true, and changed 6 gives 6 & 3 = 2, so false. skipBit keeps only
                    // the low bit.
                    boolean shouldRender = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    i0 composerImpl = (i0) composer;
                    // Both values go to composerImpl.N, whose result chooses between rendering the
                    // picker and calling Q.
                    if (composerImpl.N(skipBit, shouldRender)) {
                        p_2 modifier = androidx.compose.ui.m_2.a;
                        // Flags 0 wraps the base modifier with h2.v(modifier, b.j, true), and any
                        // other value uses it bare. The show flags come from props, and 0 is
                        // passed as the picker's changed value.
                        n0.N(flags == 0 ? h2.v(modifier, androidx.compose.ui.b.j, true) : modifier, pickerState, props.getShowVariantToggle(),
                                props.getShowTitle(), props.getShowHeadline(), pickerColors, composerImpl, 0);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    TimePickerDialogProps props = (TimePickerDialogProps) first;
                    Function1 callback = (Function1) third;
                    kotlin.jvm.functions.a action = (kotlin.jvm.functions.a) second;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.x(props, callback, action, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    expo.modules.kotlin.views.r host = (expo.modules.kotlin.views.r) first;
                    DateTimePickerProps props = (DateTimePickerProps) second;
                    Function1 callback = (Function1) third;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.q(host, props, callback, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for index 29 and for any index without a case. An unexpected index
                    // therefore fails here with a ClassCastException unless the first slot holds
                    // DateRangePickerDialogProps.
                    DateRangePickerDialogProps props = (DateRangePickerDialogProps) first;
                    Function1 callback = (Function1) third;
                    kotlin.jvm.functions.a action = (kotlin.jvm.functions.a) second;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    n0.v(props, callback, action, composer, androidx.compose.runtime.h_2.J(flags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
