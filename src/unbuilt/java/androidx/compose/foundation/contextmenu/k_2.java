/*
 * Bundles two composable callbacks in one class. Index 0 forwards a label, enabled flag, state,
 * modifier, icon and click action to l_2.c. Index 1 forwards a position provider, state, coroutine
 * scope, flag, holder and content to o0.n. Each constructor fixes its index and spreads its
 * arguments over the shared slots d, e, f, g and h, and invoke reads them back by slot and casts
 * them per branch. Both branches OR the stored int with 1, pass it through h_2.J and return Unit.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.material3.bi;
import androidx.compose.material3.internal.o0;
import androidx.compose.runtime.c1;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.p_2;
import androidx.compose.ui.window.y;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.o_2;

import kotlinx.coroutines.b0;

/** Merged composable lambdas; a selects which body runs. */
public final class k_2 implements Function2 {

    /**
     * Branch index: 0 for the label constructor and 1 for the positionProvider constructor. invoke
     * treats any non-zero value as branch 1.
     */
    public final int a;
    public final Object d;
    public final Object e;
    public final Object f;
    /**
     * Boolean passed unchanged to the target in both branches, though at a different argument
     * position in each.
     */
    public final boolean b;
    public final Object g;
    /**
     * Both the click action of branch 0 and the content of branch 1 are stored here. invoke casts
     * it to the type its branch needs.
     */
    public final kotlin.e h;
    /**
     * Int that invoke ORs with 1 and passes through h_2.J as the changed value.
     */
    public final int c;

    /**
     * Builds branch 0: label, state, modifier, icon and onClick go to slots d, e, f, g and h, and
     * enabled goes to b.
     */
    public k_2(String label, boolean enabled, d_2 state, p_2 modifier, o_2 icon, kotlin.jvm.functions.a onClick, int flags) {
        a = 0;
        this.d = label;
        this.b = enabled;
        e = state;
        this.f = modifier;
        this.g = icon;
        this.h = onClick;
        this.c = flags;
    }

    /**
     * Builds branch 1 with the same slot order: positionProvider, state, scope, holder and content
     * go to d, e, f, g and h.
     */
    public k_2(y positionProvider, bi state, b0 scope, boolean enabled, c1 holder, androidx.compose.runtime.internal.c_2 content, int flags) {
        a = 1;
        this.d = positionProvider;
        e = state;
        this.f = scope;
        this.b = enabled;
        this.g = holder;
        this.h = content;
        this.c = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = a;
        int flags = this.c;
        kotlin.e fifth = this.h;
        Object fourth = this.g;
        Object third = this.f;
        Object second = e;
        Object first = this.d;
        switch (index) {
            case 0:
                {
                    String label = (String) first;
                    d_2 state = (d_2) second;
                    p_2 modifier = (p_2) third;
                    o_2 icon = (o_2) fourth;
                    kotlin.jvm.functions.a onClick = (kotlin.jvm.functions.a) fifth;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Example: flags 6 becomes 7 before h_2.J, the same step branch 1 takes.
                    int changed = androidx.compose.runtime.h_2.J(flags | 1);
                    l_2.c(label, this.b, state, modifier, icon, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    y positionProvider = (y) first;
                    bi state = (bi) second;
                    b0 scope = (b0) third;
                    c1 holder = (c1) fourth;
                    androidx.compose.runtime.internal.c_2 content = (androidx.compose.runtime.internal.c_2) fifth;
                    m_2 composer = (m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.h_2.J(flags | 1);
                    // The boolean goes fourth, between scope and holder, whereas in branch 0 it
                    // follows the label.
                    o0.n(positionProvider, state, scope, this.b, holder, content, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
