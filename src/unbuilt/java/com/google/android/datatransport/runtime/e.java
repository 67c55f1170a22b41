/*
 * Encoder whose static block builds and discards a clientMetrics descriptor, and whose a() throws
 * for every input value.
 */
package com.google.android.datatransport.runtime;

public final class e implements com.google.firebase.encoders.c_2 {
    public static final e a_3 = new e();

    static {
        com.google.firebase.encoders.b.a("clientMetrics");
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        throw androidx.privacysandbox.ads.adservices.java.internal.a.i(value);
    }
}
