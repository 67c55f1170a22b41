/*
 * Holds two constants made by w.d from the texts "<svg" and "<", set once when the class loads.
 */
package coil3.svg;

import com.google.android.play.core.hsdp.service.w;

import okio.l_2;

public abstract class a {
    public static final l_2 a;
    public static final l_2 b;

    static {
        l_2 ignored = l_2.d;
        a = w.d("<svg");
        b = w.d("<");
    }
}
