/*
 * Implements many unrelated callback and provider interfaces in one class, where the int a_3 fixes
 * the role of an instance and b_2 holds the one object that role works on. Each method casts b_2
 * to the type its role needs, so calling a method meant for another role fails with a
 * ClassCastException. The roles include a composite loader over an array of loaders (C, g, m, w,
 * F), load callbacks that feed a DASH media source (f, i, t), HLS period preparation (I, x), a
 * breadcrumb bridge that is first registered by p and then fed by E, one-way binder calls, and
 * latch countdowns. The constructors either store a value directly or let the kind pick a default
 * b_2.
 */
package com.google.android.exoplayer2;

import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;
import com.google.android.gms.ads.internal.client.hsdp.IHsdpServiceCallback;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.e81;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.x21;
import com.google.android.gms.internal.ads.zzauj;
import com.google.common.util.concurrent.ListenableFuture;
import com.henninghall.date_picker.pickers.AndroidNative;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation of many small callbacks. {@code a_3} selects the behaviour and
 * {@code b_2} holds the wrapped object the callbacks work on.
 */
public final class o0
    implements com.google.android.exoplayer2.source.v0,
        com.google.android.exoplayer2.upstream.y,
        com.google.android.exoplayer2.source.u0,
        com.google.android.play.core.hsdp.service.a,
        l9,
        e81,
        com.google.android.gms.common.api.internal.l_2,
        com.google.android.gms.tasks.a,
        com.google.android.gms.tasks.f_2,
        com.google.android.material.resources.a,
        com.google.android.play.integrity.internal.l_2,
        com.google.firebase.crashlytics.internal.analytics.b,
        com.google.firebase.crashlytics.internal.breadcrumbs.a,
        Provider,
        com.google.android.gms.tasks.e,
        com.google.android.gms.tasks.d_2,
        com.google.android.gms.tasks.b,
        com.henninghall.date_picker.generated.e,
        kotlin.reflect.jvm.internal.impl.load.kotlin.n_2 {
  public static o0 c;
  /**
   * Fixed at construction; b() switches on it (11 versus any other), and the dedicated
   * constructors set 6 and 23.
   */
  public final int a_3;
  /**
   * Not final: p() replaces it after construction, so the breadcrumb role starts with whatever the
   * constructor stored.
   */
  public Object b_2;

  public o0(int kind) {
    a_3 = kind;
    // Only kinds 14, 18 and 22 get a specific default; every other kind, including unknown values,
    // starts with an empty CopyOnWriteArrayList.
    switch (kind) {
      case 14:
        b_2 = new com.google.android.exoplayer2.audio.b0(12);
        return;
      case 18:
        b_2 = com.google.common.collect.t.a();
        return;
      case 22:
        // A count of one means the first of b(), d() or onSuccess() releases any waiters, and
        // later countDown calls have no further effect.
        b_2 = new CountDownLatch(1);
        return;
      default:
        b_2 = new CopyOnWriteArrayList<>();
        return;
    }
  }

  /** Serializes an analytics event as {"name": ..., "parameters": {...}}. */
  public static String K(String name, Bundle parameters) throws JSONException {
    JSONObject event = new JSONObject();
    JSONObject params = new JSONObject();
    // Each bundle value is put as-is, so JSONObject.put throws JSONException for values it rejects
    // (for example NaN), which E catches.
    for (String key : parameters.keySet()) {
      params.put(key, parameters.get(key));
    }
    // Example: name "open" with a bundle {id=3} gives {"name":"open","parameters":{"id":3}}.
    event.put("name", name);
    event.put("parameters", params);
    return event.toString();
  }

  @Override
  public kotlin.reflect.jvm.internal.impl.load.kotlin.o_2 B(
      kotlin.reflect.jvm.internal.impl.name.f_2 name) {
    // Only the name "b" yields a visitor bound to this object; every other name returns null.
    if ("b".equals(name.b())) {
      return new kotlin.reflect.jvm.internal.impl.load.kotlin.header.d_2(this, 2);
    }
    return null;
  }

  @Override
  public long C() {
    com.google.android.exoplayer2.source.v0[] loaders =
        (com.google.android.exoplayer2.source.v0[]) this.b_2;
    // Starts at Long.MAX_VALUE so that any real position lowers it; loaders that report
    // Long.MIN_VALUE are skipped.
    long result = Long.MAX_VALUE;
    for (com.google.android.exoplayer2.source.v0 loader : loaders) {
      long position = loader.C();
      if (position != Long.MIN_VALUE) {
        result = Math.min(result, position);
      }
    }
    // If the array is empty or every loader reported Long.MIN_VALUE, the result is still MAX_VALUE
    // and is mapped back to MIN_VALUE. Example: {500, MIN, 300} gives 300, while {MIN, MIN} gives
    // MIN.
    if (result == Long.MAX_VALUE) {
      return Long.MIN_VALUE;
    }
    return result;
  }

  @Override
  public void E(String name, Bundle parameters) {
    // Bridging with breadcrumb receiver, if we have one.
    com.google.firebase.crashlytics.internal.common.s receiver =
        (com.google.firebase.crashlytics.internal.common.s) this.b_2;
    // Stays null until p() registers a receiver, so any events that arrive before that are dropped
    // without notice.
    if (receiver != null) {
      try {
        // The event is JSON-encoded by K and prefixed with "$A$:"; a serialization failure is
        // logged and the event is skipped.
        String breadcrumb = "$A$:" + K(name, parameters);
        receiver.a.e(breadcrumb);
        return;
      } catch (JSONException e) {
        Log.w(
            "FirebaseCrashlytics",
            "Unable to serialize Firebase Analytics event to breadcrumb.",
            null);
        return;
      }
    }
  }

  @Override
  public void F(long position) {
    com.google.android.exoplayer2.source.v0[] loaders =
        (com.google.android.exoplayer2.source.v0[]) this.b_2;
    for (com.google.android.exoplayer2.source.v0 loader : loaders) {
      // Forwards the same position to every loader in array order.
      loader.F(position);
    }
  }

  public String G(Object value) {
    StringWriter writer = new StringWriter();
    try {
      com.google.firebase.encoders.json.d_2 config;
      // The encoder takes its four settings from the config object held in b_2.
      com.google.firebase.encoders.json.e encoder =
          new com.google.firebase.encoders.json.e(
              writer,
              (config = (com.google.firebase.encoders.json.d_2) this.b_2).a,
              config.b,
              config.c,
              config.d);
      encoder.h(value);
      // encoder.b is flushed before the StringWriter is read; on IOException the method still
      // returns whatever text had been written by then.
      encoder.j();
      encoder.b.flush();
    } catch (IOException e) {
    }
    return writer.toString();
  }

  public void H(View view) {
    // Sets visibility 8 (View.GONE) only on a view that is attached to a parent, but a(0) on the
    // object in b_2 runs either way.
    if (view.getParent() != null) {
      view.setVisibility(8);
    }
    ((com.google.android.material.snackbar.h_2) b_2).a(0);
  }

  public void I() {
    com.google.android.exoplayer2.source.hls.k_2 period =
        (com.google.android.exoplayer2.source.hls.k_2) this.b_2;
    // period.y counts the wrappers still preparing. Each call decrements it, and only the call
    // that brings it to zero or below goes on. Example: with y=3 the first two calls return early
    // and the third builds the groups.
    if (--period.y > 0) {
      return;
    }
    com.google.android.exoplayer2.source.hls.q[] wrappers = period.Y;
    // First pass: adds up the group counts so the flat array can be sized. b() is called before
    // every read of p0.
    int total = 0;
    for (com.google.android.exoplayer2.source.hls.q wrapper : wrappers) {
      wrapper.b();
      total += wrapper.p0.a_3;
    }
    com.google.android.exoplayer2.source.c1[] groups =
        new com.google.android.exoplayer2.source.c1[total];
    com.google.android.exoplayer2.source.hls.q[] allWrappers = period.Y;
    int index = 0;
    // Second pass: index runs across all wrappers, so the groups keep wrapper order. Example:
    // wrappers with 2 groups and 1 group fill slots 0 and 1, then slot 2.
    for (com.google.android.exoplayer2.source.hls.q wrapper : allWrappers) {
      wrapper.b();
      int length = wrapper.p0.a_3;
      int groupIndex = 0;
      while (groupIndex < length) {
        wrapper.b();
        groups[index] = wrapper.p0.a(groupIndex);
        groupIndex++;
        index++;
      }
    }
    // X must hold the combined groups before period.x is notified, because the notification is
    // passed the period itself.
    period.X = new com.google.android.exoplayer2.source.d1(groups);
    period.x.D(period);
  }

  public kotlin.reflect.jvm.internal.impl.descriptors.impl.a0 J(
      kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n_2 javaClass) {
    // Dereferences javaClass, so a null argument throws a NullPointerException here.
    javaClass.getClass();
    kotlin.reflect.jvm.internal.impl.name.c_2 fqName = javaClass.c();
    if (fqName == null
        || kotlin.reflect.jvm.internal.impl.load.java.structure.e.SOURCE != null) {
      Class declaringClass = javaClass.a_3.getDeclaringClass();
      kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n_2 outerClass;
      if (declaringClass != null) {
        outerClass =
            new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n_2(
                declaringClass);
      } else {
        outerClass = null;
      }
      // A nested class is resolved by first resolving its declaring class recursively, then
      // looking up its simple name in that descriptor's scope. Any lookup result that is not an a0
      // falls through to null.
      if (outerClass != null) {
        // Resolve nested classes through the scope of their outer class.
        kotlin.reflect.jvm.internal.impl.descriptors.impl.a0 outerDescriptor = J(outerClass);
        kotlin.reflect.jvm.internal.impl.resolve.scopes.o_2 scope;
        if (outerDescriptor != null) {
          scope = outerDescriptor.I();
        } else {
          scope = null;
        }
        kotlin.reflect.jvm.internal.impl.descriptors.h_2 classifier;
        if (scope != null) {
          classifier =
              scope.b(
                  javaClass.e(),
                  kotlin.reflect.jvm.internal.impl.incremental.components.b.FROM_JAVA_LOADER);
        } else {
          classifier = null;
        }
        if (classifier instanceof kotlin.reflect.jvm.internal.impl.descriptors.impl.a0) {
          return (kotlin.reflect.jvm.internal.impl.descriptors.impl.a0) classifier;
        }
      } else if (fqName != null) {
        // A top-level class is looked up through the package of fqName (fqName.b()) using the lazy
        // resolver in b_2. When a package fragment is found, its member scope resolves the class.
        kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.q packageFragment =
            (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.q)
                kotlin.collections.n_2.G0(
                    expo.modules.filesystem.fsops.k_2.O(
                        ((kotlin.reflect.jvm.internal.impl.load.java.lazy.d_2) b_2)
                            .c(fqName.b())));
        if (packageFragment != null) {
          kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.v memberScope =
              packageFragment.j.d;
          memberScope.getClass();
          return memberScope.v(javaClass.e(), javaClass);
        }
      }
    }
    return null;
  }

  @Override
  public Object a() {
    // Takes the value from the object in b_2 and wraps it in a new q.
    Object result = ((com.google.android.play.integrity.internal.k_2) b_2).a();
    return new com.google.android.play.core.integrity.q(
        (com.google.android.play.core.integrity.m_2) result);
  }

  @Override
  public void accept(Object clientObject, Object completionObject) {
    try {
      com.google.android.gms.common.internal.f_2 client =
          (com.google.android.gms.common.internal.service.c_2) clientObject;
      com.google.android.gms.tasks.i_2 completion =
          (com.google.android.gms.tasks.i_2) completionObject;
      com.google.android.gms.internal.auth_api.a service =
          (com.google.android.gms.common.internal.service.a) client.getService();
      Parcelable telemetry = (TelemetryData) this.b_2;
      service.getClass();
      Parcel parcel = Parcel.obtain();
      // The parcel is laid out as the interface token, then 0 for a null telemetry value or 1
      // followed by its parcel data.
      parcel.writeInterfaceToken(service.c);
      int baseValue = com.google.android.gms.internal.base.a.a_3;
      if (telemetry == null) {
        parcel.writeInt(0);
      } else {
        parcel.writeInt(1);
        telemetry.writeToParcel(parcel, 0);
      }
      try {
        // Flag 1 is Binder's FLAG_ONEWAY, so no reply parcel is passed. The finally block recycles
        // the parcel even if transact throws.
        service.b.transact(1, parcel, null, 1);
      } finally {
        parcel.recycle();
      }
      // Completes the task with null only after the transaction has been sent.
      completion.b(null);
    } catch (Throwable thrown) {
      // Rethrows the original throwable unchanged, which lets checked exceptions such as
      // RemoteException escape this non-throwing signature.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void b() {
    switch (a_3) {
      // Kind 11 sends one-way transaction code 2 on the connection and ignores a RemoteException.
      case 11:
        {
          com.google.android.gms.common.internal.j_2 connection =
              (com.google.android.gms.common.internal.j_2) this.b_2;
          try {
            com.google.android.gms.internal.auth_api.a binder =
                (com.google.android.gms.common.internal.j0) connection;
            Parcel parcel = binder.O0();
            try {
              binder.b.transact(2, parcel, null, 1);
            } finally {
              parcel.recycle();
            }
          } catch (RemoteException e) {
          }
          return;
        }
      default:
        ((CountDownLatch) this.b_2).countDown();
        return;
    }
  }

  @Override
  public void d(Exception exception) {
    ((CountDownLatch) b_2).countDown();
  }

  @Override
  public void e() {}

  @Override
  public void f(
      com.google.android.exoplayer2.upstream.a0 task,
      long elapsedMs,
      long durationMs,
      boolean released) {
    com.google.android.exoplayer2.upstream.f0 loadable =
        (com.google.android.exoplayer2.upstream.f0) task;
    com.google.android.exoplayer2.source.dash.h_2 mediaSource =
        (com.google.android.exoplayer2.source.dash.h_2) this.b_2;
    Object staticTag = com.google.android.exoplayer2.source.n_2.a;
    long taskId = loadable.a_3;
    Uri uri = loadable.d.c;
    com.google.android.exoplayer2.source.n_2 eventInfo =
        new com.google.android.exoplayer2.source.n_2();
    mediaSource.n.getClass();
    // Reports the load with -1, null and 0 placeholders, and both times set to Long.MIN_VALUE + 1.
    mediaSource.y.s(
        eventInfo,
        loadable.c,
        -1,
        null,
        0,
        null,
        -9223372036854775807L,
        -9223372036854775807L);
  }

  @Override
  public long g() {
    com.google.android.exoplayer2.source.v0[] loaders =
        (com.google.android.exoplayer2.source.v0[]) this.b_2;
    // Same minimum rule as C(), applied to each loader's g().
    long result = Long.MAX_VALUE;
    for (com.google.android.exoplayer2.source.v0 loader : loaders) {
      long position = loader.g();
      if (position != Long.MIN_VALUE) {
        result = Math.min(result, position);
      }
    }
    if (result == Long.MAX_VALUE) {
      return Long.MIN_VALUE;
    }
    return result;
  }

  @Override
  public Object get() {
    com.google.firebase.installations.e installations =
        (com.google.firebase.installations.e)
            ((com.google.android.gms.internal.consent_sdk.f_2) b_2).c;
    // The installations object read from field c of b_2 is passed to e0.j before it is returned.
    com.google.common.util.concurrent.e0.j(installations);
    return installations;
  }

  @Override
  public kotlin.reflect.jvm.internal.impl.load.kotlin.n_2 h(
      kotlin.reflect.jvm.internal.impl.name.b classId,
      kotlin.reflect.jvm.internal.impl.name.f_2 name) {
    // Always returns null, for every class id and name.
    return null;
  }

  @Override
  public void i(com.google.android.exoplayer2.upstream.a0 task, long elapsedMs, long durationMs) {
    com.google.android.exoplayer2.upstream.f0 loadable =
        (com.google.android.exoplayer2.upstream.f0) task;
    com.google.android.exoplayer2.source.dash.h_2 mediaSource =
        (com.google.android.exoplayer2.source.dash.h_2) this.b_2;
    Object staticTag = com.google.android.exoplayer2.source.n_2.a;
    long taskId = loadable.a_3;
    Uri uri = loadable.d.c;
    com.google.android.exoplayer2.source.n_2 eventInfo =
        new com.google.android.exoplayer2.source.n_2();
    mediaSource.n.getClass();
    // Reports the completed load, then stores the offset and calls x(true).
    mediaSource.y.u(eventInfo, loadable.c);
    // The offset is the loaded value minus the elapsed time. Example: a loaded 10000 with
    // elapsedMs 9950 stores 50.
    mediaSource.t0 = (Long) loadable.f - elapsedMs;
    mediaSource.x(true);
  }

  @Override
  public void j(
      kotlin.reflect.jvm.internal.impl.name.f_2 name,
      kotlin.reflect.jvm.internal.impl.name.b enumClassId,
      kotlin.reflect.jvm.internal.impl.name.f_2 enumEntryName) {}

  @Override
  public Object l(com.google.android.gms.tasks.h_2 task) {
    com.google.android.gms.tasks.i_2 completion = (com.google.android.gms.tasks.i_2) this.b_2;
    // Copies the task's outcome to the completion: a success passes on the Location result, and a
    // failure passes on its exception.
    if (task.l()) {
      completion.d((Location) task.j());
    } else {
      Exception exception = task.i();
      // A failed task must carry an exception; if it does not, a NullPointerException is thrown
      // here.
      Objects.requireNonNull(exception);
      completion.c(exception);
    }
    return null;
  }

  @Override
  public boolean m() {
    com.google.android.exoplayer2.source.v0[] loaders =
        (com.google.android.exoplayer2.source.v0[]) this.b_2;
    // Returns true as soon as one loader returns true; an empty array gives false.
    for (com.google.android.exoplayer2.source.v0 loader : loaders) {
      if (loader.m()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onDismissed(Bundle bundle) {
    IHsdpServiceCallback callback = (IHsdpServiceCallback) this.b_2;
    // A null callback is allowed and makes this a no-op. A RemoteException is logged, not
    // propagated, and the same holds for onError and onShown.
    if (callback != null) {
      try {
        callback.onDismissed(bundle);
        return;
      } catch (RemoteException e) {
        zzo.zzg("RemoteException in onDismissed", e);
        return;
      }
    }
  }

  @Override
  public void onError(Bundle bundle) {
    IHsdpServiceCallback callback = (IHsdpServiceCallback) this.b_2;
    if (callback != null) {
      try {
        callback.onError(bundle);
        return;
      } catch (RemoteException e) {
        zzo.zzg("RemoteException in onError", e);
        return;
      }
    }
  }

  @Override
  public void onShown(Bundle bundle) {
    IHsdpServiceCallback callback = (IHsdpServiceCallback) this.b_2;
    if (callback != null) {
      try {
        callback.onShown(bundle);
        return;
      } catch (RemoteException e) {
        zzo.zzg("RemoteException in onShown", e);
        return;
      }
    }
  }

  @Override
  public void onSuccess(Object result) {
    ((CountDownLatch) b_2).countDown();
  }

  @Override
  public void p(com.google.firebase.crashlytics.internal.common.s receiver) {
    this.b_2 = receiver;
    // Logs only when the DEBUG level (3) is enabled for the tag; the receiver is stored either
    // way.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d(
          "FirebaseCrashlytics",
          "Registered Firebase Analytics event receiver for breadcrumbs",
          null);
    }
  }

  @Override
  public void r(
      kotlin.reflect.jvm.internal.impl.name.f_2 name,
      kotlin.reflect.jvm.internal.impl.resolve.constants.f_2 value) {}

  @Override
  public void s(kotlin.reflect.jvm.internal.impl.name.f_2 name, Object value) {}

  @Override
  public com.caverock.androidsvg.s t(
      com.google.android.exoplayer2.upstream.a0 task, IOException error, int errorCount) {
    com.google.android.exoplayer2.upstream.f0 loadable =
        (com.google.android.exoplayer2.upstream.f0) task;
    com.google.android.exoplayer2.source.dash.h_2 mediaSource =
        (com.google.android.exoplayer2.source.dash.h_2) this.b_2;
    org.maplibre.android.annotations.e eventDispatcher = mediaSource.y;
    Object staticTag = com.google.android.exoplayer2.source.n_2.a;
    long taskId = loadable.a_3;
    Uri uri = loadable.d.c;
    // Reports the error with the final flag true, logs it, and calls x(true) before returning the
    // constant c0.e.
    eventDispatcher.y(new com.google.android.exoplayer2.source.n_2(), loadable.c, error, true);
    mediaSource.n.getClass();
    com.google.android.exoplayer2.util.a.r("DashMediaSource", "Failed to resolve time offset.", error);
    mediaSource.x(true);
    return com.google.android.exoplayer2.upstream.c0.e;
  }

  @Override
  public boolean w(long position) {
    boolean madeProgress = false;
    boolean madeProgressThisIteration;
    // Works in rounds. Each round finds the lowest pending position with g() and asks the loaders
    // at that position, or at or before the given position, to continue. The loop stops once a
    // round makes no progress or nothing is pending.
    do {
      long nextPosition = g();
      if (nextPosition == Long.MIN_VALUE) {
        return madeProgress;
      }
      com.google.android.exoplayer2.source.v0[] loaders =
          (com.google.android.exoplayer2.source.v0[]) this.b_2;
      madeProgressThisIteration = false;
      for (com.google.android.exoplayer2.source.v0 loader : loaders) {
        long loaderPosition = loader.g();
        // Example: loaders at 100 and 400 with position 200 give a minimum of 100, so only the
        // first loader is asked to continue. The second is asked only after the minimum reaches
        // it.
        if (loaderPosition == nextPosition
            || (loaderPosition != Long.MIN_VALUE && loaderPosition <= position)) {
          madeProgressThisIteration |= loader.w(position);
        }
      }
      madeProgress |= madeProgressThisIteration;
    } while (madeProgressThisIteration);
    return madeProgress;
  }

  @Override
  public void x(com.google.android.exoplayer2.source.v0 source) {
    // The cast makes a source that is not an hls.q fail; the period itself is then forwarded to
    // its listener.
    com.google.android.exoplayer2.source.hls.q wrapper =
        (com.google.android.exoplayer2.source.hls.q) source;
    com.google.android.exoplayer2.source.hls.k_2 period =
        (com.google.android.exoplayer2.source.hls.k_2) this.b_2;
    period.x.x(period);
  }

  @Override
  public void y(Typeface typeface) {
    com.google.android.material.internal.c_2 helper =
        (com.google.android.material.internal.c_2) this.b_2;
    // The helper refreshes with l(false) only when z reports that the typeface was taken.
    if (helper.z(typeface)) {
      helper.l(false);
    }
  }

  @Override
  public void z(zzauj request) {
    ((fx) b_2).b(request);
  }

  @Override
  public ListenableFuture zza_6() {
    zzap generator = (zzap) this.b_2;
    try {
      // Requests a banner-format signal for the generator's own b_2, with an empty Bundle.
      return generator
          .I1(generator.b_2, null, AdFormat.BANNER.name(), null, null, new Bundle())
          .zza();
    } catch (NullPointerException e) {
      // A NullPointerException is returned through x21.s instead of being thrown.
      return x21.s(e);
    }
  }

  /**
   * The flag is ignored and b_2 stays null.
   */
  public o0(int kind, boolean flag) {
    a_3 = kind;
  }

  /**
   * The wrapper is ignored. The callback may be null, which the three HSDP methods tolerate.
   */
  public o0(HsdpDeepLinkServiceWrapper wrapper, IHsdpServiceCallback callback) {
    a_3 = 6;
    this.b_2 = callback;
  }

  public o0(int kind, Object value) {
    a_3 = kind;
    b_2 = value;
  }

  /**
   * Only the first picker is kept; the second argument is ignored.
   */
  public o0(AndroidNative picker, AndroidNative other) {
    a_3 = 23;
    this.b_2 = picker;
  }

  /** Rethrows any throwable without wrapping it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure makes the cast unchecked, so the original object is thrown unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
