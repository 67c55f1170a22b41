/*
 * Defines three shared h_2 constants, built from the text "GET", the empty NetworkHeaders instance
 * and null.
 */
package coil3.network;

public abstract class h_2 {
    public static final androidx.core.view.accessibility.h_2 a = new androidx.core.view.accessibility.h_2("GET");
    public static final androidx.core.view.accessibility.h_2 b = new androidx.core.view.accessibility.h_2(NetworkHeaders.b);
    public static final androidx.core.view.accessibility.h_2 c = new androidx.core.view.accessibility.h_2(null);
}
