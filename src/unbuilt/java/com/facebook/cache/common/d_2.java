/*
 * Puts unrelated callback implementations in one class. The int a_3, fixed at construction, picks
 * the flag that zza() reads. Shared instances d through X fix a_3 to 14–29, and no other instance
 * method reads a_3. Static helpers build task objects: f and e hand work to an executor and turn a
 * failed submission into an ExecutorException on the completion, while g and i create tasks that
 * are already finished. The remaining overrides return HLS playlist objects, extractor outputs,
 * view models, binder proxies and messaging payloads, or recover missing native libraries.
 */
package com.facebook.cache.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import androidx.compose.ui.text.font.q;
import androidx.fragment.app.y0;
import androidx.glance.appwidget.protobuf.w;
import androidx.lifecycle.d1;
import androidx.lifecycle.f1;
import androidx.webkit.internal.j_2;

import com.facebook.react.runtime.internal.bolts.ExecutorException;
import com.facebook.react.runtime.internal.bolts.g_2;
import com.facebook.soloader.d0;
import com.facebook.soloader.f0;
import com.facebook.soloader.x;
import com.facebook.soloader.y;
import com.google.android.exoplayer2.extractor.m_2;
import com.google.android.exoplayer2.extractor.s;
import com.google.android.exoplayer2.extractor.v;
import com.google.android.exoplayer2.source.hls.playlist.i_2;
import com.google.android.exoplayer2.source.hls.playlist.n_2;
import com.google.android.exoplayer2.source.hls.playlist.o_2;
import com.google.android.exoplayer2.upstream.e0;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.ads.nw;
import com.google.android.gms.internal.ads.ow;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.measurement.a4;
import com.google.android.gms.internal.measurement.b5;
import com.google.android.gms.internal.measurement.c5;
import com.google.android.gms.internal.measurement.d5;
import com.google.android.gms.internal.measurement.e5;
import com.google.android.gms.internal.measurement.m4;
import com.google.android.gms.internal.measurement.n4;
import com.google.android.gms.internal.measurement.o4;
import com.google.android.gms.internal.measurement.p4;
import com.google.android.gms.internal.measurement.z3;
import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.r;
import com.google.android.gms.tasks.h_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Shared implementation of several callback interfaces; the behaviour of zza() is picked by a_3. */
public class d_2 implements q, w, f1, com.facebook.soloader.recovery.c_2, m_2, o_2, zzq, com.google.android.gms.tasks.a,
        com.google.android.gms.measurement.internal.d_2, l_2 {
    /**
     * Each shared instance differs only in a_3, counting up from 14 to 29. Which instance is used
     * decides the value zza() returns.
     */
    public static final d_2 d = new d_2(14);
    public static final d_2 e = new d_2(15);
    public static final d_2 f = new d_2(16);
    public static final d_2 g = new d_2(17);
    public static final d_2 h = new d_2(18);
    public static final d_2 i = new d_2(19);
    public static final d_2 j = new d_2(20);
    public static final d_2 k = new d_2(21);
    public static final d_2 l = new d_2(22);
    public static final d_2 m = new d_2(23);
    public static final d_2 n = new d_2(24);
    public static final d_2 o = new d_2(25);
    public static final d_2 r_2 = new d_2(26);
    public static final d_2 x = new d_2(27);
    public static final d_2 y = new d_2(28);
    public static final d_2 X = new d_2(29);
    /**
     * These two static fields are never assigned in this class.
     */
    public static d_2 b_2;
    public static d_2 c;
    public final int a_3;

    public d_2(int kind) {
        this.a_3 = kind;
    }

    @Override
    public Object zza() {
        // Kinds 17–28 each read one named flag with its own default. Every other kind, including
        // 14, 15, 16 and 29, falls to the default branch.
        switch (this.a_3) {
            case 17: {
                // The value from this get() is discarded. Only the call comes before the flag
                // read.
                m4.b.get();
                boolean enabled = (Boolean) n4.a.j("45817994", 3, false).get();
                return enabled;
            }
            case 18: {
                m4.b.get();
                boolean enabled = (Boolean) n4.a.j("45770416", 19, true).get();
                return enabled;
            }
            case 19: {
                List flagList = r.a_3;
                d5.b.get();
                return (Boolean) e5.a.j("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", 2, true).get();
            }
            case 20: {
                List flagList = r.a_3;
                z3.b.get();
                return (String) a4.a.r(83, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 21: {
                List flagList = r.a_3;
                z3.b.get();
                // The stored Long is narrowed to int, so the default -1L becomes -1. A stored
                // value beyond the int range would wrap.
                return (int) ((Long) a4.a.n(41, "measurement.sgtm.batch.retry_max_count", -1L).get()).longValue();
            }
            case 22: {
                List flagList = r.a_3;
                z3.b.get();
                return (String) a4.a.r(44, "45811201", "com.example.storefront,com.example.outlet,com.example.bank,com.measurement.testapp,com.example.furniture,com.example.travel,com.example.drugstore").get();
            }
            case 23: {
                List flagList = r.a_3;
                z3.b.get();
                return (Long) a4.a.n(70, "measurement.upload.interval", 3600000L).get();
            }
            case 24: {
                List flagList = r.a_3;
                z3.b.get();
                // The default 6L is returned as the int 6.
                return (int) ((Long) a4.a.n(81, "measurement.upload.retry_count", 6L).get()).longValue();
            }
            case 25: {
                List flagList = r.a_3;
                b5.b.get();
                return (Long) c5.a.n(4, "measurement.test.long_flag", -1L).get();
            }
            case 26: {
                List flagList = r.a_3;
                z3.b.get();
                // The default 65536L is narrowed to the int 65536.
                return (int) ((Long) a4.a.n(80, "measurement.upload.max_batch_size", 65536L).get()).longValue();
            }
            case 27: {
                List flagList = r.a_3;
                z3.b.get();
                return (String) a4.a.r(64, "measurement.rb.attribution.query_parameters_to_remove", "").get();
            }
            case 28: {
                List flagList = r.a_3;
                z3.b.get();
                return (Long) a4.a.n(11, "45769094", 3600000L).get();
            }
            default: {
                List flagList = r.a_3;
                p4 flags = (p4) o4.b.a.a;
                // The flags local is cast but not used further. The result comes from the static
                // p4.a.
                return (Boolean) p4.a.get();
            }
        }
    }

    @Override
    public Object zza(Object obj) {
        // The argument must be an IBinder, or the cast throws ClassCastException. A null binder
        // returns null.
        IBinder binder = (IBinder) obj;
        int i = ow.a;
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
        // A local interface of type pw is returned directly. Otherwise nw wraps the binder with
        // the same descriptor string.
        return localInterface instanceof pw ? (pw) localInterface : new nw(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }

    @Override
    public String zza(String str, String str2) {
        // Returns null for any arguments.
        return null;
    }

    @Override
    public Object l(h_2 task) {
        // Casts the task's j() result to a Bundle and reads its "notification_data" Intent. If
        // that entry is absent, no CloudMessage is built and the method returns null.
        Intent intent = (Intent) ((Bundle) task.j()).getParcelable("notification_data");
        if (intent != null) {
            return new CloudMessage(intent);
        }
        return null;
    }

    public static g_2 f(Callable callable, Executor executor) {
        // getClass() throws NullPointerException for a null executor before any work is set up.
        executor.getClass();
        j_2 completion = new j_2(27);
        try {
            // If execute throws, for example because the executor rejects the job, the error is
            // set on the completion as an ExecutorException. The caller still receives the task
            // rather than an exception.
            executor.execute(new com.facebook.react.runtime.q(callable, 1, completion));
        } catch (Exception ex) {
            completion.N(new ExecutorException(ex));
        }
        // The task handed back is the one the completion holds in b_2.
        return (g_2) completion.b_2;
    }

    public Signature[] k(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // The flag 64 is PackageManager.GET_SIGNATURES, which makes the returned PackageInfo carry
        // signatures. An unknown package throws NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    public static g_2 g(Exception error) {
        g_2 task = new g_2();
        // Completion state is changed only while holding the task's lock a. notifyAll then wakes
        // threads waiting on that lock before h() is called.
        synchronized (task.a) {
            if (!task.b) {
                task.b = true;
                task.e = error;
                task.a.notifyAll();
                task.h();
                return task;
            }
        }
        // This branch runs only if the task was already marked complete. It reports the message
        // through y0.g and returns null.
        y0.g("Cannot set the error on a completed task.");
        return null;
    }

    public static g_2 i(Object obj) {
        if (obj == null) {
            // A null result reuses the shared task g_2.g instead of allocating a new one.
            g_2 nullTask = g_2.g;
            nullTask.getClass();
            return nullTask;
        }
        if (obj instanceof Boolean) {
            // Booleans map to two shared tasks: true gives g_2.h and false gives g_2.i. A second
            // i(Boolean.TRUE) call returns the same object.
            g_2 booleanTask = (Boolean) obj ? g_2.h : g_2.i;
            booleanTask.getClass();
            return booleanTask;
        }
        g_2 task = new g_2();
        // Any other value goes into a new task through j(obj). Only when j reports failure does
        // the method fall through and return null.
        if (task.j(obj)) {
            return task;
        }
        y0.g("Cannot set the result of a completed task.");
        return null;
    }

    /**
     * Runs the continuation on the executor through f_2, passing the antecedent task and the
     * completion. A failed submission sets an ExecutorException on the completion instead of
     * throwing.
     */
    public static final void e(j_2 completion, com.facebook.react.runtime.internal.bolts.a continuation, g_2 task, Executor executor) {
        g_2 nullTask = g_2.g;
        try {
            executor.execute(new com.facebook.react.runtime.internal.bolts.f_2(continuation, task, completion, 0));
        } catch (Exception ex) {
            completion.N(new ExecutorException(ex));
        }
    }

    /**
     * Ignores the output it is given.
     */
    @Override
    public void y(s output) {
    }

    /**
     * Does nothing.
     */
    @Override
    public void L() {
    }

    @Override
    public v Q(int i, int i2) {
        // Returns a new j_2 for every id and type; both arguments are ignored.
        return new com.google.android.exoplayer2.extractor.j_2();
    }

    @Override
    public d1 a(kotlin.reflect.d_2 modelClass, androidx.lifecycle.viewmodel.c_2 extras) {
        // Throws NullPointerException for a null class. The Kotlin class is then converted through
        // g_2.y and passed to b.
        modelClass.getClass();
        return b(coil3.network.g_2.y(modelClass), extras);
    }

    @Override
    public d1 b(Class modelClass, androidx.lifecycle.viewmodel.c_2 extras) {
        // The extras are ignored, so creation depends only on the class.
        return c(modelClass);
    }

    @Override
    public d1 c(Class modelClass) {
        // Creation is delegated entirely to g_2.r, and a, b and c all end here.
        return coil3.network.g_2.r(modelClass);
    }

    @Override
    public boolean d(UnsatisfiedLinkError error, y[] sources) {
        // Recovers only from errors of type x. Any other UnsatisfiedLinkError returns false at
        // once.
        if (!(error instanceof x)) {
            return false;
        }
        Log.e("SoLoader", "Checking /data/data missing libraries.");
        boolean recovered = false;
        for (y source : sources) {
            // Only sources that are f0 but not com.facebook.soloader.b are checked.
            if ((source instanceof f0) && !(source instanceof com.facebook.soloader.b)) {
                f0 candidate = (f0) source;
                try {
                    for (d0 library : candidate.f()) {
                        String name = library.a;
                        // Each library is expected under the source's a_3 directory, and a file
                        // that does not exist counts as missing.
                        File file = new File(candidate.a_3, name);
                        if (!file.exists()) {
                            file = null;
                        }
                        if (file == null) {
                            Log.e("SoLoader", "Missing " + library.a + " from " + candidate.b() + ", will force prepare.");
                            // The first missing library makes the source call d(2), after which
                            // break moves on to the next source. At most one d(2) call is made per
                            // source.
                            candidate.d(2);
                            recovered = true;
                            break;
                        }
                    }
                } catch (Exception ex) {
                    Log.e("SoLoader", "Encountered an exception while recovering from /data/data failure ", ex);
                    // Any exception while listing or checking a source ends recovery with false,
                    // even if earlier sources were already prepared.
                    return false;
                }
            }
        }
        // The result is true if at least one source was prepared again.
        if (recovered) {
            Log.e("SoLoader", "Successfully recovered from /data/data disk failure.");
            return true;
        }
        Log.e("SoLoader", "No libraries missing from unpacking so paths while recovering /data/data failure");
        return false;
    }

    @Override
    public e0 h() {
        // Creates n_2 from the shared l_2.n with no multivariant playlist.
        return new n_2(com.google.android.exoplayer2.source.hls.playlist.l_2.n, null);
    }

    @Override
    public e0 j(com.google.android.exoplayer2.source.hls.playlist.l_2 nonMediaPlaylist, i_2 multivariantPlaylist) {
        // Both playlists are passed to n_2 unchanged.
        return new n_2(nonMediaPlaylist, multivariantPlaylist);
    }
}
