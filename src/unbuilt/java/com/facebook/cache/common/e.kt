/*
 * Bundles unrelated platform callbacks into one class, whose behaviour is picked by the kind
 * number passed at construction and kept in a_3. Compose font lookups funnel through the
 * companion's j, which turns a family name, weight and style into a Typeface. The SQLite, Hermes,
 * SoLoader, RTSP loader, Bundle task and binder members each act only on their own arguments.
 * zza() reads one measurement flag chosen by kind, and the companion holds one ready-made instance
 * for each kind from 14 to 29. The companion also filters React touch targets with e and g and
 * dispatches events to them with a.
 */
package com.facebook.cache.common

import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.compose.animation.core.g0
import androidx.compose.ui.text.font.n_2
import androidx.compose.ui.text.font.r
import androidx.glance.appwidget.protobuf.w
import androidx.sqlite.db.framework.i_2
import com.caverock.androidsvg.s
import com.facebook.hermes.instrumentation.HermesSamplingProfiler
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.jni.HybridData
import com.facebook.react.bridge.JavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.events.p_2
import com.facebook.react.uimanager.events.q
import com.facebook.react.uimanager.s0
import com.facebook.soloader.f0
import com.google.android.exoplayer2.extractor.m_2
import com.google.android.exoplayer2.extractor.v
import com.google.android.exoplayer2.source.rtsp.x
import com.google.android.exoplayer2.upstream.c0
import com.google.android.exoplayer2.upstream.y
import com.google.android.gms.ads.internal.util.client.zzq
import com.google.android.gms.internal.ads.ct
import com.google.android.gms.internal.ads.ft
import com.google.android.gms.internal.ads.gt
import com.google.android.gms.internal.measurement.a4
import com.google.android.gms.internal.measurement.b5
import com.google.android.gms.internal.measurement.c5
import com.google.android.gms.internal.measurement.f5
import com.google.android.gms.internal.measurement.g5
import com.google.android.gms.internal.measurement.l5
import com.google.android.gms.internal.measurement.m4
import com.google.android.gms.internal.measurement.m5
import com.google.android.gms.internal.measurement.n4
import com.google.android.gms.internal.measurement.o4
import com.google.android.gms.internal.measurement.p4
import com.google.android.gms.internal.measurement.q4
import com.google.android.gms.internal.measurement.r4
import com.google.android.gms.internal.measurement.x3
import com.google.android.gms.internal.measurement.y3
import com.google.android.gms.internal.measurement.z3
import com.google.android.gms.measurement.internal.l_2
import com.google.android.gms.tasks.g_2
import com.google.android.gms.tasks.o_2
import java.io.IOException
import app.services.j_2

