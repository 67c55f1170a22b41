/*
 * A one-argument function capturing a string, a RoomRawQuery and a RawWorkInfoDao_Impl. invoke
 * passes all three, plus its androidx.sqlite.a argument, to one of three RawWorkInfoDao_Impl
 * static methods picked by kind.
 */
package androidx.work.impl.model;

import androidx.room.RoomRawQuery;

import kotlin.jvm.functions.Function1;

public final class b
implements Function1 {
    /**
     * Kind 0 picks d and kind 1 picks b. Any other value reaches c rather than failing, so an
     * unexpected kind still runs a query.
     */
    public final int a;
    public final String b;
    public final RoomRawQuery c;
    public final RawWorkInfoDao_Impl d;

    public b(String name, RoomRawQuery roomRawQuery, RawWorkInfoDao_Impl rawWorkInfoDao_Impl, int kind) {
        this.a = kind;
        this.b = name;
        this.c = roomRawQuery;
        this.d = rawWorkInfoDao_Impl;
    }

    public final Object invoke(Object object) {
        switch (this.a) {
            case 0: {
                return RawWorkInfoDao_Impl.d(this.b, this.c, this.d, (androidx.sqlite.a)object);
            }
            case 1: {
                return RawWorkInfoDao_Impl.b(this.b, this.c, this.d, (androidx.sqlite.a)object);
            }
        }
        return RawWorkInfoDao_Impl.c(this.b, this.c, this.d, (androidx.sqlite.a)object);
    }
}
