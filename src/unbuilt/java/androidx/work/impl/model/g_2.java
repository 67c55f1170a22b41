/*
 * A one-argument function capturing a string, a list and a WorkSpecDao_Impl. It passes them, with
 * its androidx.sqlite.a argument, to WorkSpecDao_Impl.K for kind 0, L for kind 1 and M otherwise.
 */
package androidx.work.impl.model;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class g_2
implements Function1 {
    public final int a;
    public final String b;
    /**
     * The list is kept by reference, so changes the caller makes before invoke runs are what the
     * chosen method sees.
     */
    public final List c;
    public final WorkSpecDao_Impl d;

    public g_2(String name, List list, WorkSpecDao_Impl workSpecDao_Impl, int kind) {
        this.a = kind;
        this.b = name;
        this.c = list;
        this.d = workSpecDao_Impl;
    }

    public final Object invoke(Object object) {
        switch (this.a) {
            case 0: {
                return WorkSpecDao_Impl.K(this.b, this.c, this.d, (androidx.sqlite.a)object);
            }
            case 1: {
                return WorkSpecDao_Impl.L(this.b, this.c, this.d, (androidx.sqlite.a)object);
            }
        }
        return WorkSpecDao_Impl.M(this.b, this.c, this.d, (androidx.sqlite.a)object);
    }
}
