/*
 * A Callable over one WorkerWrapper: kind 0 returns the result of WorkerWrapper.c on it, and any
 * other kind returns WorkerWrapper.a on it.
 */
package androidx.work.impl;

import java.util.concurrent.Callable;

public final class i_2
implements Callable {
    public final int a;
    public final WorkerWrapper b;

    public i_2(WorkerWrapper workerWrapper, int kind) {
        this.a = kind;
        this.b = workerWrapper;
    }

    @Override
    public final Object call() {
        switch (this.a) {
            case 0: {
                return WorkerWrapper.c(this.b);
            }
        }
        return WorkerWrapper.a(this.b);
    }
}
