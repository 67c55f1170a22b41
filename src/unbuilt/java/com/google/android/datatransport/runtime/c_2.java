/*
 * Encodes a dropped-events record with two fields: eventsDroppedCount under tag 1 and reason under
 * tag 3, so tag 2 is left unused. The static block builds both descriptors before the shared
 * instance writes anything. a() writes the count first through the context's b method, then the
 * reason through f.
 */
package com.google.android.datatransport.runtime;

import androidx.compose.foundation.gestures.g2;

import com.caverock.androidsvg.r2;

import java.io.IOException;
import java.util.HashMap;

public final class c_2 implements com.google.firebase.encoders.c_2 {
    public static final c_2 a = new c_2();
    public static final com.google.firebase.encoders.b b;
    public static final com.google.firebase.encoders.b c;

    static {
        g2 eventsDroppedCountTag = g2.m();
        eventsDroppedCountTag.b_2 = 1;
        HashMap eventsDroppedCountProperties = r2.l(com.google.firebase.encoders.proto.e.class, eventsDroppedCountTag.k());
        b = new com.google.firebase.encoders.b("eventsDroppedCount", r2.o(eventsDroppedCountProperties));

        g2 reasonTag = g2.m();
        // The tag is 3, not 2, and changing it changes the field number the encoded reason is
        // written under.
        reasonTag.b_2 = 3;
        HashMap reasonProperties = r2.l(com.google.firebase.encoders.proto.e.class, reasonTag.k());
        c = new com.google.firebase.encoders.b("reason", r2.o(reasonProperties));
    }

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        com.google.android.datatransport.runtime.firebase.transport.d_2 dropped = (com.google.android.datatransport.runtime.firebase.transport.d_2) value;
        com.google.firebase.encoders.d_2 context = (com.google.firebase.encoders.d_2) encoderContext;
        context.b(b, dropped.a);
        context.f(c, dropped.b);
    }
}
