/*
 * Bundles many unrelated callbacks behind one class. Each constructor stores a kind number in a_3
 * and one target object in b_2, and most methods cast b_2 to the type they need, so an instance
 * serves only the methods that match what it was built with. onSuccess is the one instance method
 * that branches on a_3. The companion object turns a nested toolbar menu configuration into
 * Android Menu items: s and u hand out numeric item and group ids across every level, v records
 * group membership, D checks single-selection groups, and p then adds the items recursively, using
 * r to apply text, visibility, placement, icon and tint. Other members log PlayCore messages with
 * a UID/PID prefix, read a cached Crashlytics settings file, intern values through a concurrent
 * map, and pass time-offset results on to a DASH media source.
 */
package com.google.android.exoplayer2.source.dash

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.a3
import androidx.compose.foundation.lazy.layout.j0
import androidx.core.view.accessibility.s
import androidx.core.view.z0
import androidx.fragment.app.y0
import com.google.android.exoplayer2.audio.b0
import com.google.android.exoplayer2.upstream.y
import com.google.android.gms.ads.internal.overlay.zzm
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc
import com.google.android.gms.internal.ads.c90
import com.google.android.gms.internal.ads.es
import com.google.android.gms.internal.ads.ex0
import com.google.android.gms.internal.ads.lm1
import com.google.android.gms.internal.ads.m00
import com.google.android.gms.internal.ads.ov0
import com.google.android.gms.internal.ads.q81
import com.google.android.gms.internal.ads.s91
import com.google.android.gms.internal.ads.sz
import com.google.android.gms.internal.location.a0
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.measurement.internal.c0
import com.google.android.gms.measurement.internal.h2
import com.google.android.gms.measurement.internal.l2
import com.google.android.gms.measurement.internal.n0
import com.google.android.gms.measurement.internal.o0
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.collect.c1
import com.google.common.collect.d1
import com.google.common.collect.l1
import com.google.common.collect.u0
import com.google.common.collect.v0
import com.rallelix.widgetmodule.glance.current.LocationResumer
import dev.hyo.openiap.helpers.x
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.types.h0
import kotlin.reflect.d0
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.IllegalFormatException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.function.Predicate
import javax.inject.Provider

class d_2 : y, m00, ov0, q81, com.google.android.gms.common.internal.b, com.google.android.gms.common.api.internal.l_2, com.google.android.gms.tasks.f_2, l2, com.google.android.gms.tasks.e, s, androidx.appcompat.view.menu.l_2, com.google.firebase.crashlytics.internal.analytics.a, Provider<Any?>, com.henninghall.date_picker.generated.d_2, coil3.request.g_2, a3, expo.modules.filesystem.legacy.y, h0 {
    /**
     * Kind tag set by each constructor: the typed ones set 16, 11, 15, 18 or 27, and the others
     * store the caller's value. onSuccess tests it for 11, and constructor(kind) uses it to choose
     * the starting value of b_2.
     */
    @JvmField
    val a_3: Int
    /**
     * The single target that the instance methods work on. It is cast at each use, so calling a
     * method whose expected type differs from what was stored fails with ClassCastException. For i
     * and t it is itself another instance of this class, whose own b_2 holds the h_2 media source.
     */
    @JvmField
    var b_2: Any? = null

    /**
     * Builds the concurrent map used by w. Key equivalence is fixed on the maker first. Then the
     * entry kind passed to l1 follows from the key and value strengths, each resolved by x.n
     * against STRONG.
     */
    constructor(mapMaker: v0) {
        this.a_3 = 16
        val keyEquivalence = com.google.common.base.h_2.b
        val current = mapMaker.c as com.google.common.base.h_2?
        if (current != null) {
            y0.g(d0.D("key equivalence was already set to %s", current))
            throw NullPointerException()
        }
        mapMaker.c = keyEquivalence
        l1.j
        val strongStrength = c1.STRONG
        val map: l1
        // The value side is always resolved from null, so only the key strength differs between
        // the two accepted cases: STRONG keys give d1.b and WEAK keys give d1.c.
        if (x.n(mapMaker.b_2 as c1?, strongStrength) as c1 == strongStrength && x.n(null, strongStrength) as c1 == strongStrength) {
            map = l1(mapMaker, d1.b)
        } else {
            val keyStrength = x.n(mapMaker.b_2 as c1?, strongStrength) as c1
            val weakStrength = c1.WEAK
            // Any other combination is rejected. A value strength that resolves to WEAK raises the
            // weak-and-dummy message; anything else raises an AssertionError.
            if (keyStrength != weakStrength || x.n(null, strongStrength) as c1 != strongStrength) {
                if (x.n(null, strongStrength) as c1 == weakStrength) {
                    okhttp3.a.g("Map cannot have both weak and dummy values")
                    throw NullPointerException()
                }
                throw AssertionError()
            }
            map = l1(mapMaker, d1.c)
        }
        this.b_2 = map
    }

    /**
     * Kind 11: onSuccess forwards to the stored completion source by calling its b(), ignoring the
     * success value.
     */
    constructor(source: b0, taskCompletionSource: com.google.android.gms.tasks.f_2) {
        this.a_3 = 11
        this.b_2 = taskCompletionSource
    }

