/*
 * Encodes a time-window record as startMs (tag 1) and endMs (tag 2). The static block prepares
 * both descriptors once. a() casts the value to the transport g_2 type and writes its a and b
 * fields, in that order, through the context's b method.
 */
package com.google.android.datatransport.runtime;

import androidx.compose.foundation.gestures.g2;

import com.caverock.androidsvg.r2;

import java.io.IOException;
import java.util.HashMap;

public final class g_2 implements com.google.firebase.encoders.c_2 {
    public static final g_2 a = new g_2();
    public static final com.google.firebase.encoders.b b;
    public static final com.google.firebase.encoders.b c;

    static {
        g2 startTag = g2.m();
        startTag.b_2 = 1;
        HashMap startProperties = r2.l(com.google.firebase.encoders.proto.e.class, startTag.k());
        b = new com.google.firebase.encoders.b("startMs", r2.o(startProperties));

        g2 endTag = g2.m();
        endTag.b_2 = 2;
        HashMap endProperties = r2.l(com.google.firebase.encoders.proto.e.class, endTag.k());
        c = new com.google.firebase.encoders.b("endMs", r2.o(endProperties));
    }

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        com.google.android.datatransport.runtime.firebase.transport.g_2 window = (com.google.android.datatransport.runtime.firebase.transport.g_2) value;
        com.google.firebase.encoders.d_2 context = (com.google.firebase.encoders.d_2) encoderContext;
        // Nothing here checks that start comes before end; both values are written exactly as the
        // record holds them.
        context.b(b, window.a);
        context.b(c, window.b);
    }
}