public class e : g0, r, w, androidx.sqlite.db.e, JavaScriptExecutorFactory,
    com.facebook.soloader.recovery.c_2, m_2, y<com.google.android.exoplayer2.source.rtsp.v>,
    zzq<IBinder?, Any?>, g_2<Bundle?, Bundle?>, l_2 {

    /**
     * Kind selector: toString gives its Hermes label only for 7, and zza() branches on 16 to 28,
     * sending every other value, including 29, to its last branch.
     */
    @JvmField
    public val a_3: Int

    /**
     * Ignores its argument and always fixes the kind at 13.
     */
    public constructor(rtsp: x) {
        a_3 = 13
    }

    public constructor(kind: Int) {
        a_3 = kind
    }

    /**
     * Returns zero whatever the inputs, as h, p, w and x below also do.
     */
    override fun A(playTimeNanos: Long, velocity: Float): Float {
        return 0.0f
    }

    /**
     * Throws on every call, as Q and y do, so any caller using this instance as an extractor
     * output gets an exception.
     */
    override fun L() {
        throw UnsupportedOperationException()
    }

    override fun Q(id: Int, type: Int): v {
        throw UnsupportedOperationException()
    }

    /**
     * Passes the family's name field f to j; c passes null instead, so j builds on
     * Typeface.DEFAULT.
     */
    override fun b(family: n_2, weight: androidx.compose.ui.text.font.l_2, style: Int): Typeface {
        return j(family.f, weight, style)
    }

    override fun c(weight: androidx.compose.ui.text.font.l_2, style: Int): Typeface {
        return j(null, weight, style)
    }

    /**
     * Builds the open helper from the configuration's five fields, passed in their order a to e.
     */
    override fun create(configuration: androidx.sqlite.db.d_2): androidx.sqlite.db.f_2 {
        return i_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
    }

    /**
     * Returns false at once unless the error is the x subtype and not its w subtype; otherwise it
     * reunpacks each f0 source that is not a b, and returns true when all succeed or none qualify.
     * For example, with sources [an f0, a b], only the first is reunpacked.
     */
    override fun d(error: UnsatisfiedLinkError, sources: Array<com.facebook.soloader.y>): Boolean {
        if (error !is com.facebook.soloader.x || error is com.facebook.soloader.w) {
            return false
        }
        // May be null, in which case the log line leaves out the retry suffix.
        val libraryName = error.a_3
        Log.e(
            "SoLoader",
            StringBuilder("Reunpacking NonApk UnpackingSoSources due to ").append(error)
                .append(if (libraryName == null) "" else ", retrying for specific library " + libraryName).toString()
        )
        // Sources are reunpacked in array order, so ones handled before a failure stay reunpacked.
        for (source in sources) {
            if (source is f0) {
                if (source !is com.facebook.soloader.b) {
                    try {
                        Log.e("SoLoader", "Runpacking " + source.b())
                        source.d(2)
                    } catch (exception: Exception) {
                        Log.e(
                            "SoLoader",
                            "Encountered an exception while reunpacking " + source.b() + " for library " + libraryName + ": ",
                            exception
                        )
                        // Stops the loop: sources after the failing one are not touched.
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Completed and canceled loads (i below) are ignored.
     */
    override fun f(
        loadable: com.google.android.exoplayer2.source.rtsp.v,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean,
    ) {
    }

    override fun h(value: Float, velocity: Float, playTimeNanos: Long): Float {
        return 0.0f
    }

    override fun i(loadable: com.google.android.exoplayer2.source.rtsp.v, elapsedRealtimeMs: Long, loadDurationMs: Long) {
    }

    override fun p(): Float {
        return 0.0f
    }

    /**
     * A bundle containing the "google.messenger" key completes the task with null; any other
     * bundle, or null, is passed through unchanged.
     */
    override fun r(bundle: Bundle?): o_2<Bundle?> {
        com.google.android.gms.cloudmessaging.b.h
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return j_2.v(null)
        }
        return j_2.v(bundle)
    }

    override fun startSamplingProfiler() {
        HermesSamplingProfiler.enable()
    }

    /**
     * Writes the sampled trace to filename first and only then turns sampling off.
     */
    override fun stopSamplingProfiler(filename: String) {
        HermesSamplingProfiler.dumpSampledTraceToFile(filename)
        HermesSamplingProfiler.disable()
    }

    /**
     * Gives the same c0.e answer for every error, whatever errorCount is.
     */
    override fun t(loadable: com.google.android.exoplayer2.source.rtsp.v, error: IOException, errorCount: Int): s {
        return c0.e
    }

    public override fun toString(): String {
        return when (a_3) {
            7 -> "JSIExecutor+HermesRuntime"
            else -> super.toString()
        }
    }

    override fun w(velocity: Float): Long {
        return 0L
    }

    override fun x(value: Float, velocity: Float): Float {
        return 0.0f
    }

    override fun y(seekMap: com.google.android.exoplayer2.extractor.s) {
        throw UnsupportedOperationException()
    }

    /**
     * Each kind reads one flag with a key and a default and casts the result: Boolean for most
     * kinds, String for 20, Long for 23, 24 and 25, and Int for 21, 26 and 27.
     */
    override fun zza(): Any {
        when (a_3) {
            16 -> {
                x3.b.a.a
                return y3.a.get() as Boolean
            }
            17 -> {
                m4.b.get()
                return n4.a.j("45817640", 2, false).get() as Boolean
            }
            18 -> {
                m4.b.get()
                return n4.a.j("45770443", 12, true).get() as Boolean
            }
            19 -> {
                com.google.android.gms.measurement.internal.r.a_3
                f5.b.a.a
                return g5.a.get() as Boolean
            }
            20 -> {
                com.google.android.gms.measurement.internal.r.a_3
                z3.b.get()
                return a4.a.r(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d")
                    .get() as String
            }
            21 -> {
                com.google.android.gms.measurement.internal.r.a_3
                z3.b.get()
                // The stored Long is narrowed with toInt, so the default 5000 stays 5000, but a
                // value above Int.MAX_VALUE would wrap.
                return (a4.a.n(52, "measurement.sgtm.upload.max_queued_batches", 5000L).get() as Long).toInt()
            }
            22 -> {
                com.google.android.gms.measurement.internal.r.a_3
                l5.b.a.a
                return m5.a.j("45829796", 3, false).get() as Boolean
            }
            23 -> {
                com.google.android.gms.measurement.internal.r.a_3
                z3.b.get()
                return a4.a.n(32, "measurement.upload.realtime_upload_interval", 10000L).get() as Long
            }
            24 -> {
                com.google.android.gms.measurement.internal.r.a_3
                z3.b.get()
                return a4.a.n(78, "measurement.upload.max_queue_time", 518400000L).get() as Long
            }
            25 -> {
                com.google.android.gms.measurement.internal.r.a_3
                b5.b.get()
                return c5.a.n(1, "measurement.test.cached_long_flag", -1L).get() as Long
            }
            26 -> {
                com.google.android.gms.measurement.internal.r.a_3
                z3.b.get()
                return (a4.a.n(25, "measurement.rb.attribution.client.min_ad_services_version", 7L)
                    .get() as Long).toInt()
            }
            27 -> {
                com.google.android.gms.measurement.internal.r.a_3
                z3.b.get()
                return (a4.a.n(71, "measurement.upload.max_bundle_size", 65536L).get() as Long).toInt()
            }
            28 -> {
                com.google.android.gms.measurement.internal.r.a_3
                q4.b.a.a
                return r4.b.get() as Boolean
            }
            else -> {
                com.google.android.gms.measurement.internal.r.a_3
                o4.b.a.a
                return p4.b.get() as Boolean
            }
        }
    }

    /**
     * Every call builds a new HermesExecutor over fresh hybrid data; nothing is cached.
     */
    override fun create(): JavaScriptExecutor {
        HermesExecutor.a_3
        val hybridData: HybridData = com.facebook.hermes.reactexecutor.a.a()
        return HermesExecutor(hybridData)
    }

    /**
     * Null gives null; a local interface of type gt from the same process is returned directly;
     * anything else is wrapped in a ct proxy with the same descriptor.
     */
    override fun zza(binder: IBinder?): Any? {
        ft.a
        if (binder == null) {
            return null
        }
        val localInterface: IInterface? =
            binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator")
        if (localInterface is gt) {
            return localInterface
        }
        return ct(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator")
    }

    public companion object {
        /**
         * Mutable slot that starts null and is not assigned in this class.
         */
        @JvmField
        public var b_2: e? = null

        /**
         * This and the fields below are shared instances, one for each kind from 14 (c) to 29 (y).
         */
        @JvmField
        public val c: e = e(14)

        @JvmField
        public val d: e = e(15)

        @JvmField
        public val e: e = e(16)

        @JvmField
        public val f: e = e(17)

        @JvmField
        public val g: e = e(18)

        @JvmField
        public val h: e = e(19)

        @JvmField
        public val i: e = e(20)

        @JvmField
        public val j: e = e(21)

        @JvmField
        public val k: e = e(22)

        @JvmField
        public val l: e = e(23)

        @JvmField
        public val m: e = e(24)

        @JvmField
        public val n: e = e(25)

        @JvmField
        public val o: e = e(26)

        @JvmField
        public val r_2: e = e(27)

        @JvmField
        public val x: e = e(28)

        @JvmField
        public val y: e = e(29)

        /**
         * Sends one event per target, in list order, each built with that target's tag and the
         * same state and MotionEvent.
         */
        @JvmStatic
        public fun a(
            eventName: String,
            state: p_2,
            event: MotionEvent,
            targets: ArrayList<s0>,
            dispatcher: EventDispatcher,
        ) {
            com.facebook.react.uimanager.g_2.j
            for (target in targets) {
                val targetTag = target.a
                q.h
                dispatcher.b(org.maplibre.android.b.A(eventName, targetTag, state, event, null))
            }
        }

        // Unless includeAll is set, drops targets from the end until one matches the secondary type.
        @JvmStatic
        public fun e(
            targets: List<s0>,
            primaryType: com.facebook.react.uimanager.events.r,
            secondaryType: com.facebook.react.uimanager.events.r,
            includeAll: Boolean,
        ): ArrayList<s0> {
            com.facebook.react.uimanager.g_2.j
            // Removals go to a copy, so the caller's list is left as it was.
            val result = ArrayList(targets)
            if (!includeAll) {
                // Walking from the end keeps removeAt(index) aligned with targets, because only
                // indices above the current one have shifted. Example: [A secondary, B neither, C
                // primary, D neither] drops D, keeps C, drops B, then finds A, giving [A, C].
                var index = targets.size - 1
                var found = false
                while (-1 < index) {
                    val view: View = targets[index].b
                    if (!found && !p.a.q(view, secondaryType) && !p.a.q(view, primaryType)) {
                        result.removeAt(index)
                    } else if (!found && p.a.q(view, secondaryType)) {
                        found = true
                    }
                    index--
                }
            }
            return result
        }

        @JvmStatic
        public fun g(
            targets: List<s0>,
            primaryType: com.facebook.react.uimanager.events.r,
            secondaryType: com.facebook.react.uimanager.events.r,
        ): Boolean {
            // True as soon as any target's view matches either type; an empty list gives false.
            com.facebook.react.uimanager.g_2.j
            for (target in targets) {
                if (!p.a.q(target.b, primaryType) && !p.a.q(target.b, secondaryType)) {
                    continue
                }
                return true
            }
            return false
        }

        @JvmStatic
        public fun j(familyName: String?, weight: androidx.compose.ui.text.font.l_2, style: Int): Typeface {
            // Upright style at weight k with no family name maps to Typeface.DEFAULT, and weight m
            // maps to DEFAULT_BOLD below, both without creating a new Typeface.
            if (style == 0 && weight == androidx.compose.ui.text.font.l_2.k && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            if (style == 0 && weight == androidx.compose.ui.text.font.l_2.m && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT_BOLD
            }
            // Otherwise applies weight.a_3 to the named family, or to DEFAULT when the name is
            // null, and sets italic only when style is 1.
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                weight.a_3,
                style == 1
            )
        }
    }
}
