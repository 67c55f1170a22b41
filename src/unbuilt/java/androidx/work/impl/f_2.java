/*
 * A zero-argument function over one WorkManagerImpl: kind 0 returns WorkManagerImpl.a applied to
 * it, and every other kind returns CancelWorkRunnable.g applied to it.
 */
package androidx.work.impl;

import androidx.work.impl.utils.CancelWorkRunnable;

import kotlin.jvm.functions.Function0;

public final class f_2
implements Function0 {
    public final int a;
    public final WorkManagerImpl b;

    public f_2(WorkManagerImpl workManagerImpl, int kind) {
        this.a = kind;
        this.b = workManagerImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                return WorkManagerImpl.a(this.b);
            }
        }
        return CancelWorkRunnable.g(this.b);
    }
}
