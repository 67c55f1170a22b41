/*
 * Encodes a record whose only field is storageMetrics, under tag 1: the static block builds the
 * descriptor once, and a() casts the value and writes its field a through the context's f method.
 */
package com.google.android.datatransport.runtime;

import androidx.compose.foundation.gestures.g2;

import com.caverock.androidsvg.r2;

import java.io.IOException;
import java.util.HashMap;

public final class b implements com.google.firebase.encoders.c_2 {
    public static final b a = new b();
    public static final com.google.firebase.encoders.b b;

    static {
        g2 storageMetricsTag = g2.m();
        storageMetricsTag.b_2 = 1;
        HashMap storageMetricsProperties = r2.l(com.google.firebase.encoders.proto.e.class, storageMetricsTag.k());
        b = new com.google.firebase.encoders.b("storageMetrics", r2.o(storageMetricsProperties));
    }

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        // Any value that is not the transport b type fails with ClassCastException before anything
        // is written.
        com.google.android.datatransport.runtime.firebase.transport.b metrics = (com.google.android.datatransport.runtime.firebase.transport.b) value;
        ((com.google.firebase.encoders.d_2) encoderContext).f(b, metrics.a);
    }
}
