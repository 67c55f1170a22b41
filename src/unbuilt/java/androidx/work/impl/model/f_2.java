/*
 * A one-argument function capturing a string and a WorkSpecDao_Impl. invoke passes both, with its
 * androidx.sqlite.a argument, to one of seven WorkSpecDao_Impl static methods chosen by kind.
 */
package androidx.work.impl.model;

import kotlin.jvm.functions.Function1;

public final class f_2
implements Function1 {
    /**
     * Kinds 0 to 5 map to N, G, Q, P, J and m in that order. Every other value, whether 6 or not,
     * runs S, so an unexpected kind never fails here.
     */
    public final int a;
    public final String b;
    public final WorkSpecDao_Impl c;

    public f_2(String name, WorkSpecDao_Impl workSpecDao_Impl, int kind) {
        this.a = kind;
        this.b = name;
        this.c = workSpecDao_Impl;
    }

    public final Object invoke(Object object) {
        switch (this.a) {
            case 0: {
                return WorkSpecDao_Impl.N(this.b, this.c, (androidx.sqlite.a)object);
            }
            case 1: {
                return WorkSpecDao_Impl.G(this.b, this.c, (androidx.sqlite.a)object);
            }
            case 2: {
                return WorkSpecDao_Impl.Q(this.b, this.c, (androidx.sqlite.a)object);
            }
            case 3: {
                return WorkSpecDao_Impl.P(this.b, this.c, (androidx.sqlite.a)object);
            }
            case 4: {
                return WorkSpecDao_Impl.J(this.b, this.c, (androidx.sqlite.a)object);
            }
            case 5: {
                return WorkSpecDao_Impl.m(this.b, this.c, (androidx.sqlite.a)object);
            }
        }
        return WorkSpecDao_Impl.S(this.b, this.c, (androidx.sqlite.a)object);
    }
}