    /**
     * Kind 15: the stored string holds the process UID and PID in bracketed labels, followed by
     * tag. F hands it to G as the prefix of each PlayCore log line.
     */
    constructor(tag: String) {
        this.a_3 = 15
        this.b_2 = androidx.privacysandbox.ads.adservices.java.internal.a.o("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ") + tag
    }

    /**
     * Kind 18: stores the settings cache file, named com.crashlytics.settings.json inside the
     * directory fileStore.d, which y reads later. Nothing is created on disk here.
     */
    constructor(fileStore: com.google.firebase.crashlytics.internal.persistence.c_2) {
        this.a_3 = 18
        this.b_2 = File(fileStore.d as File, "com.crashlytics.settings.json")
    }

    /**
     * Chooses the starting b_2 from kind: 14 keeps null, 28 gets an es store that A and B work on,
     * 29 gets an empty LinkedHashMap, and any other value gets an empty SparseArray.
     */
    constructor(kind: Int) {
        this.a_3 = kind
        when (kind) {
            14 -> {}
            28 -> this.b_2 = es(29)
            29 -> this.b_2 = LinkedHashMap<Any?, Any?>()
            else -> this.b_2 = SparseArray<Any?>()
        }
    }

    /**
     * Stores kind and target exactly as given, with no checks; the caller must pair them so that
     * the later casts in the methods succeed.
     */
    constructor(kind: Int, target: Any?) {
        this.a_3 = kind
        this.b_2 = target
    }

    /**
     * Kind 27: d passes the stored view to g_2.O together with each record.
     */
    constructor(pikaView: io.github.expo.pika.f_2) {
        this.a_3 = 27
        this.b_2 = pikaView
    }

    /**
     * Empties the es store's map while holding its lock object b, so a clear cannot interleave
     * with a conditional removal in B.
     */
    public final fun A() {
        val store = this.b_2 as es
        synchronized(store.b) {
            ArrayList((store.c as HashMap<*, *>).values)
            (store.c as HashMap<*, *>).clear()
        }
    }

    /**
     * Removes and returns the entry for the key only when one exists and predicate2 accepts it;
     * otherwise it returns null and leaves the map unchanged. The test and the removal run under
     * the same lock b, so no other call holding that lock can change the entry in between.
     * Example: key 5 mapped to X, with a predicate that rejects X, returns null and X stays.
     */
    public final fun B(singleSubscriber: Int, predicate2: Predicate<Any?>): Any? {
        val store = this.b_2 as es
        val key: Int? = singleSubscriber
        synchronized(store.b) {
            val entry = (store.c as HashMap<Any?, Any?>)[key]
            return if (entry != null && predicate2.test(entry)) (store.c as HashMap<Any?, Any?>).remove(key) else null
        }
    }

    /**
     * Picks one of the c0 channels read from owner.a_3's f, after running o0.h on it, then logs
     * eventName with up to three parameters. Type 1 uses m and type 4 uses n. Types 2 and 5 choose
     * among g, h, f or among j, k, i by the two flags. Any other type, including 3, uses l.
     */
    public final fun E(type: Int, eventName: String, eventParams: List<*>, isPhoneLocal: Boolean, isPhonePremium: Boolean) {
        val owner: j0 = this.b_2 as n0
        val c0Var: c0
        when (type - 1) {
            0 -> {
                val zzio = (owner.a_3 as o0).f
                o0.h(zzio)
                c0Var = zzio.m
            }
            1 -> {
                // isPhoneLocal is tested first, so when both flags are true, g is chosen, not f
                // (and j, not i, in the type 5 branch).
                if (isPhoneLocal) {
                    val zzio2 = (owner.a_3 as o0).f
                    o0.h(zzio2)
                    c0Var = zzio2.g
                } else if (!isPhonePremium) {
                    val zzio3 = (owner.a_3 as o0).f
                    o0.h(zzio3)
                    c0Var = zzio3.h
                } else {
                    val zzio4 = (owner.a_3 as o0).f
                    o0.h(zzio4)
                    c0Var = zzio4.f
                }
            }
            3 -> {
                val zzio5 = (owner.a_3 as o0).f
                o0.h(zzio5)
                c0Var = zzio5.n
            }
            4 -> {
                if (isPhoneLocal) {
                    val zzio6 = (owner.a_3 as o0).f
                    o0.h(zzio6)
                    c0Var = zzio6.j
                } else if (!isPhonePremium) {
                    val zzio7 = (owner.a_3 as o0).f
                    o0.h(zzio7)
                    c0Var = zzio7.k
                } else {
                    val zzio8 = (owner.a_3 as o0).f
                    o0.h(zzio8)
                    c0Var = zzio8.i
                }
            }
            else -> {
                val zzio9 = (owner.a_3 as o0).f
                o0.h(zzio9)
                c0Var = zzio9.l
            }
        }
        // The parameter count picks the overload. With one or two parameters the name goes last;
        // with three it goes first. With zero, or more than three, only the name is logged and the
        // parameters are dropped.
        when (eventParams.size) {
            1 -> c0Var.b(eventParams[0], eventName)
            2 -> c0Var.c(eventParams[0], eventParams[1], eventName)
            3 -> c0Var.d(eventName, eventParams[0], eventParams[1], eventParams[2])
            else -> c0Var.a(eventName)
        }
    }

