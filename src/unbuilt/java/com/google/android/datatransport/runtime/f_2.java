/*
 * Encodes a cache-size record as two fields: currentCacheSizeBytes under tag 1 and
 * maxCacheSizeBytes under tag 2. Both descriptors are built in the static block before the shared
 * instance a is used. a() writes the current size and then the maximum, each through the context's
 * b method rather than f.
 */
package com.google.android.datatransport.runtime;

import androidx.compose.foundation.gestures.g2;

import com.caverock.androidsvg.r2;

import java.io.IOException;
import java.util.HashMap;

public final class f_2 implements com.google.firebase.encoders.c_2 {
    public static final f_2 a = new f_2();
    public static final com.google.firebase.encoders.b b;
    public static final com.google.firebase.encoders.b c;

    static {
        g2 currentCacheSizeTag = g2.m();
        currentCacheSizeTag.b_2 = 1;
        HashMap currentCacheSizeProperties = r2.l(com.google.firebase.encoders.proto.e.class, currentCacheSizeTag.k());
        b = new com.google.firebase.encoders.b("currentCacheSizeBytes", r2.o(currentCacheSizeProperties));

        g2 maxCacheSizeTag = g2.m();
        maxCacheSizeTag.b_2 = 2;
        HashMap maxCacheSizeProperties = r2.l(com.google.firebase.encoders.proto.e.class, maxCacheSizeTag.k());
        c = new com.google.firebase.encoders.b("maxCacheSizeBytes", r2.o(maxCacheSizeProperties));
    }

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        com.google.android.datatransport.runtime.firebase.transport.f_2 cacheSize = (com.google.android.datatransport.runtime.firebase.transport.f_2) value;
        com.google.firebase.encoders.d_2 context = (com.google.firebase.encoders.d_2) encoderContext;
        // Field a of the record goes with descriptor b, and field b with descriptor c; swapping
        // them would label each size with the other's name and tag.
        context.b(b, cacheSize.a);
        context.b(c, cacheSize.b);
    }
}
