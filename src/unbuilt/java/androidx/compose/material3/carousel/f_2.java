/*
 * Item scope holding one d_2, whose rect kind 0 of e reads.
 */
package androidx.compose.material3.carousel;

public final class f_2 {
    public final d_2 a;

    public f_2(d_2 drawInfo) {
        this.a = drawInfo;
    }
}
