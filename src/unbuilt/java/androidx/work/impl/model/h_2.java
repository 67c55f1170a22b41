/*
 * A one-argument function capturing a WorkSpecDao_Impl and one WorkSpec. invoke passes both, plus
 * its androidx.sqlite.a argument, to WorkSpecDao_Impl.b for kind 0 and WorkSpecDao_Impl.t for any
 * other kind.
 */
package androidx.work.impl.model;

import kotlin.jvm.functions.Function1;

public final class h_2
implements Function1 {
    public final int a;
    public final WorkSpecDao_Impl b;
    public final WorkSpec c;

    public h_2(WorkSpecDao_Impl workSpecDao_Impl, WorkSpec workSpec, int kind) {
        this.a = kind;
        this.b = workSpecDao_Impl;
        this.c = workSpec;
    }

    /**
     * The argument is cast to androidx.sqlite.a in both branches, so any other type fails with
     * ClassCastException.
     */
    public final Object invoke(Object object) {
        switch (this.a) {
            case 0: {
                return WorkSpecDao_Impl.b(this.b, this.c, (androidx.sqlite.a)object);
            }
        }
        return WorkSpecDao_Impl.t(this.b, this.c, (androidx.sqlite.a)object);
    }
}
