/*
 * Many unrelated interface implementations sit behind one class. Each constructor sets an integer
 * tag and a payload object, and each method that uses the payload casts it to the one type it
 * needs. So a method works only on an instance built with the matching payload; otherwise the cast
 * throws ClassCastException. Through that shared payload the class builds RTSP request headers in
 * f() and g(), reads a rebuilt type table in p(), and releases a one-shot latch from the task
 * callbacks. It also wraps a lock, parses an XML manifest, handles a deferred deep link response,
 * and reads notification parameters from a copied Bundle, where B() resolves each key and the
 * other readers parse its result.
 */
package com.google.android.exoplayer2.source.dash

import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.caverock.androidsvg.q2
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.g0
import com.rallelix.android.weather.R
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.o0
import com.google.android.exoplayer2.upstream.e0
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.overlay.zzz
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.es
import com.google.android.gms.internal.ads.m21
import com.google.android.gms.internal.ads.oj
import com.google.android.gms.internal.measurement.f4
import com.google.android.gms.location.LocationResult
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.measurement.internal.f0
import com.google.android.gms.measurement.internal.h2
import com.google.android.gms.measurement.internal.k0
import com.google.android.gms.measurement.internal.k1
import com.google.android.gms.measurement.internal.m1
import com.google.android.gms.measurement.internal.r
import com.google.common.collect.t
import com.google.protobuf.CodedOutputStream.OutOfSpaceException
import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.ui.SnackbarShowOptions
import expo.modules.ui.h7
import expo.modules.ui.m2
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Provider
import kotlin.reflect.d0
import kotlin.reflect.jvm.internal.impl.metadata.t0
import kotlin.reflect.jvm.internal.impl.metadata.z0
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import kotlin.reflect.s
import kotlin.reflect.typeOf
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class f_2 :
    i_2,
    e0,
    com.google.android.gms.common.internal.c_2,
    com.google.android.gms.common.api.internal.j_2,
    m1,
    f0,
    com.google.android.gms.tasks.e,
    com.google.android.gms.tasks.d_2,
    com.google.android.gms.tasks.b,
    com.google.android.material.button.c_2,
    Provider<Any>,
    com.google.firebase.sessions.dagger.internal.b,
    com.swmansion.rnscreens.gamma.stack.header.config.g_2,
    kotlin.reflect.jvm.internal.impl.storage.m_2 {

    /**
     * Tag set by every constructor, for example 28 for the type-table form and 17 for the Bundle
     * form. Only get() reads it, taking one branch for 18 and another for any other value.
     */
    @JvmField
    var a_3: Int = 0

    /**
     * Payload whose type depends on the constructor used. Methods cast it on every call and keep
     * no typed copy, so it can be swapped only for an object of the type those methods expect.
     */
    @JvmField
    var b_2: Any? = null

    // Entries from the table's index onward are rebuilt with the extra flag set.
    constructor(typeTable: z0) {
        a_3 = 28
        // The table's own list is kept unchanged unless bit 1 of its flags is set.
        var types: Iterable<t0> = typeTable.c
        if ((typeTable.b and 1) == 1) {
            // Entries before this index pass through untouched. For startIndex 2 and four entries,
            // entries 0 and 1 are kept and entries 2 and 3 are rebuilt.
            val startIndex = typeTable.d
            types = types.mapIndexed { index, type ->
                if (index >= startIndex) {
                    val builder = t0.r(type)
                    // The OR keeps any bits already present and adds bit 2.
                    builder.d = builder.d or 2
                    builder.f = true
                    val rebuilt = builder.g()
                    // One rebuilt entry that fails its initialization check aborts the whole
                    // constructor with UninitializedMessageException, so no partial list is
                    // stored.
                    if (!rebuilt.a()) {
                        throw UninitializedMessageException()
                    }
                    rebuilt
                } else {
                    type
                }
            }
        }
        // When the flag was set, mapIndexed has produced a List, which p() indexes by position.
        b_2 = types
    }

    constructor(sdk: AppMeasurementSdk, callback: es) {
        a_3 = 15
        this.b_2 = callback
        // The listener built from tag 1 and this instance is handed to the sdk after the callback
        // is stored, so the payload is already in place when sdk.a runs.
        sdk.a(com.google.firebase.analytics.connector.internal.b(1, this))
    }

    constructor(picker: com.henninghall.date_picker.k_2) {
        a_3 = 21
        // The found view is cast to LinearLayout, which throws if the wrapper has another type.
        val wrapper: View = picker.findViewById<View>(R.id.pickerWrapper) as LinearLayout
        b_2 = wrapper
        // LinearLayout skips its own drawing by default, so this is what lets the wrapper's onDraw
        // run.
        wrapper.setWillNotDraw(false)
    }

    /**
     * The only constructor where the caller chooses the tag; the payload is taken as given.
     */
    constructor(type: Int, target: Any?) {
        a_3 = type
        b_2 = target
    }

    constructor(output: androidx.compose.ui.text.android.selection.e) {
        a_3 = 20
        this.b_2 = output
        // The output and this instance now refer to each other, and I() writes through this same
        // output.
        output.d = this
    }

    constructor(bundle: Bundle) {
        a_3 = 17
        // A copy is kept, so later changes to the caller's Bundle don't reach B() or F().
        b_2 = Bundle(bundle)
    }

    constructor(type: Int) {
        a_3 = type
        // Tag 3 gets an XML parser factory, 12 gets a latch, 22 gets no payload, and every other
        // tag gets o0(18). Tag 2, used by the header constructor, falls into that last case.
        when (type) {
            3 -> try {
                b_2 = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                com.google.firebase.remoteconfig.b.j("Couldn't create XmlPullParserFactory instance", e)
                // Construction fails after logging rather than leaving a null factory for a() to
                // cast.
                throw NullPointerException()
            }
            // A count of one means the first of onSuccess, b() or d() releases any waiter. Later
            // calls have no effect once the count is zero.
            12 -> b_2 = CountDownLatch(1)
            // Tag 22 leaves the payload null, so any method that casts it will fail.
            22 -> {
            }
            else -> b_2 = o0(18)
        }
    }

    /**
     * Delegating with tag 2 gives f() the builder it casts to. Headers are then added in the order
     * User-Agent, CSeq, then Session, and Session only when a session id is given.
     */
    constructor(userAgent: String, sessionId: String?, cSeq: Int) : this(2) {
        f("User-Agent", userAgent)
        f("CSeq", cSeq.toString())
        if (sessionId != null) {
            f("Session", sessionId)
        }
    }

    /**
     * Fixed answers that ignore the payload and arguments: R gives 0, P true, S and v give 1, and
     * c, j and q give 0.
     */
    override fun R(): Long {
        return 0L
    }

    override fun P(): Boolean {
        return true
    }

    /**
     * Forwards the connection result unchanged to the wrapped listener.
     */
    override fun r(result: ConnectionResult) {
        (this.b_2 as com.google.android.gms.common.api.j_2).r(result)
    }

    /**
     * Success, b() and d() all count down the same latch, so a waiter wakes on whichever comes
     * first.
     */
    override fun onSuccess(unused: Any?) {
        (this.b_2 as CountDownLatch).countDown()
    }

    override fun b() {
        (this.b_2 as CountDownLatch).countDown()
    }

    override fun S(v: Long, l: Long): Long {
        return 1L
    }

    override fun c(l: Long): Long {
        return 0L
    }

    override fun j(l: Long, l1: Long): Long {
        return 0L
    }

    /**
     * Tag 18 takes the wrapped e_2, passes it to e0.j and returns that same object. Every other
     * tag returns what o0.a builds from the payload's a_3.
     */
    override fun get(): Any {
        return if (this.a_3 == 18) {
            ((this.b_2 as com.google.android.gms.internal.consent_sdk.f_2).e_2 as com.google.firebase.inject.b).let {
                com.google.common.util.concurrent.e0.j(it)
                it
            }
        }
        else {
            ((this.b_2 as androidx.core.view.accessibility.g_2).a_3 as com.google.firebase.g_2).let {
                com.google.firebase.sessions.o0.a(it)
            }
        }
    }

    override fun v(v: Long): Long {
        return 1L
    }

    /**
     * Both key and value are trimmed before storing. Values are appended, so a repeated name keeps
     * every value in insertion order.
     */
    fun f(key: String, value: String) {
        val builder = this.b_2 as o0
        val name = com.google.android.exoplayer2.source.rtsp.o_2.a(key.trim())
        val trimmedValue = value.trim()
        com.google.common.collect.p_2.c(name, trimmedValue)
        // The builder's b_2 holds the name-to-values map. A name seen for the first time gets a
        // fresh ArrayList before the add.
        val headers = builder.b_2 as t
        @Suppress("UNCHECKED_CAST")
        var values = headers.get(name) as MutableCollection<String>?
        if (values == null) {
            values = ArrayList()
            headers.put(name, values)
        }
        values.add(trimmedValue)
    }

    /**
     * Positional lookup into the list stored by the type-table constructor. An index past its end
     * throws IndexOutOfBoundsException.
     */
    fun p(v: Int): t0 {
        return (this.b_2 as List<*>)[v] as t0
    }

    fun g(headers: List<String>) {
        for (headerLine in headers) {
            // Splits at the first colon and drops at most one whitespace character after it.
            // "CSeq: 3" gives CSeq and 3, while "Via:a:b" gives Via and a:b because of the limit
            // of 2.
            val split = headerLine.split(Regex(":\\s?"), 2)
            // Lines without a colon are skipped silently.
            if (split.size != 2) continue
            f(key = split[0], value = split[1])
        }
    }

    /**
     * Returns the stored payload whatever the argument.
     */
    override fun l(l: Long): com.google.android.exoplayer2.source.dash.manifest.j_2 {
        return this.b_2 as com.google.android.exoplayer2.source.dash.manifest.j_2
    }

    /**
     * Writes in a fixed order: the field number with 2, then the value message.h(q) computes, then
     * q.h writes the message back out with this instance as the writer.
     */
    @Throws(OutOfSpaceException::class)
    fun I(fieldNumber: Int, p: Any, q: com.google.protobuf.s0) {
        val message = p as com.google.protobuf.a
        val output = this.b_2 as androidx.compose.ui.text.android.selection.e

        output.t0(fieldNumber, 2)
        output.v0(message.h(q))
        q.h(message, this)
    }

    override fun d(e2: Exception) {
        (this.b_2 as CountDownLatch).countDown()
    }

    /**
     * Keeps only "from" and keys starting with google.c.a.. For example {from, google.c.a.e,
     * gcm.n.title} becomes {from, google.c.a.e}. The loop walks the original's keys while removing
     * from the copy, so it never changes the set it iterates.
     */
    fun F(): Bundle {
        val bundle = this.b_2 as Bundle
        val filteredExtras = Bundle(bundle)

        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                filteredExtras.remove(key)
            }
        }

        return filteredExtras
    }

    fun E(provider: com.google.android.gms.internal.consent_sdk.c_2, thread: Thread, ex: Throwable) {
        val controller = this.b_2 as com.google.firebase.crashlytics.internal.common.p_2
        // Locking the controller makes concurrent uncaught exceptions get handled one at a time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so the message is built but logged only when debug logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            g0.z()
            // The time is taken before submitting, so the task gets the moment handling began, not
            // when it runs.
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.e_2.common.submitTask(
                com.google.firebase.crashlytics.internal.common.n_2(controller, currentTimeMillis, ex, thread, provider))
            // Waiting failures are logged and swallowed, so E always returns normally once the
            // wait ends. A timeout gets its own message.
            try {
                com.google.firebase.crashlytics.internal.common.f0.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Registers under the property's name a two-argument signature, a ComposeFunctionHolder type
     * followed by a SnackbarShowOptions type, on the payload. It then returns an object built from
     * the name and 2.
     */
    fun G(property: s): Any {
        val target = this.b_2 as q2
        val name = property.name
        // A cached descriptor keyed by class and false is reused. On a miss a new one is built,
        // and if that throws, runCatching yields null and the typeOf-based fallback is used.
        val holderType = expo.modules.kotlin.types.f_2.a_3[Pair(ComposeFunctionHolder::class, false)]
                as expo.modules.kotlin.types.b?
            ?: expo.modules.kotlin.types.b(
                null,
                runCatching {
                    expo.modules.kotlin.types.descriptors.f_2(
                        expo.modules.kotlin.records.formatters.a.C(
                            io.github.expo.pika.p_2.b(
                                ComposeFunctionHolder::class.java,
                                false,
                                Arrays.asList(io.github.expo.pika.p_2.a(expo.modules.kotlin.views.d_2::class.java, false, null))
                            )
                        ),
                        m2.k0
                    )
                }.getOrNull()
                    ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<ComposeFunctionHolder<expo.modules.kotlin.views.d_2>>())
            )
        // Same lookup for the options type, with the same cache key shape and fallback.
        val optionsType = expo.modules.kotlin.types.f_2.a_3[Pair(SnackbarShowOptions::class, false)]
                as expo.modules.kotlin.types.b?
            ?: expo.modules.kotlin.types.b(
                null,
                runCatching {
                    expo.modules.kotlin.types.descriptors.f_2(
                        expo.modules.kotlin.records.formatters.a.C(
                            io.github.expo.pika.p_2.a(SnackbarShowOptions::class.java, false, h7.a_3)
                        ),
                        m2.l0
                    )
                }.getOrNull()
                    ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<SnackbarShowOptions>())
            )
        target.q0(name, arrayOf(holderType, optionsType))
        return com.google.android.play.core.hsdp.service.m_2(property.name, 2)
    }

    /**
     * lock and unlock delegate to the same ReentrantLock. Calls must be paired on one thread,
     * because an unlock by a thread that doesn't hold the lock throws
     * IllegalMonitorStateException.
     */
    override fun lock() {
        (this.b_2 as ReentrantLock).lock()
    }

    override fun unlock() {
        (this.b_2 as ReentrantLock).unlock()
    }

    /**
     * Hands the stored LocationResult to whichever listener is passed in.
     */
    override fun e(listener: Any) {
        (listener as com.google.android.gms.location.b).a(this.b_2 as LocationResult)
    }

    @Throws(IOException::class)
    override fun a(uri: Uri, inputStream: com.google.android.exoplayer2.upstream.k_2): Any {
        return try {
            // A new parser is made on each call from the shared factory, because parsers hold
            // per-document state. A null encoding lets the parser detect it from the stream.
            val parser: XmlPullParser = (this.b_2 as XmlPullParserFactory).newPullParser()
            parser.setInput(inputStream, null)
            com.google.android.exoplayer2.source.smoothstreaming.manifest.g_2(uri.toString()).e(parser)
                    as com.google.android.exoplayer2.source.smoothstreaming.manifest.c_2
        } catch (e: XmlPullParserException) {
            // Only XML errors are turned into ParserException. IOException from reading the stream
            // passes through as declared.
            throw ParserException.b(null, e)
        }
    }

    override fun k(l: Long, l1: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Returns the second argument unchanged.
     */
    override fun h(l: Long, l1: Long): Long {
        return l1
    }

    /**
     * Forwards every argument unchanged to the wrapped handler.
     */
    override fun i(id: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (this.b_2 as h2).v(id, status, error, body, headers)
    }

    override fun q(l: Long, timeoutMillis: Long): Long {
        return 0L
    }

    override fun m(statusCode: Int, error: Throwable?, payload: ByteArray?) {
        val service = this.b_2 as com.google.android.gms.measurement.internal.o0
        var statusCode = statusCode
        val eventLogger: k1 = service.m
        val config = service.d
        val logger = service.f

        // Only 200, 204 and 304 go on; any other status logs the status with the error and
        // returns.
        if (statusCode != 200 && statusCode != 204) {
            if (statusCode == 304) {
                statusCode = 304
            } else {
                com.google.android.gms.measurement.internal.o0.h(logger)
                logger.i.c(statusCode, error, "Network Request for Deferred Deep Link failed. response, exception")
                return
            }
        }

        // An accepted status still stops here when an exception came with it.
        if (error != null) {
            com.google.android.gms.measurement.internal.o0.h(logger)
            logger.i.c(statusCode, error, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }

        val storage: k0 = service.e
        com.google.android.gms.measurement.internal.o0.f(storage)
        // This flag is set as soon as an accepted, error-free response arrives, before the body is
        // checked, so an empty body still sets it.
        storage.y.a(true)
        if (payload == null || payload.isEmpty()) {
            com.google.android.gms.measurement.internal.o0.h(logger)
            logger.m.a("Deferred Deep Link response empty.")
            return
        }
        val jSONObject: JSONObject
        try {
            // String(payload) uses the platform default charset. Only this constructor can throw
            // JSONException here, because the opt reads below fall back to defaults.
            jSONObject = JSONObject(String(payload))
            val deepLink = jSONObject.optString("deeplink", "")
            if (TextUtils.isEmpty(deepLink)) {
                com.google.android.gms.measurement.internal.o0.h(logger)
                logger.m.a("Deferred Deep Link is empty.")
            } else {
                val gclid = jSONObject.optString("gclid", "")
                val gbraid = jSONObject.optString("gbraid", "")
                val gadSource = jSONObject.optString("gad_source", "")
                val timestamp = jSONObject.optDouble("timestamp", 0.0)
                val bundle = Bundle()
                val utils = service.i
                com.google.android.gms.measurement.internal.o0.f(utils)
                // When validation fails, nothing is passed to F2. A _cmp event with _cis ddp is
                // logged only if both the config check and the m2.d2 check pass, and then L2 gets
                // false.
                if (!utils.E2(deepLink)) {
                    com.google.android.gms.measurement.internal.o0.h(logger)
                    logger.i.d("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                    f4.a()
                    if (config.P1(null, r.E0) &&
                        com.google.android.gms.measurement.internal.m2.d2(service.n().L1())) {
                        utils.L2(bundle, Uri.parse(deepLink), false)
                        bundle.putString("_cis", "ddp")
                        eventLogger.Q1("auto", bundle, "_cmp")
                    }
                } else {
                    // gbraid and gad_source are added only when non-empty, while gclid is always
                    // put, even as an empty string.
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid)
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        bundle.putString("gad_source", gadSource)
                    }
                    bundle.putString("gclid", gclid)
                    bundle.putString("_cis", "ddp")
                    f4.a()
                    if (config.P1(null, r.E0) &&
                        com.google.android.gms.measurement.internal.m2.d2(service.n().L1())) {
                        utils.L2(bundle, Uri.parse(deepLink), true)
                    }
                    // On the valid path _cmp is logged whether or not the config check passed, and
                    // then the link and its timestamp go to F2. A missing timestamp becomes 0.0.
                    eventLogger.Q1("auto", bundle, "_cmp")
                    utils.F2(deepLink, timestamp)
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON is logged and the method returns without logging any event.
            com.google.android.gms.measurement.internal.o0.h(logger)
            logger.f.b(e, "Failed to parse the Deferred Deep Link response. exception")
        }
    }

    fun K(event: m21) {
        val b = event.b
        val escapeType = event.a

        // A non-empty b is stored on the payload only when the oj.rd setting reads false, and this
        // happens before the code is dispatched.
        if (!b.isNullOrEmpty() && !(zzba.zzc().a(oj.rd) as Boolean)) {
            (this.b_2 as zzz).a = b
        }

        // Sends the given name with the numeric code under "error". For example, 8161 sends
        // onLMDOverlayFailedToOpen with error=8161.
        fun reportFailure(s: String) {
            val map = HashMap<String, String>()
            map["error"] = escapeType.toString()
            (this.b_2 as zzz).b(s, map)
        }

        return when (escapeType) {
            8152 -> { (this.b_2 as zzz).b("onLMDOverlayOpened", HashMap<String, String>()) }
            8153 -> { (this.b_2 as zzz).b("onLMDOverlayClicked", HashMap<String, String>()) }
            8155 -> { (this.b_2 as zzz).b("onLMDOverlayClose", HashMap<String, String>()) }
            8160, 8161, 8162 -> { reportFailure("onLMDOverlayFailedToOpen") }
            // 8157 clears a, b and e on the payload. Codes not listed in this when are ignored.
            8157 -> {
                (this.b_2 as zzz).a = null
                (this.b_2 as zzz).b = null
                (this.b_2 as zzz).e = false
            }
            else -> { }
        }
    }

    fun J(scaleType: ImageView.ScaleType?) {
        val adView: NativeAdView = this.b_2 as NativeAdView
        val delegate = adView.b_2
        // Nothing happens when the ad view has no delegate or the scale type is null. A
        // RemoteException from the delegate is logged instead of thrown.
        if (delegate != null && scaleType != null) {
            try {
                delegate.zzdD(com.google.android.gms.dynamic.b(scaleType))
            } catch (e: RemoteException) {
                zzo.zzg("Unable to call setMediaViewImageScaleType on delegate", e)
            }
        }
    }

    fun n(corner: com.google.android.material.shape.d_2): com.google.android.material.shape.d_2 {
        // Corners that are already j_2 are returned as is. Any other corner is wrapped with the
        // negated j() of the payload.
        if (corner is com.google.android.material.shape.j_2) {
            return corner
        }
        return com.google.android.material.shape.b(-(this.b_2 as com.google.android.material.shape.i_2).j(), corner)
    }

    fun o(progress: Float, firstFlag: Boolean, secondFlag: Boolean) {
        val screen = this.b_2 as com.swmansion.rnscreens.r
        // Clamps to 0..1 before choosing the stage. 1.4 becomes 1.0 and stage 2, -0.2 becomes 0.0
        // and stage 1, and 0.5 gives stage 3.
        val clamped = com.android.installreferrer.api.a.j(progress, 0.0f, 1.0f)
        // 1 at the start, 2 at the end, 3 in between
        val stage = (if (clamped == 0.0f) 1 else if (clamped == 1.0f) 2 else 3).toShort()
        val dispatcher: EventDispatcher? = screen.reactEventDispatcher
        // When the screen has no dispatcher, the event is dropped silently.
        dispatcher?.b(com.swmansion.rnscreens.events.e(d0.y(screen), screen.id, clamped, firstFlag, secondFlag, stage))
    }

    fun y(key: String): String? {
        // For gcm.n.title this reads gcm.n.title_loc_key through B, so the gcm.notification.
        // spelling also applies.
        return B(key = key + "_loc_key")
    }

    fun x(key: String): Array<out Any?>? {
        // Each element of the key_loc_args array goes through optString, so a numeric 3 becomes
        // "3". A missing or malformed array gives null.
        return u(key = key + "_loc_args")?.let { jArr ->
            val length = jArr.length()
            val localizedArgs = arrayOfNulls<String>(length)

            for (index in 0 until length) {
                localizedArgs[index] = jArr.optString(index)
            }

            localizedArgs
        }
    }

    fun z(): Long? {
        val raw = B("gcm.n.event_time")
        // Missing or empty values give null with no log. Text that isn't a long logs the key
        // without its gcm.n. prefix and also gives null.
        if (!TextUtils.isEmpty(raw)) {
            try {
                return java.lang.Long.parseLong(raw)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams",
                    "Couldn't parse value of ${H(key = "gcm.n.event_time")}" +
                            "($raw) into a long")
            }
        }
        return null
    }

    fun w(): IntArray? {
        // Expects [colorString, int, int]. For example ["#FF0000", 1000, 500] returns [-65536,
        // 1000, 500].
        val lightSettings = u(key = "gcm.n.light_settings")

        if (lightSettings != null) {
            val intArray = IntArray(size = 3)
            try {
                if (lightSettings.length() == 3) {
                    // parseColor throws IllegalArgumentException for unknown color text, which the
                    // second catch handles.
                    val color = Color.parseColor(lightSettings.optString(0))
                    // #000000 parses to Color.BLACK and is rejected here.
                    if (color != Color.BLACK) {
                        intArray[0] = color
                        intArray[1] = lightSettings.optInt(1)
                        intArray[2] = lightSettings.optInt(2)
                        return intArray
                    }
                    // Both rule failures are thrown so they reach the catches below, and each path
                    // ends in null.
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                throw JSONException("lightSettings don't have all three fields")
            } catch (e: JSONException) {
                Log.w("NotificationParams", "LightSettings is invalid: $lightSettings. Skipping setting LightSettings")
                return null
            } catch (e2: IllegalArgumentException) {
                Log.w("NotificationParams",
                    "LightSettings is invalid: $lightSettings. ${e2.message}. Skipping setting LightSettings")
            }
        }
        return null
    }

    // vibrateTimings optional
    fun C(): LongArray? {
        val timingsArray = u(key = "gcm.n.vibrate_timings")

        if (timingsArray != null) {
            try {
                // At least two entries are needed, so a single timing is rejected. Entries that
                // aren't numbers become 0 through optLong.
                if (timingsArray.length() > 1) {
                    val timings = LongArray(timingsArray.length())
                    for (index in timings.indices) {
                        timings[index] = timingsArray.optLong(index)
                    }
                    return timings
                }
                throw JSONException("vibrateTimings have invalid length")
            } catch (e: JSONException) {
            } catch (e2: NumberFormatException) {
            }
            // Both failures fall through to the warning below.
            Log.w("NotificationParams",
                "User defined vibrateTimings is invalid: " + timingsArray + ". Skipping setting vibrateTimings.")
        }
        return null
    }

    fun u(key: String): JSONArray? {
        B(key).let {
            // A missing or empty value gives null with no log, while malformed JSON logs and gives
            // null.
            return if (!TextUtils.isEmpty(it)) {
                try {
                    JSONArray(it)
                } catch (e: JSONException) {
                    Log.w("NotificationParams",
                        "Malformed JSON for key ${H(key)}: $it, falling back to default")
                    null
                }
            } else {
                null
            }
        }
    }

    fun t(key: String): Int? {
        val raw = B(key)
        // A missing or empty value gives null quietly. Text that isn't an int logs and gives null.
        if (!TextUtils.isEmpty(raw)) {
            try {
                return Integer.parseInt(raw)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams",
                    "Couldn't parse value of ${H(key)}($raw) into an int")
            }
        }
        return null
    }

    fun s(key: String): Boolean {
        val rawValue = B(key)
        // True for "1" or "true" in any letter case. Null, "0" and "yes" give false.
        return "1" == rawValue ||
                java.lang.Boolean.parseBoolean(rawValue)
    }

    /**
     * Resolution order: the literal value, then a string resource named by key_loc_key in the
     * given package, formatted with key_loc_args when present. For instance, with no gcm.n.body, a
     * loc key "welcome" and args ["3"], it returns getString(id, "3").
     */
    fun A(resources: Resources, stringResourcePackage: String, key: String): String? {
        val string = B(key)
        if (!TextUtils.isEmpty(string)) {
            return string
        }
        val stringResourceName = y(key)
        if (TextUtils.isEmpty(stringResourceName)) {
            return null
        }
        val stringResId = resources.getIdentifier(stringResourceName, "string", stringResourcePackage)
        // getIdentifier returns 0 when no such resource exists, so the caller falls back to its
        // default.
        if (stringResId == 0) {
            Log.w("NotificationParams",
                "${H(key = key + "_loc_key")} resource not found: $key Default value will be used.")
            return null
        }
        // Without arguments the resource is returned unformatted.
        val c = x(key) ?: return resources.getString(stringResId)
        return try {
            resources.getString(stringResId, *c)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams",
                "Missing format argument for ${H(key)}: ${c.contentToString()} Default value will be used.",
                e)
            null
        }
    }

    fun B(key: String): String? {
        var actualKey = key

        bundle@ with(this.b_2 as Bundle) {
            // The exact key wins when it is present, or when it doesn't start with gcm.n..
            return if (containsKey(actualKey) || !actualKey.startsWith("gcm.n.")) {
                getString(actualKey)
            }
            else {
                actualKey = if (!actualKey.startsWith("gcm.n.")) {
                    actualKey
                } else {
                    // Otherwise the gcm.notification. spelling is tried, so gcm.n.title falls back
                    // to gcm.notification.title. If both are absent, getString on the original key
                    // returns null.
                    actualKey.replace("gcm.n.", "gcm.notification.")
                }

                if (containsKey(actualKey)) {
                    getString(actualKey)
                } else {
                    getString(key)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun D(extras: Bundle): Boolean {
            val e1 = extras.getString("gcm.n.e")
            val e2 = extras.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
            return "1" == e1 || "1" == e2
        }

        @JvmStatic
        fun H(key: String): String {
            // Drops the six-character gcm.n. prefix for log messages, so gcm.n.event_time becomes
            // event_time. Keys with the gcm.notification. prefix are returned unchanged.
            return if (key.startsWith("gcm.n.")) {
                key.substring(6)
            } else key
        }
    }
}
