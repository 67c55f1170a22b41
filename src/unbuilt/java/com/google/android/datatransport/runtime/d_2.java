/*
 * Encodes a record pairing a logSource field (tag 1) with a logEventDropped field (tag 2). The
 * descriptors are built once in the static block. a() casts the value to the transport e type and
 * the context to d_2, then writes field a and then field b, both through f.
 */
package com.google.android.datatransport.runtime;

import androidx.compose.foundation.gestures.g2;

import com.caverock.androidsvg.r2;

import java.io.IOException;
import java.util.HashMap;

public final class d_2 implements com.google.firebase.encoders.c_2 {
    public static final d_2 a = new d_2();
    public static final com.google.firebase.encoders.b b;
    public static final com.google.firebase.encoders.b c;

    static {
        g2 logSourceTag = g2.m();
        logSourceTag.b_2 = 1;
        HashMap logSourceProperties = r2.l(com.google.firebase.encoders.proto.e.class, logSourceTag.k());
        b = new com.google.firebase.encoders.b("logSource", r2.o(logSourceProperties));

        g2 logEventDroppedTag = g2.m();
        // Tag 2 follows logSource's 1; the two descriptors need distinct numbers so the two fields
        // stay apart in the output.
        logEventDroppedTag.b_2 = 2;
        HashMap logEventDroppedProperties = r2.l(com.google.firebase.encoders.proto.e.class, logEventDroppedTag.k());
        c = new com.google.firebase.encoders.b("logEventDropped", r2.o(logEventDroppedProperties));
    }

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        com.google.android.datatransport.runtime.firebase.transport.e metrics = (com.google.android.datatransport.runtime.firebase.transport.e) value;
        com.google.firebase.encoders.d_2 context = (com.google.firebase.encoders.d_2) encoderContext;
        context.f(b, metrics.a);
        context.f(c, metrics.b);
    }
}
