/*
 * A one-argument function bound to a RawWorkInfoDao_Impl and a statement. invoke passes the dao,
 * the statement and its argument to RawWorkInfoDao_Impl.e for kind 0, or to RawWorkInfoDao_Impl.a
 * otherwise.
 */
package androidx.work.impl.model;

import kotlin.jvm.functions.Function1;

public final class a
implements Function1 {
    public final int a;
    public final RawWorkInfoDao_Impl b;
    public final androidx.sqlite.a c;

    public a(RawWorkInfoDao_Impl rawWorkInfoDao_Impl, androidx.sqlite.a statement, int kind) {
        this.a = kind;
        this.b = rawWorkInfoDao_Impl;
        this.c = statement;
    }

    /**
     * The argument is cast to androidx.collection.f_2 in both branches, so any other type fails
     * with ClassCastException whatever the kind.
     */
    public final Object invoke(Object object) {
        switch (this.a) {
            case 0: {
                return RawWorkInfoDao_Impl.e(this.b, this.c, (androidx.collection.f_2)object);
            }
        }
        return RawWorkInfoDao_Impl.a(this.b, this.c, (androidx.collection.f_2)object);
    }
}
