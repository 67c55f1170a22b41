/*
 * Writes a four-field metrics record through an encoder context. The static block builds one field
 * descriptor per field, tagged 1 to 4, before the shared instance a is used. a() then casts the
 * record and the context and writes window, logSourceMetrics, globalMetrics and appNamespace in
 * that tag order.
 */
package com.google.android.datatransport.runtime;

import androidx.compose.foundation.gestures.g2;

import com.caverock.androidsvg.r2;

import java.io.IOException;
import java.util.HashMap;

public final class a implements com.google.firebase.encoders.c_2 {
    public static final a a = new a();
    public static final com.google.firebase.encoders.b b;
    public static final com.google.firebase.encoders.b c;
    public static final com.google.firebase.encoders.b d;
    public static final com.google.firebase.encoders.b e;

    // Each descriptor carries its protobuf field tag.
    static {
        // b_2 is set before k() so that the properties built from this tag include the field
        // number.
        g2 windowTag = g2.m();
        windowTag.b_2 = 1;
        HashMap windowProperties = r2.l(com.google.firebase.encoders.proto.e.class, windowTag.k());
        b = new com.google.firebase.encoders.b("window", r2.o(windowProperties));

        g2 logSourceMetricsTag = g2.m();
        logSourceMetricsTag.b_2 = 2;
        HashMap logSourceMetricsProperties = r2.l(com.google.firebase.encoders.proto.e.class, logSourceMetricsTag.k());
        c = new com.google.firebase.encoders.b("logSourceMetrics", r2.o(logSourceMetricsProperties));

        g2 globalMetricsTag = g2.m();
        globalMetricsTag.b_2 = 3;
        HashMap globalMetricsProperties = r2.l(com.google.firebase.encoders.proto.e.class, globalMetricsTag.k());
        d = new com.google.firebase.encoders.b("globalMetrics", r2.o(globalMetricsProperties));

        g2 appNamespaceTag = g2.m();
        appNamespaceTag.b_2 = 4;
        HashMap appNamespaceProperties = r2.l(com.google.firebase.encoders.proto.e.class, appNamespaceTag.k());
        e = new com.google.firebase.encoders.b("appNamespace", r2.o(appNamespaceProperties));
    }

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        // A value of any other type fails here with ClassCastException before anything is written.
        com.google.android.datatransport.runtime.firebase.transport.a metrics = (com.google.android.datatransport.runtime.firebase.transport.a) value;
        com.google.firebase.encoders.d_2 context = (com.google.firebase.encoders.d_2) encoderContext;
        // All four fields go through f, while sibling encoders use b for some of theirs; when
        // reordering, keep each descriptor paired with its field.
        context.f(b, metrics.a);
        context.f(c, metrics.b);
        context.f(d, metrics.c);
        context.f(e, metrics.d);
    }
}
