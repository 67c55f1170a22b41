/*
 * A one-argument function capturing a string and an int. invoke passes both, with its
 * androidx.sqlite.a argument, to one of two SystemIdInfoDao_Impl or two WorkSpecDao_Impl static
 * methods chosen by kind.
 */
package androidx.work.impl.model;

import kotlin.jvm.functions.Function1;

public final class c_2
implements Function1 {
    public final int a;
    public final int c;
    public final String b;

    /**
     * Fixes kind 2, which routes to WorkSpecDao_Impl.f. Its parameters come number first, the
     * reverse of the three-argument constructor.
     */
    public c_2(int number, String name) {
        this.a = 2;
        this.c = number;
        this.b = name;
    }

    public final Object invoke(Object object) {
        switch (this.a) {
            case 0: {
                return SystemIdInfoDao_Impl.a(this.b, this.c, (androidx.sqlite.a)object);
            }
            case 1: {
                return SystemIdInfoDao_Impl.d(this.b, this.c, (androidx.sqlite.a)object);
            }
            case 2: {
                return WorkSpecDao_Impl.f(this.b, this.c, (androidx.sqlite.a)object);
            }
        }
        // Any kind other than 0, 1 or 2 reaches WorkSpecDao_Impl.A.
        return WorkSpecDao_Impl.A(this.b, this.c, (androidx.sqlite.a)object);
    }

    public c_2(String name, int number, int kind) {
        this.a = kind;
        this.b = name;
        this.c = number;
    }
}
