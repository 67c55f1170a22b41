/*
 * A no-argument callback whose action depends on kind. Kinds 0 to 4 pass a new
 * WidgetUpdateCoroutine, built from the stored context, index and the kind itself, to e0.v along
 * with the stored scope. Any other kind, including the 5 set by the first constructor, updates the
 * stored hh state to index and then runs the wrapped callback.
 */
package com.rallelix.widgetmodule.glance.current;

import android.content.Context;

import androidx.compose.material3.hh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.b0;
import kotlinx.coroutines.e0;

public final class CurrentWeatherAction implements Function0 {
    /**
     * A kind of 0 to 4 picks the coroutine branch, and the same number is forwarded as the
     * coroutine's last argument; any other value takes the state branch.
     */
    public final int kind;
    public final int index;
    /**
     * target and payload hold a b0 and a Context for kinds 0 to 4, or an hh and a Function0
     * otherwise; the casts in invoke depend on the kind matching the constructor used.
     */
    public final Object target;
    public final Object payload;

    public CurrentWeatherAction(int index, hh state, Function0 callback) {
        this.kind = 5;
        this.index = index;
        this.target = state;
        this.payload = callback;
    }

    /**
     * kind must be 0 to 4 here, because any other value sends invoke into the branch that casts
     * target to hh.
     */
    public CurrentWeatherAction(b0 scope, Context context, int index, int kind) {
        this.kind = kind;
        this.target = scope;
        this.payload = context;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        int index = this.index;
        switch (kind) {
            case 0:
                e0.v((b0) target, null, null, new WidgetUpdateCoroutine((Context) payload, index, null, 0), 3);
                return Unit.INSTANCE;
            case 1:
                e0.v((b0) target, null, null, new WidgetUpdateCoroutine((Context) payload, index, null, 1), 3);
                return Unit.INSTANCE;
            case 2:
                e0.v((b0) target, null, null, new WidgetUpdateCoroutine((Context) payload, index, null, 2), 3);
                return Unit.INSTANCE;
            case 3:
                e0.v((b0) target, null, null, new WidgetUpdateCoroutine((Context) payload, index, null, 3), 3);
                return Unit.INSTANCE;
            case 4:
                e0.v((b0) target, null, null, new WidgetUpdateCoroutine((Context) payload, index, null, 4), 3);
                return Unit.INSTANCE;
            default:
                hh state = (hh) target;
                Function0 callback = (Function0) payload;
                // state.a is called only when index differs from state.c(), so pressing the same
                // entry again writes nothing; the callback still runs either way.
                if (index != state.c()) {
                    state.a(index);
                }
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
