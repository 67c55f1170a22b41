/*
 * Reads the z held in r's d state when invoked; kind 0 and every other kind do the same read.
 */
package androidx.compose.material3.carousel;

public final class h_2 implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final r b;

    public h_2(r owner, int kind) {
        a = kind;
        b = owner;
    }

    @Override
    public final Object invoke() {
        int kind = a;
        r owner = this.b;
        switch (kind) {
            case 0:
                return (z) owner.d.getValue();
            default:
                return (z) owner.d.getValue();
        }
    }
}
