/*
 * Holds twelve untyped slots that its methods read under different casts. c() copies them into a
 * new shape model. a() and b() treat them as the fields of an event being assembled, with slot i
 * as a metadata map. d() and e() treat them as parts of a staged future pipeline, and e() calls
 * d() for its signals. A slot holding the wrong type for the method that reads it fails with
 * ClassCastException.
 */
package com.google.android.datatransport.runtime;

import android.os.Bundle;

import androidx.appcompat.app.q0;
import androidx.fragment.app.y0;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.br0;
import com.google.android.gms.internal.ads.bw;
import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.d80;
import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.j81;
import com.google.android.gms.internal.ads.oj;
import com.google.android.gms.internal.ads.rq1;
import com.google.android.gms.internal.ads.sp0;
import com.google.android.gms.internal.ads.x21;
import com.google.android.gms.internal.ads.yq0;
import com.google.android.gms.internal.ads.zq0;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class h_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;

    /**
     * Slots a to d get k_2 parts, e to h get a(0.0F) parts and i to l get f_2(0) parts; this is
     * the set that c() copies.
     */
    public h_2() {
        a = new com.google.android.material.shape.k_2();
        b = new com.google.android.material.shape.k_2();
        c = new com.google.android.material.shape.k_2();
        d = new com.google.android.material.shape.k_2();
        e = new com.google.android.material.shape.a(0.0F);
        f = new com.google.android.material.shape.a(0.0F);
        g = new com.google.android.material.shape.a(0.0F);
        h = new com.google.android.material.shape.a(0.0F);
        i = new com.google.android.material.shape.f_2(0);
        j = new com.google.android.material.shape.f_2(0);
        k = new com.google.android.material.shape.f_2(0);
        l = new com.google.android.material.shape.f_2(0);
    }

    /**
     * Puts one entry into the map in slot i, and a repeated key replaces its value. When slot i is
     * null, nothing is stored and the message goes to y0.g.
     */
    public void a(String key, String value) {
        HashMap metadata = (HashMap) this.i;
        if (metadata != null) {
            metadata.put(key, value);
            return;
        }
        y0.g("Property \"autoMetadata\" has not been set");
    }

    /**
     * Passes slots a, d, f, g, h, i, e, b, j, k, l and c to i_2 in that order; only a, f, g, h and
     * i are required.
     */
    public i_2 b() {
        String missing;
        // Each missing name is appended with a leading space. With only a and i set, the message
        // reads "Missing required properties: encodedPayload eventMillis uptimeMillis", and null
        // is returned if y0.g returns.
        if ((String) a == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((l_2) f == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long) g == null) {
            missing = missing.concat(" eventMillis");
        }
        if ((Long) h == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if ((HashMap) i == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (missing.isEmpty()) {
            return new i_2((String) a, (Integer) d, (l_2) f, (Long) g, (Long) h, (HashMap) i, (Integer) e, (String) b,
                    (byte[]) j, (byte[]) k, (List) l, (String) c);
        }
        y0.g("Missing required properties:".concat(missing));
        return null;
    }

    public com.google.android.material.shape.m_2 c() {
        com.google.android.material.shape.m_2 model = new com.google.android.material.shape.m_2(0);
        model.a = (com.facebook.react.defaults.e) a;
        model.b = (com.facebook.react.defaults.e) b;
        model.c = (com.facebook.react.defaults.e) c;
        model.d = (com.facebook.react.defaults.e) d;
        model.e = (com.google.android.material.shape.d_2) e;
        model.f = (com.google.android.material.shape.d_2) f;
        model.g = (com.google.android.material.shape.d_2) g;
        model.h = (com.google.android.material.shape.d_2) h;
        model.i = (com.google.android.material.shape.f_2) i;
        model.j = (com.google.android.material.shape.f_2) j;
        model.k = (com.google.android.material.shape.f_2) k;
        model.l = (com.google.android.material.shape.f_2) l;
        return model;
    }

    /**
     * Calls zza on slot l, then fails with NullPointerException if slot c is null. It then
     * collects signals from slot i into a fresh extras bundle and wraps them in a SIGNALS stage
     * with an empty input list.
     */
    public yq0 d(Bundle bundle) {
        ((d80) l).zza();
        zq0 stage = zq0.SIGNALS;
        br0 scheduler = (br0) this.c;
        Objects.requireNonNull(scheduler);
        Bundle extras = new Bundle();
        j81 signals = ((bw) i).b(bundle, extras);
        return new e60(scheduler, stage, null, br0.d, Collections.EMPTY_LIST, signals).m();
    }

    public yq0 e() {
        Bundle bundle = new Bundle();
        ij flag = oj.V2;
        // Only when this flag is on does the bundle receive slot k's request extras (when present)
        // and "ls" set to false; otherwise d() gets an empty bundle.
        if ((Boolean) zzba.zzc().a(flag)) {
            Bundle requestExtras = ((sp0) k).t;
            if (requestExtras != null) {
                bundle.putAll(requestExtras);
            }
            bundle.putBoolean("ls", false);
        }
        // d() runs first because its future is one of the two inputs combined below with slot h's
        // future.
        yq0 signals = d(bundle);
        br0 scheduler = (br0) this.c;
        zq0 stage = zq0.REQUEST_PARCEL;
        ListenableFuture[] futures = {signals, (ListenableFuture) ((rq1) h).zzb()};
        Objects.requireNonNull(scheduler);
        List list = Arrays.asList(futures);
        b60 callable = new b60(this, signals, bundle, 0);
        q0 combined = x21.Q(list);
        j81 ready = combined.u(ej.f, cx.h);
        // The REQUEST_PARCEL stage lists both input futures and runs the b60 callable, which holds
        // this object, the signals and the bundle, on scheduler.a.
        return new e60(scheduler, stage, null, ready, list, combined.u(callable, scheduler.a)).m();
    }

    /**
     * Leaves all twelve slots null, so b() reports every required property as missing until each
     * one is set.
     */
    public h_2(int ignored) {}
}
