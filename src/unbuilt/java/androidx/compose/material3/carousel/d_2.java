/*
 * Holds seven observable floats created by h_2.w(0) plus a cached rect; a() builds that rect from
 * d, e, f and g as left, top, right and bottom.
 */
package androidx.compose.material3.carousel;

import androidx.compose.runtime.n2;

public final class d_2 {
    public final n2 a = androidx.compose.runtime.h_2.w(0.0F);
    public final n2 b = androidx.compose.runtime.h_2.w(0.0F);
    public final n2 c = androidx.compose.runtime.h_2.w(0.0F);
    public final n2 d = androidx.compose.runtime.h_2.w(0.0F);
    public final n2 e = androidx.compose.runtime.h_2.w(0.0F);
    public final n2 f = androidx.compose.runtime.h_2.w(0.0F);
    public final n2 g = androidx.compose.runtime.h_2.w(0.0F);
    /**
     * Starts as geometry.c_2.e and is replaced only inside a(); because the check uses !=, a NaN
     * edge never equals itself and forces a new rect on every call.
     */
    public androidx.compose.ui.geometry.c_2 h = androidx.compose.ui.geometry.c_2.e;

    // Returns the cached rect, rebuilding it only when one of its edges changed.
    public final androidx.compose.ui.geometry.c_2 a() {
        float left = d.getFloatValue();
        float top = e.getFloatValue();
        float right = f.getFloatValue();
        float bottom = g.getFloatValue();
        androidx.compose.ui.geometry.c_2 cached = this.h;
        if (left != cached.a_3 || top != cached.b || right != cached.c || bottom != cached.d) {
            this.h = new androidx.compose.ui.geometry.c_2(left, top, right, bottom);
        }
        return this.h;
    }
}
