/*
 * Reads one value from the u1 in a after refreshing it from the r1 in d: getValue calls a with
 * d.c.f() and a null value and vector, then returns a.h. When d.c.g() holds, a gives a.e two
 * values converted by c; otherwise f gets one converted value plus value and vector.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.y2;

import kotlin.jvm.functions.Function1;

public final class q1 implements y2 {
    public final r1 d;
    public final u1 a;
    public Function1 b;
    public Function1 c;

    public q1(r1 d, u1 a, Function1 b, Function1 c) {
        this.d = d;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public final void a(s1 source, Object value, t vector) {
        Object converted = this.c.invoke(source.a());
        if (this.d.c.g()) {
            this.a.e(this.c.invoke(source.c()), converted, (e0) this.b.invoke(source));
        } else {
            this.a.f(converted, (e0) this.b.invoke(source), value, vector);
        }
    }

    @Override
    public final Object getValue() {
        a(this.d.c.f(), null, null);
        return this.a.h.getValue();
    }
}
