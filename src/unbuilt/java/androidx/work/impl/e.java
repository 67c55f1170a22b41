/*
 * A zero-argument function bound to one WorkDatabase_Impl that, when invoked, returns the result
 * of one of eight static WorkDatabase_Impl methods chosen by the kind given at construction.
 */
package androidx.work.impl;

import kotlin.jvm.functions.Function0;

public final class e
implements Function0 {
    /**
     * Kinds 0 to 6 each pick their own method, and any other value, not only 7, falls through to
     * WorkDatabase_Impl.l.
     */
    public final int a;
    public final WorkDatabase_Impl b;

    public e(WorkDatabase_Impl workDatabase_Impl, int kind) {
        this.a = kind;
        this.b = workDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                return WorkDatabase_Impl.g(this.b);
            }
            case 1: {
                return WorkDatabase_Impl.i(this.b);
            }
            case 2: {
                return WorkDatabase_Impl.e(this.b);
            }
            case 3: {
                return WorkDatabase_Impl.j(this.b);
            }
            case 4: {
                return WorkDatabase_Impl.f(this.b);
            }
            case 5: {
                return WorkDatabase_Impl.k(this.b);
            }
            case 6: {
                return WorkDatabase_Impl.h(this.b);
            }
        }
        return WorkDatabase_Impl.l(this.b);
    }
}
