/*
 * A java.util.function.Function whose kind, fixed at construction, picks one of seven branches for
 * apply. In most branches source is invoked with the input and the result is cast to that branch's
 * type, so a source of the wrong type fails with ClassCastException. CacheKt uses kind 0 with
 * computeIfAbsent, where the input is the map key.
 */
package com.rallelix.widgetmodule.glance;

import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.internal.ads.bo0;
import com.google.firebase.crashlytics.internal.model.a1;
import com.google.firebase.crashlytics.internal.model.a2;
import com.google.firebase.crashlytics.internal.model.f2;
import com.google.firebase.crashlytics.internal.model.l2;
import com.google.firebase.crashlytics.internal.model.v1;

import expo.modules.ui.r1;

import io.github.expo.modules.v2.sharedobjects.SharedObjectRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;
    public final Object source;

    public MappingFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return (DataStoreStateDefinition) ((androidx.compose.ui.viewinterop.a) source).invoke(input);
            // Kind 1 rebuilds source. Five parts of the nested details object are carried over,
            // and the input takes the fourth constructor argument, between thirdPart and
            // fifthPart. The rebuilt child is then stored in the outer builder before that builder
            // is built.
            case 1:
                com.google.firebase.crashlytics.internal.model.u0 original = (com.google.firebase.crashlytics.internal.model.u0) source;
                a2 replacement = (a2) input;
                com.google.firebase.crashlytics.internal.model.t0 builder = original.a();
                l2 child = original.c;
                com.google.firebase.crashlytics.internal.model.v0 childBuilder = child.a();
                com.google.firebase.crashlytics.internal.model.x0 details = (com.google.firebase.crashlytics.internal.model.x0) ((com.google.firebase.crashlytics.internal.model.w0) child).a;
                List firstList = details.a_3;
                f2 secondPart = details.b;
                v1 thirdPart = details.c;
                a1 fifthPart = details.e;
                List binaries = details.f;
                if (binaries != null) {
                    childBuilder.a = new com.google.firebase.crashlytics.internal.model.x0(firstList, secondPart, thirdPart, replacement, fifthPart, binaries);
                    builder.c = childBuilder.a();
                    return builder.a();
                }
                // When binaries is null, the rebuild is skipped: the missing property name is put
                // into a message handed to a helper, and null is returned if control comes back.
                StringBuilder sb = new StringBuilder();
                if (binaries == null) {
                    sb.append(" binaries");
                }
                androidx.fragment.app.y0.g(bo0.h(sb, "Missing required properties:"));
                return null;
            case 2:
                return (CopyOnWriteArrayList) ((com.google.firebase.sessions.q) source).invoke(input);
            case 3:
                return SharedObjectRegistry.c((r1) source, input);
            case 4:
                return (org.asyncstorage.storage.c_2) ((androidx.work.impl.model.d_2) source).invoke(input);
            case 5:
                return (List) ((kotlin.time.f_2) source).invoke(input);
            // default covers every kind other than 0 to 5, negatives included; it uses the same
            // source type as kind 5 but casts the result to WritableMap.
            default:
                return (WritableMap) ((kotlin.time.f_2) source).invoke(input);
        }
    }
}