    /**
     * Logs at INFO level (4) under the PlayCore tag only when that level is enabled, so nothing is
     * formatted otherwise. The prefix comes from a kind 15 instance.
     */
    public final fun F(name: String, vararg message: Any?) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", G(this.b_2 as String, name, *message))
        }
    }

    /**
     * A null or empty app id drops the event, and a warning goes to the monitor when scion.m
     * exists. A non-empty id hands an f_2 to scion.G0().P1; the f_2 is built from this instance,
     * the id, the name and the bundle, with kind 17.
     */
    override fun a(string: String?, message: Bundle?, name: String?) {
        val empty = TextUtils.isEmpty(string)
        val scion = this.b_2 as h2
        if (empty) {
            val measurement = scion.m
            if (measurement != null) {
                val monitor = measurement.f
                o0.h(monitor)
                monitor.f.b(name, "AppId not known when logging event")
            }
            return
        }
        scion.G0().P1(androidx.appcompat.view.menu.f_2(this, string, name, message, 17))
    }

    /**
     * Writes the settings request, a callback binder wrapping the completion source, and a null
     * string into the parcel in that order, then sends it as call 63 through E1. A parcel is read
     * back in write order, so this order must not change.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val source = completionSource as com.google.android.gms.tasks.i_2
        val locationClient: com.google.android.gms.common.internal.f_2 = client as com.google.android.gms.internal.location.n_2
        val resource = this.b_2 as LocationSettingsRequest
        val service: com.google.android.gms.internal.auth_api.a = locationClient.getService() as a0
        val callback = com.google.android.gms.internal.location.g_2(source)
        val parcel = service.O0()
        com.google.android.gms.internal.location.c_2.b(parcel, resource)
        parcel.writeStrongBinder(callback)
        parcel.writeString(null)
        service.E1(parcel, 63)
    }

    /**
     * Sends call 2 with no reply parcel. Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait
     * for the remote side. The parcel is recycled in finally even when transact throws, and a
     * RemoteException is swallowed, so the caller never learns of the failure.
     */
    override fun b() {
        val helper = this.b_2 as com.google.android.gms.common.internal.j_2
        try {
            val proxy: com.google.android.gms.internal.auth_api.a = helper as com.google.android.gms.common.internal.j0
            val parcel = proxy.O0()
            try {
                proxy.b.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
            return
        } catch (ignored: RemoteException) {
            return
        }
    }

    /**
     * Reports the wall-clock time since startTimeMillis: a start of 1000 and a current time of
     * 1250 send 250 along with the event type.
     */
    override fun c(eventType: Int, startTimeMillis: Long) {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        (this.b_2 as zzk).h.b(eventType, elapsed)
    }

    /**
     * A null record yields null; otherwise g_2.O combines it with the stored kind 27 view.
     */
    override fun d(node: Any?): Any? {
        val record = node as Record?
        if (record != null) {
            return com.th3rdwave.safeareacontext.g_2.O(record, this.b_2 as io.github.expo.pika.f_2)
        }
        return null
    }

    /**
     * Wraps the body in an r built with the stored b; the caller gets the wrapper, not the
     * original body.
     */
    override fun e(body: RequestBody): RequestBody {
        return com.facebook.react.modules.network.r(body, this.b_2 as androidx.compose.ui.input.pointer.util.b)
    }

    override fun f(loadable: com.google.android.exoplayer2.upstream.a0, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
    }

    /**
     * Returns true only when the navigation view has a listener and g_2.d returns false for the
     * item. With no listener it returns false.
     */
    override fun g(menu: androidx.appcompat.view.menu.n_2, item: MenuItem): Boolean {
        val listener = (this.b_2 as com.google.android.material.bottomnavigation.f_2).e
        return listener != null &&
            !com.swmansion.rnscreens.gamma.tabs.container.g_2.d((listener as com.google.firebase.crashlytics.internal.common.e0).b as com.swmansion.rnscreens.gamma.tabs.container.g_2, item)
    }

    /**
     * Returns field d of the stored f_2 after passing it to e0.j.
     */
    override fun get(): Any? {
        val provider = (this.b_2 as com.google.android.gms.internal.consent_sdk.f_2).d as com.google.firebase.inject.b?
        com.google.common.util.concurrent.e0.j(provider)
        return provider
    }

    /**
     * Results of this type are always reported as MAP.
     */
    override fun getReturnType(): expo.modules.kotlin.jni.e {
        return expo.modules.kotlin.jni.e.MAP
    }

    /**
     * The bundle is ignored; only k0 is called on the stored target.
     */
    override fun h(bundle: Bundle?) {
        (this.b_2 as com.google.android.gms.common.api.i_2).k0()
    }

    /**
     * Handles a finished time-offset load, reading the flag a.j under the lock a.i. If the flag is
     * still false, the load is treated as failed with an IOException wrapping a
     * ConcurrentModificationException, and the media source is told x(true). If it is true,
     * resolver.x copies the offset into the media source.
     */
    override fun i(loadable: com.google.android.exoplayer2.upstream.a0, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val resolver = this.b_2 as d_2
        val initialized = synchronized(com.google.android.exoplayer2.util.a.i) {
            com.google.android.exoplayer2.util.a.j
        }
        if (!initialized) {
            val cause = IOException(ConcurrentModificationException())
            val mediaSource = resolver.b_2 as h_2
            com.google.android.exoplayer2.util.a.r("DashMediaSource", "Failed to resolve time offset.", cause)
            mediaSource.x(true)
            return
        }
        resolver.x()
    }

    /**
     * Dismisses the view at once when behavior.w allows it. The view is shifted by its full width
     * and made transparent, then the listener's H is told. layoutDirection 1 means right-to-left.
     */
    override fun j(view: View): Boolean {
        val behavior = this.b_2 as SwipeDismissBehavior<View>
        val canSwipe = behavior.w(view)
        if (canSwipe) {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.e
            // Direction 0 in RTL, or direction 1 in LTR, moves the view left; any other case moves
            // it right. Example: a width of 300, LTR and direction 0 give +300.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            z0.a
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            val listener = behavior.b
            if (listener != null) {
                listener.H(view)
            }
            return true
        }
        return false
    }

    /**
     * Same timing as c, but forwards the message to e, with two null fields.
     */
    override fun k(eventType: Int, message: String?, startTimeMillis: Long) {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        (this.b_2 as zzk).h.e(eventType, elapsed, null, null, message)
    }

    override fun l(menu: androidx.appcompat.view.menu.n_2) {
    }

    /**
     * Logs the failed image load, with the stored target's b_2 in the text and result.c as the
     * throwable.
     */
    override fun m(result: coil3.request.c_2) {
        Log.e("DalveTro", androidx.compose.ui.input.key.a.l("Error loading image: ", (this.b_2 as com.dalvetro.b).b_2), result.c)
    }

    /**
     * Forwards the bundle as event "_ae" with origin "clx".
     */
    override fun n(bundle: Bundle) {
        ((this.b_2 as com.google.firebase.analytics.connector.b) as com.google.firebase.analytics.connector.d_2).a("clx", "_ae", bundle)
    }

    /**
     * All arguments are ignored. Only the stored zzm's c gets k(), and nothing happens when c is
     * null.
     */
    override fun o(source: String?, code: Int, description: String?, handled: Boolean) {
        val overlayHost: sz? = (this.b_2 as zzm).c
        if (overlayHost != null) {
            overlayHost.k()
        }
    }

    /**
     * Kind 11 completes the stored source through b() and discards the result. Every other kind
     * assumes a LocationResumer and passes the result to it.
     */
    override fun onSuccess(any: Any?) {
        when (this.a_3) {
            11 -> (this.b_2 as com.google.android.gms.tasks.f_2).b()
            else -> (this.b_2 as LocationResumer).invoke(any)
        }
    }

    /**
     * Passes the suspension cause straight to the stored target.
     */
    override fun q(cause: Int) {
        (this.b_2 as com.google.android.gms.common.api.i_2).q(cause)
    }

    /**
     * Error path for the same load as i: logs the error, tells the media source x(true) and
     * returns c0.e whatever errorCount is. The media source sits one level down, in the b_2 of the
     * instance stored here.
     */
    override fun t(loadable: com.google.android.exoplayer2.upstream.a0, error: IOException, errorCount: Int): com.caverock.androidsvg.s {
        val mediaSource = (this.b_2 as d_2).b_2 as h_2
        com.google.android.exoplayer2.util.a.r("DashMediaSource", "Failed to resolve time offset.", error)
        mediaSource.x(true)
        return com.google.android.exoplayer2.upstream.c0.e
    }

    // Returns the stored equal instance, storing the given one when none exists yet.
    public final fun w(canonical: String?): Any? {
        // Retry loop. A lookup that finds an existing key returns it. Otherwise putIfAbsent tries
        // to store canonical; a non-null result means another thread stored an entry first, so the
        // lookup runs again. Only a null from putIfAbsent ends the loop, returning canonical. A
        // null canonical skips the lookup.
        val map = this.b_2 as l1
        do {
            val first: com.google.common.collect.y0?
            if (canonical == null) {
                first = null
            } else {
                val hash = map.a(canonical)
                first = map.b(hash).b(hash, canonical)
            }
            // An entry whose key reads as null counts as absent and falls through to putIfAbsent.
            if (first != null) {
                val existing = first.getKey()
                if (existing != null) {
                    return existing
                }
            }
        } while ((map.putIfAbsent(canonical, u0.VALUE) as u0?) != null)
        return canonical
    }

    /**
     * Copies the resolved offset into mediaSource.t0 under the lock a.i, or -9223372036854775807
     * (Long.MIN_VALUE + 1) when a.j is false, then calls x(true).
     */
    public final fun x() {
        val mediaSource = this.b_2 as h_2
        val offset = synchronized(com.google.android.exoplayer2.util.a.i) {
            if (com.google.android.exoplayer2.util.a.j) com.google.android.exoplayer2.util.a.k else -9223372036854775807L
        }
        mediaSource.t0 = offset
        mediaSource.x(true)
    }

    /**
     * Returns the cached settings parsed as JSON, or null when the file is missing or anything
     * throws while reading or parsing. Log levels 3 and 2 are DEBUG and VERBOSE.
     */
    public final fun y(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val settingsFile = this.b_2 as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(settingsFile)
            return JSONObject(com.google.firebase.crashlytics.internal.common.h_2.l(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on every path, including the early return for a missing file, in which case
            // h_2.b receives a null stream.
            com.google.firebase.crashlytics.internal.common.h_2.b(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Builds an s91 from the throwable's message, which may be null, with code 8 and gives it to
     * zzr.g1 while holding zzr's monitor.
     */
    override fun zza(th: Throwable) {
        val zzr: lm1 = this.b_2 as c90
        val message = th.message
        synchronized(zzr) {
            zzr.g1(s91(message, 8))
        }
    }

    /**
     * Same locking as zza, passing the signal, possibly null, in an ex0 with code 18.
     */
    override fun zzb(zzbcVar: Any?) {
        val zzr: lm1 = this.b_2 as c90
        val signal = zzbcVar as zzbc?
        synchronized(zzr) {
            zzr.g1(ex0(18, signal))
        }
    }

    companion object {
        @JvmStatic
        fun C(options: com.swmansion.rnscreens.gamma.stack.header.toolbar.n_2): com.swmansion.rnscreens.gamma.stack.header.toolbar.i_2 {
            return com.swmansion.rnscreens.gamma.stack.header.toolbar.i_2(
                com.swmansion.rnscreens.gamma.stack.header.toolbar.a.a(options.b),
                com.swmansion.rnscreens.gamma.stack.header.toolbar.a.a(options.c),
                com.swmansion.rnscreens.gamma.stack.header.toolbar.a.a(options.d),
                com.swmansion.rnscreens.gamma.stack.header.toolbar.a.a(options.e),
                options.f,
                options.g,
                options.h,
                com.swmansion.rnscreens.gamma.stack.header.toolbar.a.a(options.i),
                com.swmansion.rnscreens.gamma.stack.header.toolbar.a.a(options.j),
                com.swmansion.rnscreens.gamma.stack.header.toolbar.a.a(options.k),
                com.swmansion.rnscreens.gamma.stack.header.toolbar.a.a(options.l),
                com.swmansion.rnscreens.gamma.stack.header.toolbar.a.a(options.m),
                null,
                null
            )
        }

        // Rejects single-selection groups with more than one initially checked item, at every menu level.
        @JvmStatic
        fun D(menuConfig: com.swmansion.rnscreens.gamma.stack.header.toolbar.e) {
            val entries = menuConfig.b
            for (group in menuConfig.a as List<com.swmansion.rnscreens.gamma.stack.header.toolbar.l_2>) {
                val singleSelection = group.b
                val groupId = group.a
                // Only single-selection groups are counted. An entry counts when its item names
                // this group in n and has p set. Example: a group 'sort' with two such items
                // yields checkedCount 2.
                if (singleSelection) {
                    var checkedCount = 0
                    for (entry in entries as List<com.swmansion.rnscreens.gamma.stack.header.toolbar.h_2>) {
                        if (entry.item.n == groupId && entry.item.p) {
                            checkedCount++
                        }
                    }
                    if (checkedCount <= 1) {
                        continue
                    }
                    // Reports the first offending group and returns, so later groups and all
                    // submenus go unchecked.
                    com.swmansion.gesturehandler.a.k("[RNScreens] Radio group '", groupId, "' has ", checkedCount,
                        " items with initialToggleState=true. At most 1 is allowed for single-selection groups.")
                    return
                }
            }
            // Submenus are checked only after every group of this level passes, each against its
            // own group list.
            for (entry in entries as List<com.swmansion.rnscreens.gamma.stack.header.toolbar.h_2>) {
                if (entry is com.swmansion.rnscreens.gamma.stack.header.toolbar.g_2) {
                    D(entry.b)
                }
            }
        }

        @JvmStatic
        fun G(prefix: String, format: String, vararg args: Any?): String {
            var message = format
            if (args.size > 0) {
                try {
                    message = String.format(Locale.US, message, *args)
                } catch (e: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format " + message, e)
                    message = message + " [" + TextUtils.join(", ", args) + "]"
                }
            }
            // The prefix and the message are joined by y.B with " : " between them.
            return androidx.compose.foundation.y.B(prefix, " : ", message)
        }

        @JvmStatic
        fun p(toolbar: MaterialToolbar, menu: Menu, menuConfig: com.swmansion.rnscreens.gamma.stack.header.toolbar.e, itemIds: Map<String, *>, groupIds: Map<String, *>) {
            (menuConfig.b as List<*>).forEachIndexed { index, element ->
                val entry = element as com.swmansion.rnscreens.gamma.stack.header.toolbar.h_2
                val mappedId = itemIds[entry.item.a_3]
                // A missing id reports and returns from this call of p, so the remaining entries
                // at this level and the group setup below are skipped.
                if (mappedId == null) {
                    y0.e(entry.item, ".", "[RNScreens] Invalid forwardIdMap received. Missing item: ")
                    return
                }
                val itemId = (mappedId as Number).toInt()
                val groupKey = entry.item.n
                val mappedGroup = if (groupKey != null) groupIds[groupKey] as Int? else null
                // Items without a group, or whose group has no id, use group 0 (Menu.NONE).
                val groupId = mappedGroup ?: 0
                when (entry) {
                    is com.swmansion.rnscreens.gamma.stack.header.toolbar.f_2 -> {
                        val menuItem = menu.add(groupId, itemId, index, null)
                        val options = entry.a
                        r(toolbar, menuItem, C(options))
                        val type = options.o
                        val id = options.a_3
                        val group = options.n
                        // TOGGLE requires a group and becomes checkable. AUTOMATIC becomes
                        // checkable only inside a group. ACTION must stay outside groups. A
                        // violation reports and returns from p.
                        when (type) {
                            com.swmansion.rnscreens.gamma.stack.header.toolbar.s.TOGGLE -> {
                                if (group == null) {
                                    okhttp3.a.t(androidx.compose.foundation.y.m("[RNScreens] Menu item '", id,
                                        "' has itemType=TOGGLE but no groupId. Toggle items must belong to a group."))
                                    return
                                }
                                menuItem.setCheckable(true)
                                menuItem.setChecked(options.p)
                            }
                            com.swmansion.rnscreens.gamma.stack.header.toolbar.s.AUTOMATIC -> {
                                if (group != null) {
                                    menuItem.setCheckable(true)
                                    menuItem.setChecked(options.p)
                                }
                            }
                            com.swmansion.rnscreens.gamma.stack.header.toolbar.s.ACTION -> {
                                if (group != null) {
                                    okhttp3.a.t(androidx.compose.foundation.y.m("[RNScreens] Menu item '", id,
                                        "' has itemType=ACTION and belongs to a group. Action items cannot belong to groups."))
                                    return
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    is com.swmansion.rnscreens.gamma.stack.header.toolbar.g_2 -> {
                        // A submenu entry gets its options applied to the submenu's own item, then
                        // an optional header, then the same process for its nested config.
                        val subMenu = menu.addSubMenu(groupId, itemId, index, null)
                        val menuItem = subMenu.item
                        r(toolbar, menuItem, C(entry.a))
                        val headerTitle = entry.c
                        if (headerTitle != null) {
                            subMenu.setHeaderTitle(headerTitle)
                        }
                        p(toolbar, subMenu, entry.b, itemIds, groupIds)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Once all items exist, each group of this level is made checkable. group.b is the
            // exclusive flag, so single-selection groups behave as radio buttons and the others as
            // checkboxes.
            for (group in menuConfig.a as List<com.swmansion.rnscreens.gamma.stack.header.toolbar.l_2>) {
                val groupId = groupIds[group.a] as Int?
                if (groupId != null) {
                    menu.setGroupCheckable(groupId, true, group.b)
                }
            }
        }

        @JvmStatic
        fun r(toolbar: MaterialToolbar, item: MenuItem, options: com.swmansion.rnscreens.gamma.stack.header.toolbar.i_2) {
            val title = options.a
            val disabledTint = options.l
            val focusedTint = options.k
            val pressedTint = options.j
            val tint = options.i
            val icon = options.h
            if (title != null) {
                item.setTitle(com.facebook.drawee.backends.pipeline.a.I(title) as CharSequence?)
            }
            val condensedTitle = options.b
            if (condensedTitle != null) {
                item.setTitleCondensed(com.facebook.drawee.backends.pipeline.a.I(condensedTitle) as CharSequence?)
            }
            val tooltip = options.c
            if (tooltip != null) {
                val text = com.facebook.drawee.backends.pipeline.a.I(tooltip) as CharSequence?
                if (item is androidx.core.internal.view.a) {
                    item.setTooltipText(text)
                } else if (Build.VERSION.SDK_INT >= 26) {
                    androidx.compose.ui.platform.coreshims.c_2.t(item, text)
                }
            }
            val contentDescription = options.d
            if (contentDescription != null) {
                val text = com.facebook.drawee.backends.pipeline.a.I(contentDescription) as CharSequence?
                if (item is androidx.core.internal.view.a) {
                    item.setContentDescription(text)
                } else if (Build.VERSION.SDK_INT >= 26) {
                    androidx.compose.ui.platform.coreshims.c_2.p(item, text)
                }
            }
            val hidden = options.e
            var showAsAction = 1
            if (hidden != null) {
                item.setVisible(!hidden)
            }
            val disabled = options.f
            if (disabled != null) {
                item.setEnabled(!disabled)
            }
            // 1 is SHOW_AS_ACTION_IF_ROOM, kept for IF_ROOM. ALWAYS is 2 and NEVER is 0. The
            // with-text values add flag 4: 5 = 1|4 and 6 = 2|4. Nothing is set when placement is
            // null.
            val placement = options.g
            if (placement != null) {
                when (placement) {
                    com.swmansion.rnscreens.gamma.stack.header.toolbar.r.IF_ROOM_WITH_TEXT -> showAsAction = 5
                    com.swmansion.rnscreens.gamma.stack.header.toolbar.r.ALWAYS -> showAsAction = 2
                    com.swmansion.rnscreens.gamma.stack.header.toolbar.r.ALWAYS_WITH_TEXT -> showAsAction = 6
                    com.swmansion.rnscreens.gamma.stack.header.toolbar.r.IF_ROOM -> {}
                    com.swmansion.rnscreens.gamma.stack.header.toolbar.r.NEVER -> showAsAction = 0
                    else -> throw NoWhenBranchMatchedException()
                }
                item.setShowAsAction(showAsAction)
            }
            val none = com.swmansion.rnscreens.gamma.stack.header.toolbar.b.a
            if (icon != null) {
                // The b.a sentinel clears the icon; a c_2 passes its drawable through t together
                // with the toolbar.
                if (icon == none) {
                    item.setIcon(null)
                } else {
                    if (icon !is com.swmansion.rnscreens.gamma.stack.header.toolbar.c_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    item.setIcon(com.android.installreferrer.api.a.t(toolbar, icon.a_3 as Drawable?))
                }
            }
            // The tint list is rebuilt when any tint field or the icon is present; otherwise it is
            // left untouched.
            if (tint != null || pressedTint != null || focusedTint != null || disabledTint != null || icon != null) {
                val isSupportItem = item is androidx.core.internal.view.a
                val currentTints: ColorStateList? = if (isSupportItem) {
                    (item as androidx.core.internal.view.a).getIconTintList()
                } else if (Build.VERSION.SDK_INT >= 26) {
                    androidx.compose.ui.platform.coreshims.c_2.d(item)
                } else {
                    null
                }
                // The current list's enabled color, if the list defines one, is the fallback
                // default and the baseline that inherited state colors are compared against.
                val enabledColor: Int? = if (currentTints != null) {
                    z(currentTints, intArrayOf(android.R.attr.state_enabled))
                } else {
                    null
                }
                // For each state, the b.a sentinel drops it, a c_2 sets its color, and an absent
                // field keeps the current list's color. Inherited disabled, pressed and focused
                // colors that equal the enabled color are dropped, because the default entry
                // already covers them.
                val defaultColor: Int? = when {
                    tint == none -> null
                    tint is com.swmansion.rnscreens.gamma.stack.header.toolbar.c_2 -> tint.a_3 as Int?
                    tint != null -> throw NoWhenBranchMatchedException()
                    else -> enabledColor
                }
                val disabledColor: Int? = when {
                    disabledTint == none -> null
                    disabledTint is com.swmansion.rnscreens.gamma.stack.header.toolbar.c_2 -> disabledTint.a_3 as Int?
                    disabledTint != null -> throw NoWhenBranchMatchedException()
                    currentTints != null -> {
                        val color = z(currentTints, intArrayOf(-android.R.attr.state_enabled))
                        if (color != null && enabledColor != null && color == enabledColor) null else color
                    }
                    else -> null
                }
                val pressedColor: Int? = when {
                    pressedTint == none -> null
                    pressedTint is com.swmansion.rnscreens.gamma.stack.header.toolbar.c_2 -> pressedTint.a_3 as Int?
                    pressedTint != null -> throw NoWhenBranchMatchedException()
                    currentTints != null -> {
                        val color = z(currentTints, intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed))
                        if (color != null && enabledColor != null && color == enabledColor) null else color
                    }
                    else -> null
                }
                val focusedColor: Int? = when {
                    focusedTint == none -> null
                    focusedTint is com.swmansion.rnscreens.gamma.stack.header.toolbar.c_2 -> focusedTint.a_3 as Int?
                    focusedTint != null -> throw NoWhenBranchMatchedException()
                    currentTints != null -> {
                        val color = z(currentTints, intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused))
                        if (color != null && enabledColor != null && color == enabledColor) null else color
                    }
                    else -> null
                }
                // Order matters: ColorStateList uses the first matching state set, so the empty
                // set, which matches everything, must go last. Example: only tint red and no
                // current list give states [[]] and colors [red].
                val states = ArrayList<IntArray>()
                val colors = ArrayList<Int>()
                if (disabledColor != null) {
                    states.add(intArrayOf(-android.R.attr.state_enabled))
                    colors.add(disabledColor)
                }
                if (pressedColor != null) {
                    states.add(intArrayOf(android.R.attr.state_pressed))
                    colors.add(pressedColor)
                }
                if (focusedColor != null) {
                    states.add(intArrayOf(android.R.attr.state_focused))
                    colors.add(focusedColor)
                }
                if (defaultColor != null) {
                    states.add(IntArray(0))
                    colors.add(defaultColor)
                }
                // With no colors at all, the tint list is set to null, which clears any tint.
                val newTints: ColorStateList? = if (!states.isEmpty()) {
                    ColorStateList(states.toTypedArray(), colors.toIntArray())
                } else {
                    null
                }
                if (isSupportItem) {
                    (item as androidx.core.internal.view.a).setIconTintList(newTints)
                } else if (Build.VERSION.SDK_INT >= 26) {
                    androidx.compose.ui.platform.coreshims.c_2.q(item, newTints)
                }
            }
            val menuTitle = options.n
            if (menuTitle != null) {
                val subMenu = item.getSubMenu()
                if (subMenu != null) {
                    subMenu.clearHeader()
                    val text = com.facebook.drawee.backends.pipeline.a.I(menuTitle) as String?
                    subMenu.setHeaderTitle(text ?: item.getTitle())
                    return
                }
                Log.w("StackHeaderApplicator", "[RNScreens] menuTitle ignored: target is not a submenu.")
            }
        }

        @JvmStatic
        fun s(entries: List<*>, itemIds: LinkedHashMap<String, Int>, forwardIds: LinkedHashMap<Int, String>, nextId: com.swmansion.rnscreens.gamma.stack.header.f_2) {
            for (entry in entries as List<com.swmansion.rnscreens.gamma.stack.header.toolbar.h_2>) {
                // A duplicate string id reports and breaks out of this level's loop; the calling
                // levels carry on with their remaining entries.
                if (itemIds.containsKey(entry.item.a_3)) {
                    okhttp3.a.t(androidx.compose.foundation.y.m("[RNScreens] Duplicate toolbar menu item id: '",
                        entry.item.a_3, "'. Item IDs must be unique across the entire menu."))
                    break
                }
                val id = (nextId.invoke() as Number).toInt()
                itemIds[entry.item.a_3] = id
                forwardIds[id] = entry.item.a_3
                if (entry is com.swmansion.rnscreens.gamma.stack.header.toolbar.g_2) {
                    s(entry.b.b, itemIds, forwardIds, nextId)
                }
            }
        }

        @JvmStatic
        fun u(menuConfig: com.swmansion.rnscreens.gamma.stack.header.toolbar.e, groupIds: LinkedHashMap<String, Any?>, nextId: com.swmansion.rnscreens.gamma.stack.header.f_2) {
            for (group in menuConfig.a as List<com.swmansion.rnscreens.gamma.stack.header.toolbar.l_2>) {
                val exists = groupIds.containsKey(group.a)
                val groupId = group.a
                if (!exists) {
                    groupIds[groupId] = nextId.invoke()
                    continue
                }
                okhttp3.a.t(androidx.compose.foundation.y.m("[RNScreens] Duplicate toolbar menu group id: '", groupId,
                    "'. Group IDs must be unique across the entire menu."))
                return
            }
            for (entry in menuConfig.b as List<com.swmansion.rnscreens.gamma.stack.header.toolbar.h_2>) {
                if (entry is com.swmansion.rnscreens.gamma.stack.header.toolbar.g_2) {
                    u(entry.b, groupIds, nextId)
                }
            }
        }

        @JvmStatic
        fun v(menuConfig: com.swmansion.rnscreens.gamma.stack.header.toolbar.e, itemGroups: LinkedHashMap<String, String>, singleSelection: LinkedHashMap<String, Boolean>, groupMembers: LinkedHashMap<String, MutableList<String>>) {
            val groups = menuConfig.a as List<com.swmansion.rnscreens.gamma.stack.header.toolbar.l_2>
            val definedGroupIds = groups.map { it.a }.toSet()
            for (group in groups) {
                singleSelection[group.a] = group.b
                val groupId = group.a
                if (groupMembers[groupId] == null) {
                    groupMembers[groupId] = ArrayList()
                }
            }
            for (entry in menuConfig.b as List<com.swmansion.rnscreens.gamma.stack.header.toolbar.h_2>) {
                val groupId = entry.item.n
                if (groupId != null) {
                    if (!definedGroupIds.contains(groupId)) {
                        okhttp3.a.t(androidx.compose.foundation.y.o("[RNScreens] Menu item '", entry.item.a_3,
                            "' references group '", groupId,
                            "' which is not defined at the same menu level. Groups cannot span submenus."))
                        return
                    }
                    itemGroups[entry.item.a_3] = groupId
                    // The !! holds because the group was checked against definedGroupIds, and
                    // every id in that set was given a list above.
                    groupMembers[groupId]!!.add(entry.item.a_3)
                }
                if (entry is com.swmansion.rnscreens.gamma.stack.header.toolbar.g_2) {
                    v(entry.b, itemGroups, singleSelection, groupMembers)
                }
            }
        }

        // Returns the color for the given states only when the list defines one, detected by comparing two defaults.
        @JvmStatic
        fun z(colors: ColorStateList, states: IntArray): Int? {
            // Example: for a list {[-enabled]: gray, []: black} and states [enabled], both lookups
            // give black, so black is returned. For a list with only [pressed] and states
            // [enabled], the lookups give 1 and 2, so null is returned.
            val color = colors.getColorForState(states, 1)
            if (color == colors.getColorForState(states, 2)) {
                return color
            }
            return null
        }
    }
}
