/*
 * Undoes a registration when a dispose callback runs: a holds the kind, b the target that owns a
 * collection or state, and c the item to release. a() casts both to the types its kind expects.
 * Most kinds remove c from a collection on the target, while kinds 4 and 6 release shared
 * listeners or pending interaction state.
 */
package androidx.compose.animation.core;

import android.view.View;

import androidx.compose.foundation.layout.u2;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

// Shared body for several dispose callbacks; the field a selects which one runs.
public final class q0 implements androidx.compose.runtime.a0 {
    public final int a;
    public final Object b;
    public final Object c;

    public q0(Object target, int kind, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void a() {
        int kind = this.a;
        Object argument = this.c;
        Object target = this.b;
        switch (kind) {
            case 0:
                ((n0) target).a.m((l0) argument);
                return;
            case 1:
                ((y1) target).k.remove((y1) argument);
                return;
            case 2:
                // Kind 2 removes through the q1 held by the r1's b and takes its u1 from field a,
                // so it clears the same j collection as kind 3; a null q1 removes nothing.
                q1 value = (q1) ((r1) argument).b.getValue();
                if (value != null) {
                    ((y1) target).j.remove(value.a);
                }
                return;
            case 3:
                ((y1) target).j.remove((u1) argument);
                return;
            case 4:
                u2 holder = (u2) target;
                View view = (View) argument;
                // Only the last release detaches the listeners from the view.
                if (--holder.u == 0) {
                    WeakHashMap viewMap = androidx.core.view.z0.a;
                    androidx.core.view.r0.c(view, null);
                    androidx.core.view.z0.r(view, null);
                    view.removeOnAttachStateChangeListener(holder.v);
                }
                return;
            case 5:
                ((androidx.compose.foundation.lazy.layout.a1) target).c.k(argument);
                return;
            case 6:
                androidx.compose.runtime.c1 state = (androidx.compose.runtime.c1) target;
                androidx.compose.foundation.interaction.o_2 interaction = (androidx.compose.foundation.interaction.o_2) state.getValue();
                // Only a non-null stored interaction is ended: it is wrapped in an n_2 and sent to
                // source.c when source is present, and the state is set to null even when source
                // is null.
                if (interaction != null) {
                    androidx.compose.foundation.interaction.n_2 event = new androidx.compose.foundation.interaction.n_2(interaction);
                    androidx.compose.foundation.interaction.m_2 source = (androidx.compose.foundation.interaction.m_2) argument;
                    if (source != null) {
                        source.c(event);
                    }
                    state.setValue(null);
                }
                return;
            case 7:
                ((androidx.compose.foundation.text.n2) target).c.remove((Function1) argument);
                return;
            // Any kind other than 0 to 7 removes the key a_3 from the function handlers of the r
            // target's a.
            default:
                ((expo.modules.kotlin.views.r) target).a.getFunctionHandlers().remove(((androidx.emoji2.text.q) argument).a_3);
                return;
        }
    }
}
