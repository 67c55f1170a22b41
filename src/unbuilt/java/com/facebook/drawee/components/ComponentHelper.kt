/*
 * Gathers several unrelated jobs behind one class: the integer kind records which constructor
 * built an instance, and five untyped slots (primary, secondary, extra, tertiary, quaternary) mean
 * different things for each kind. Each method casts those slots to the types its matching
 * constructor stored, so calling a method on another kind's instance generally fails at a cast.
 * The jobs are a persisted comma-separated operation queue, bidi-aware cursor placement over an
 * Android Layout, merging one MIME type across many URIs, TTML subtitle cue assembly, a
 * lock-guarded subscriber list with an epoch counter, and turning weather JSON into widget models.
 * Lock-guarded methods synchronize on primary, except loadQueue, which locks the deque.
 */
package com.facebook.drawee.components

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.appcompat.app.p0
import androidx.appcompat.widget.y3
import androidx.collection.m0
import androidx.compose.foundation.gestures.d0
import androidx.compose.foundation.text.g1
import androidx.compose.foundation.text.h1
import androidx.compose.foundation.text.input.internal.h0
import androidx.compose.ui.text.input.y
import androidx.datastore.core.p_2

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.rallelix.android.weather.notifications.toDateTime
import com.rallelix.weatherassets.WeatherAssetIds
import com.rallelix.widgetmodule.WidgetResourceIds
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.Day
import com.rallelix.widgetmodule.glance.Hour
import com.rallelix.widgetmodule.glance.Nowcast
import com.rallelix.widgetmodule.glance.UnitPreferences
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.glance.WeatherState
import com.rallelix.widgetmodule.glance.resolveLocationName
import com.rallelix.widgetmodule.util.PrecipitationType
import com.rallelix.widgetmodule.util.precType
import com.rallelix.widgetmodule.util.temp
import com.rallelix.widgetmodule.util.windSpeed
import com.google.android.datatransport.runtime.scheduling.persistence.g_2
import com.google.android.exoplayer2.text.f_2
import com.google.android.exoplayer2.util.b0
import com.google.android.gms.internal.measurement.jf
import com.google.android.gms.internal.measurement.xc
import com.google.common.util.concurrent.u0
import com.google.firebase.sessions.d1

import expo.modules.kotlin.activityresult.j_2

import java.text.Bidi
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

import javax.inject.Provider

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.x
import kotlin.reflect.d_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.n_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.o_2
import kotlin.text.r

import kotlinx.coroutines.flow.h_2

import org.json.JSONObject

/**
 * Which interface methods mean anything depends on kind: A, I, f and n read the TTML state of kind
 * 7, get reads the providers of the six-argument constructor, and B, h, s, r, j and e forward to
 * the y3 delegates stored by kind 12.
 */
class ComponentHelper : com.google.android.datatransport.runtime.dagger.internal.b, f_2, com.google.firebase.sessions.dagger.internal.b, n_2 {

    /**
     * Fixed by each constructor; get() branches on it, choosing kind 6 or any other value.
     */
    @JvmField
    val kind: Int

    /**
     * The five slots are reused per kind; for example, in kind 9 primary is the SharedPreferences,
     * extra the preference key, tertiary the separator, quaternary the ArrayDeque and secondary
     * the executor.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * Kind 1 sets up the subscriber state used by subscribe and drainQueue. Kind 13 only creates
     * three empty lists. Every other value creates a lock object, two lists, a p0 given this
     * helper, and a Handler bound to the main looper.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                // The counter starts at 0, so both the epoch held in bits 27 to 30 and the
                // subscriber count held in the low 27 bits start at zero.
                tertiary = androidx.compose.runtime.internal.a(0)
                // Active subscriber list; drainQueue swaps it with the buffer list in secondary.
                quaternary = m0<androidx.compose.runtime.internal.b>()
                secondary = m0<androidx.compose.runtime.internal.b>()
                primary = Any()
            }

            13 -> {
                tertiary = ArrayList<Any>()
                quaternary = ArrayList<Any>()
                primary = ArrayList<Any>()
            }

            else -> {
                primary = Any()
                tertiary = ArrayList<Any>()
                quaternary = ArrayList<Any>()
                secondary = p0(12, this)
                extra = Handler(Looper.getMainLooper())
            }
        }
    }

    companion object {
        /**
         * Shared static slot that starts out null.
         */
        @JvmField
        var instance: ComponentHelper? = null

        // Loads the queue stored in SharedPreferences
        @JvmStatic
        fun loadQueue(settings: SharedPreferences, executor: ScheduledThreadPoolExecutor): ComponentHelper {
            val helper = ComponentHelper(settings, executor)
            // The deque itself is the monitor, so other code locking the same deque never sees a
            // half-reloaded queue.
            synchronized(helper.quaternary!!) {
                (helper.quaternary as ArrayDeque<String>).clear()
                // getString falls back to an empty string when the key is absent, and the isEmpty
                // check below then returns the empty helper.
                val storedQueue = (helper.primary as SharedPreferences).getString(helper.extra as String, "")
                if (TextUtils.isEmpty(storedQueue) || !storedQueue!!.contains(helper.tertiary as String)) {
                    return helper
                }
                // Kotlin's split keeps empty pieces, for example "a,b," gives ["a", "b", ""]. The
                // isEmpty check in the loop drops them.
                val splitOperations = storedQueue.split(helper.tertiary as String).toTypedArray()
                if (splitOperations.isEmpty()) {
                    // This shouldn't ideally happen since we have already checked if the storedQueue isn't empty.
                    // Keeping this as a fallback just in case.
                    Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided")
                }
                for (operation in splitOperations) {
                    if (!TextUtils.isEmpty(operation)) {
                        (helper.quaternary as ArrayDeque<String>).add(operation)
                    }
                }
            }
            return helper
        }

        @JvmStatic
        fun resourceIdByName(name: String): Int {
            val idField = WeatherAssetIds::class.java.getField(name)
            return idField.getInt(null)
        }

        @JvmStatic
        fun obsResourceId(symbol: String): Int {
            val idField = WidgetResourceIds::class.java.getField("obs_" + symbol.substring(1))
            return idField.getInt(null)
        }
    }

    /**
     * Records the exclusive end offset of each paragraph. For text "ab\ncd" of length 5 the first
     * search finds the newline at 2 and stores 3, and the next search finds none and stores 5,
     * giving [3, 5]. Text "ab\n" gives [3]. Empty text gives [0], which is still one paragraph.
     */
    constructor(layout: Layout) {
        kind = 2
        primary = layout
        val paragraphEnds = ArrayList<Int>()
        var paragraphEnd = 0
        do {
            paragraphEnd = (primary as Layout).text.indexOf('\n', paragraphEnd)
            if (paragraphEnd < 0) {
                paragraphEnd = (primary as Layout).text.length
            } else {
                // Stepping past the newline puts it inside the paragraph and starts the next
                // search after it. Without this step, indexOf would find the same newline forever.
                paragraphEnd++
            }
            paragraphEnds.add(paragraphEnd)
        } while (paragraphEnd < (primary as Layout).text.length)
        tertiary = paragraphEnds
        val size = paragraphEnds.size
        // One Bidi slot per paragraph, filled lazily by getParagraphBidi.
        val paragraphBidis = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            paragraphBidis.add(null)
        }
        quaternary = paragraphBidis
        // The flags tell "computed, result null" apart from "not yet computed", since null is a
        // valid cached Bidi.
        extra = BooleanArray((tertiary as ArrayList<*>).size)
    }

    /**
     * Kind 3 keeps the parsed URIs (null entries skipped), the HTML content, the escape flag and
     * the React context. extra starts null and accumulates the merged MIME type in the update
     * methods.
     */
    constructor(uriList: ReadableArray, htmlContent: ArrayList<*>?, shouldEscapeHtml: Boolean?, reactContext: ReactApplicationContext) {
        kind = 3
        tertiary = ArrayList<Uri>()
        for (i in 0 until uriList.size()) {
            val uriString = uriList.getString(i)
            if (uriString != null) {
                val uri = Uri.parse(uriString)
                (tertiary as ArrayList<Uri>).add(uri)
            }
        }
        quaternary = htmlContent
        secondary = shouldEscapeHtml
        primary = reactContext
    }

    /**
     * Kind 4 copies the registry's a, b and c lists. It wraps each pair of registry.f into extra
     * and each item of registry.g into secondary. addFetcher and addMapper later append to extra
     * and quaternary.
     */
    constructor(registry: coil3.d_2) {
        kind = 4
        tertiary = kotlin.collections.n_2.h1(registry.a)
        quaternary = kotlin.collections.n_2.h1(registry.b)
        primary = kotlin.collections.n_2.h1(registry.c)
        val fetcherFactories = ArrayList<Any>()
        for (pair in registry.f.value as List<Pair<*, *>>) {
            fetcherFactories.add(androidx.sqlite.db.framework.c_2(7, pair))
        }
        extra = fetcherFactories
        val decoderFactories = ArrayList<Any>()
        for (factory in registry.g.value as List<coil3.decode.j_2>) {
            decoderFactories.add(coil3.c_2(factory, 1))
        }
        secondary = decoderFactories
    }

    /**
     * Kind 5 serves the weather parsers. It keeps the application-wide context rather than the
     * caller's context for resolveLocationName. secondary holds the direction angles that
     * closestValue chooses from.
     */
    constructor(context: Context) {
        kind = 5
        primary = BaseWeatherInfo.Loading
        extra = context.applicationContext
        tertiary = context.getSharedPreferences("wit_player_shared_preferences", 0)
        quaternary = Locale.getDefault()
        secondary = expo.modules.filesystem.fsops.k_2.P(arrayOf(0, 135, 180, 225, 270, 315, 45, 90))
    }

    /**
     * Stores five providers, which get() reads. kind comes from the caller and selects what get()
     * builds.
     */
    constructor(
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
        fourthProvider: Provider<*>,
        fifthProvider: Provider<*>,
        kind: Int
    ) {
        this.kind = kind
        primary = firstProvider
        extra = secondProvider
        tertiary = thirdProvider
        quaternary = fourthProvider
        secondary = fifthProvider
    }

    constructor(
        root: com.google.android.exoplayer2.text.ttml.e,
        styleMap: HashMap<*, *>,
        regionMap: HashMap<*, *>,
        imageMap: HashMap<*, *>
    ) {
        kind = 7
        primary = root
        quaternary = regionMap
        secondary = imageMap
        tertiary = Collections.unmodifiableMap(styleMap)
        // Whatever times root.d adds come out in ascending order and without duplicates because of
        // the TreeSet. That ordering is what lets index lookups into extra work.
        val eventTimes = TreeSet<Long>()
        var i = 0
        root.d(eventTimes, false)
        val times = LongArray(eventTimes.size)
        val iterator = eventTimes.iterator()
        while (iterator.hasNext()) {
            times[i] = iterator.next()
            i++
        }
        extra = times
    }

    constructor(instrumentationList: u0, requestListener: jf, config: HashMap<*, *>) {
        kind = 8
        primary = ConcurrentHashMap<Any, Any>()
        extra = instrumentationList
        tertiary = requestListener
        secondary = config
        kotlin.math.a.i(!config.isEmpty())
        quaternary = xc.c
    }

    /**
     * Kind 9 stores the queue state that loadQueue fills. The key and separator are fixed here
     * rather than passed in.
     */
    constructor(settings: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 9
        quaternary = ArrayDeque<String>()
        primary = settings
        extra = "topic_operation_queue"
        tertiary = ","
        secondary = executor
    }

    constructor(value: y, onChange: Function1<*, *>, textState: h1?, textLayout: g1?, element: androidx.compose.ui.p_2) {
        kind = 11
        primary = value
        extra = onChange
        tertiary = textState
        quaternary = textLayout
        secondary = element
    }

    /**
     * primary and extra both hold the delegate, so forwarded calls and e() act on the same object.
     */
    constructor(delegate: y3, target: y3, name: kotlin.reflect.jvm.internal.impl.name.f_2, values: ArrayList<*>) {
        kind = 12
        extra = delegate
        quaternary = target
        secondary = name
        tertiary = values
        primary = delegate
    }

    /**
     * Event time at index, in ascending order; an index outside 0 until I() throws.
     */
    override fun A(index: Int): Long = (extra as LongArray)[index]

    override fun I(): Int = (extra as LongArray).size

    override fun B(name: kotlin.reflect.jvm.internal.impl.name.f_2): o_2 = (primary as y3).B(name)

    /**
     * Returns the index b0.b gives for timeUs when it falls inside the event array, and -1 when it
     * is at or past the end.
     */
    override fun f(timeUs: Long): Int {
        val eventTimes = extra as LongArray
        val index = b0.b(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    /**
     * Builds a new object on every call from the current values of all five providers. Kind 6
     * builds the scheduling type, and every other kind builds the sessions settings type.
     */
    override fun get(): Any {
        when (kind) {
            6 -> {
                return com.google.android.datatransport.runtime.scheduling.a(
                    (primary as com.google.android.datatransport.runtime.dagger.internal.c_2<*>).get() as Executor,
                    (extra as com.google.android.datatransport.runtime.dagger.internal.c_2<*>).get() as com.google.android.datatransport.runtime.backends.e,
                    (tertiary as com.google.android.gms.internal.appset.f_2<*>).get() as j_2,
                    (quaternary as com.google.android.datatransport.runtime.dagger.internal.c_2<*>).get() as g_2,
                    (secondary as com.google.android.datatransport.runtime.dagger.internal.c_2<*>).get() as g_2
                )
            }

            else -> {
                return com.google.firebase.sessions.settings.c_2(
                    (primary as com.google.firebase.sessions.dagger.internal.c_2<*>).get() as d1,
                    (extra as com.google.firebase.sessions.dagger.internal.c_2<*>).get() as com.google.firebase.installations.e,
                    (tertiary as com.google.firebase.sessions.dagger.internal.c_2<*>).get() as com.google.firebase.sessions.b,
                    (quaternary as com.google.firebase.sessions.dagger.internal.c_2<*>).get() as com.google.firebase.sessions.settings.d_2,
                    (secondary as com.google.firebase.sessions.dagger.internal.c_2<*>).get() as com.google.firebase.sessions.settings.n_2
                )
            }
        }
    }

    /**
     * h, s, r and j pass their arguments unchanged to the y3 held in primary and return its
     * result.
     */
    override fun h(
        classId: kotlin.reflect.jvm.internal.impl.name.b,
        name: kotlin.reflect.jvm.internal.impl.name.f_2
    ): n_2 = (primary as y3).h(classId, name)

    override fun s(name: kotlin.reflect.jvm.internal.impl.name.f_2, value: Any?) {
        (primary as y3).s(name, value)
    }

    override fun r(
        name: kotlin.reflect.jvm.internal.impl.name.f_2,
        value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2
    ) {
        (primary as y3).r(name, value)
    }

    /**
     * The delegate's e() runs first. Then target.c maps name to a constant built from tertiary,
     * replacing any earlier entry for that name.
     */
    override fun e() {
        (extra as y3).e()
        val target = quaternary as y3
        val name = secondary as kotlin.reflect.jvm.internal.impl.name.f_2
        val value = kotlin.reflect.jvm.internal.impl.resolve.constants.a(
            kotlin.collections.n_2.V0(tertiary as ArrayList<*>) as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b
        )
        (target.c as HashMap<Any?, Any?>)[name] = value
    }

    override fun j(
        container: kotlin.reflect.jvm.internal.impl.name.f_2,
        classId: kotlin.reflect.jvm.internal.impl.name.b,
        name: kotlin.reflect.jvm.internal.impl.name.f_2
    ) {
        (primary as y3).j(container, classId, name)
    }

    /**
     * Builds the cues active at timeUs. Image cues come first, in the order root.g listed them,
     * followed by text cues in the key order of the TreeMap.
     */
    override fun n(timeUs: Long): List<com.google.android.exoplayer2.text.b> {
        val root = primary as com.google.android.exoplayer2.text.ttml.e
        val styleMap = tertiary as Map<*, *>
        val regionMap = quaternary as HashMap<*, *>
        val imageMap = secondary as HashMap<*, *>
        val cueList = ArrayList<android.util.Pair<String, String>>()
        // Each collected pair is used as (region id, image id); timedText is keyed by region id.
        root.g(timeUs, root.h, cueList)
        val timedText = TreeMap<String, com.google.android.exoplayer2.text.a>()
        root.i(timeUs, false, root.h, timedText)
        root.h(timeUs, styleMap, regionMap, root.h, timedText)

        val timedTextObjects = ArrayList<com.google.android.exoplayer2.text.b>()
        for (pair in cueList) {
            // Pairs whose image id has no entry in imageMap produce no cue.
            val encodedBitmap = imageMap[pair.second] as String? ?: continue
            // Images are held as Base64 text. BitmapFactory returns null for bytes it cannot
            // decode, and the cue is then built with a null bitmap.
            val decodedBytes = Base64.decode(encodedBitmap, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            // A region id missing from regionMap makes this cast throw.
            val region = regionMap[pair.first] as com.google.android.exoplayer2.text.ttml.f_2
            // Position, anchors and size come from the region; the other arguments are the same
            // for every image cue.
            val cb = com.google.android.exoplayer2.text.b(
                null,
                null,
                null,
                bitmap,
                region.c,
                0,
                region.e,
                region.b,
                0,
                Int.MIN_VALUE,
                -3.4028235E38f,
                region.f,
                region.g,
                false,
                -16777216,
                region.j,
                0.0f)

            timedTextObjects.add(cb)
        }

        // Each text cue is cleaned in place, given its region's layout, and then built.
        for ((key, ttmlCueBuilder) in timedText.entries) {
            val ttmlStyle = regionMap[key] as com.google.android.exoplayer2.text.ttml.f_2
            val builder = ttmlCueBuilder.a as SpannableStringBuilder

            // Remove every ttml marker span together with the text it covers
            for (span in builder.getSpans(0, builder.length, com.google.android.exoplayer2.text.ttml.a::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }

            // Collapse runs of spaces into a single space
            var i = 0
            while (i < builder.length) {
                if (builder[i] == ' ') {
                    val paddingStart = i + 1
                    var paddingEnd = paddingStart
                    while (paddingEnd < builder.length && builder[paddingEnd] == ' ') {
                        paddingEnd++
                    }
                    val spaceCount = paddingEnd - paddingStart
                    if (spaceCount > 0) {
                        builder.delete(i, i + spaceCount)
                    }
                }
                i++
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            i = 0
            // Removes a space right after a newline, so "x\n y" becomes "x\ny".
            while (i < builder.length - 1) {
                if (builder[i] == '\n' && builder[i + 1] == ' ') {
                    builder.delete(i + 1, i + 2)
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            i = 0
            // Removes a space right before a newline; together with the earlier pass this trims
            // spaces around every line break.
            while (i < builder.length - 1) {
                if (builder[i] == ' ' && builder[i + 1] == '\n') {
                    builder.delete(i, i + 1)
                }
                i++
            }
            // Only one trailing newline is removed; the earlier passes leave no space before it.
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }

            // Copies the region's position, anchors, size and the other layout fields onto the
            // builder before it creates the cue.
            ttmlCueBuilder.e = ttmlStyle.c
            ttmlCueBuilder.f = ttmlStyle.d
            ttmlCueBuilder.g = ttmlStyle.e
            ttmlCueBuilder.h = ttmlStyle.b
            ttmlCueBuilder.l = ttmlStyle.f
            ttmlCueBuilder.k = ttmlStyle.i
            ttmlCueBuilder.j = ttmlStyle.h
            ttmlCueBuilder.p = ttmlStyle.j

            timedTextObjects.add(ttmlCueBuilder.a())
        }
        return timedTextObjects
    }

    /**
     * Kind 1 only. Under the lock, the active list is swapped with the empty buffer list, the
     * epoch advances, and the subscriber count returns to zero. Each entry of the old list then
     * goes to queueProcessor in index order, and the list is emptied for its next use as the
     * buffer.
     */
    fun drainQueue(queueProcessor: Function1<Any?, Unit>) {
        synchronized(primary!!) {
            // Swap process queue with buffer queue
            val tmp = quaternary as m0<androidx.compose.runtime.internal.b>
            quaternary = secondary as m0<androidx.compose.runtime.internal.b>
            secondary = tmp

            // Advance the epoch and reset the subscriber count
            val counter = tertiary as androidx.compose.runtime.internal.a
            var ec: Int
            // New value = ((epoch + 1) & 0xf) << 27 with the count bits cleared. For example, (3
            // << 27) | 5 becomes 4 << 27, and epoch 15 wraps to 0. compareAndSet retries if the
            // counter changed between get and set.
            do {
                ec = counter.get()
            } while (!counter.compareAndSet(ec, ((((ec ushr 27) and 0xf) + 1) and 0xf) shl 27))

            // Hand every queued subscriber to the processor, then clear the queue
            val size = tmp.b_2
            for (i in 0 until size) {
                queueProcessor(tmp.g(i))
            }
            tmp.d()
        }
    }

    /**
     * Kind 1 only. When a failure is already stored, the subscriber receives it at once and the
     * fixed e.b result is returned. Otherwise the count goes up, the subscriber joins the active
     * list, and the current epoch is saved in epochHandle for the returned handle.
     */
    fun subscribe(subscriber: androidx.compose.runtime.internal.b, channel: (() -> Any?)?): androidx.compose.runtime.f_2 {
        val epochHandle = x()
        epochHandle.a = -1
        var needsSync = false
        synchronized(primary!!) {
            val failure = extra as Throwable?
            if (failure != null) {
                subscriber.b(failure)
                return androidx.compose.runtime.e.b
            }
            // Determine if we are moving from zero to one subscriber to decide
            // if we should be synchronizing below
            val counter = tertiary as androidx.compose.runtime.internal.a
            var current: Int
            var next: Int
            do {
                current = counter.get()
                next = current + 1
            } while (!counter.compareAndSet(current, next))
            // The low 27 bits are the count and bits 27 to 30 the epoch. For (2 << 27) | 0, next
            // is (2 << 27) | 1, so the count is 1, needsSync becomes true and the recorded epoch
            // is 2.
            needsSync = (next and 0x7ffffff) == 1
            epochHandle.a = (next ushr 27) and 0xf
            // Register the subscriber
            (quaternary as m0<androidx.compose.runtime.internal.b>).a(subscriber)
        }
        // channel runs only for the zero-to-one transition, and only after the lock is released,
        // so a slow or failing channel does not hold the lock.
        if (needsSync && channel != null) {
            try {
                channel()
            } catch (ex: Throwable) {
                // On the first failure, every registered subscriber receives the exception, the
                // list is emptied, and the epoch advances with the count reset. Later failures are
                // ignored, and later subscribers get the stored failure straight away.
                synchronized(primary!!) {
                    // Keep only the first failure
                    if (extra as Throwable? == null) {
                        extra = ex
                        val query = quaternary as m0<androidx.compose.runtime.internal.b>
                        val content = query.a_3
                        val size = query.b_2
                        for (i in 0 until size) {
                            (content[i] as androidx.compose.runtime.internal.b).b(ex)
                        }
                        (quaternary as m0<androidx.compose.runtime.internal.b>).d()
                        // Drop all subscribers: advance the epoch and reset the count
                        val counter = tertiary as androidx.compose.runtime.internal.a
                        var ec: Int
                        do {
                            ec = counter.get()
                        } while (!counter.compareAndSet(ec, ((((ec ushr 27) and 0xf) + 1) and 0xf) shl 27))
                    }
                }
            }
        }
        // The handle captures the subscriber, this helper and the epoch recorded above, and is
        // wrapped in a fresh h0 with its own zeroed counter.
        val handle = d0(11, subscriber, this, epochHandle)
        val composition = h0()
        composition.a_3 = handle
        composition.b_2 = androidx.compose.runtime.internal.a(0)
        return composition
    }

    /**
     * Computes the Bidi of one paragraph at most once. For ends [3, 5], paragraph 1 covers offsets
     * 3 until 5, so its length is 2. The result is null when the text needs no reordering or forms
     * a single run. Flag 1 requests right-to-left base direction when the paragraph direction is
     * -1. An index outside the paragraph list throws.
     */
    fun getParagraphBidi(paragraphIndex: Int): Bidi? {
        val layout = primary as Layout
        val paragraphEnds = tertiary as ArrayList<Int>
        val paragraphBidis = quaternary as ArrayList<Bidi?>
        val computed = extra as BooleanArray
        if (computed[paragraphIndex]) {
            return paragraphBidis[paragraphIndex]
        }
        val start = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
        val end = paragraphEnds[paragraphIndex]
        val length = end - start
        val cachedChars = secondary as CharArray?
        var chars: CharArray? = if (cachedChars == null || cachedChars.size < length) CharArray(length) else cachedChars
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        paragraphBidis[paragraphIndex] = bidi
        computed[paragraphIndex] = true
        // A Bidi keeps the char array it was built from, so that array is not kept for reuse
        if (bidi != null) {
            // If the buffer just used was the cached one, the cache is cleared; otherwise the
            // older cached buffer stays for later calls.
            val current = secondary as CharArray?
            chars = if (chars === current) null else current
        }
        secondary = chars
        return bidi
    }

    /**
     * Removes the first equal entry from the list in tertiary under the primary lock; an absent
     * entry changes nothing.
     */
    fun removeListener(releasable: com.facebook.drawee.controller.c_2) {
        synchronized(primary!!) {
            (tertiary as ArrayList<Any?>).remove(releasable)
        }
    }

    fun createFlow(userId: String, sessionId: String): h_2 {
        val block = androidx.compose.animation.core.g_2(this, userId, sessionId, null, 20)
        val flow = p_2(3, block)
        return kotlinx.coroutines.flow.k_2.p(flow, kotlinx.coroutines.scheduling.e.a)
    }

    /**
     * Appended after the entries copied from the registry, so earlier additions keep their place
     * ahead of later ones.
     */
    fun addFetcher(factory: coil3.fetch.f_2, type: d_2) {
        (extra as ArrayList<Any?>).add(androidx.compose.ui.input.pointer.c_2(factory, 12, type))
    }

    /**
     * Stored as a (mapper, type) pair behind the mappers copied from the registry's b list.
     */
    fun addMapper(mapper: coil3.map.a, type: d_2) {
        (quaternary as ArrayList<Any?>).add(Pair(mapper, type))
    }

    /**
     * Picks the angle in secondary nearest to degrees around the circle. For 350, angle 0 has
     * distance min(350, 10) = 10 and beats 315 at 35, giving "0". For 200, 180 (distance 20) beats
     * 225 (distance 25). Ties keep the earlier angle because the comparison is strict. An empty
     * list gives "0", and a single-element list returns that element without measuring.
     */
    fun closestValue(degrees: Int): String {
        val iter = (secondary as List<Int>).iterator()
        var closestElement: Int? = null
        closestElement = if (!iter.hasNext()) {
            null
        } else {
            var closest = iter.next()
            if (iter.hasNext()) {
                // Directions wrap around at 360 degrees
                var closestDiff = Math.abs(closest - degrees) % 360
                closestDiff = Math.min(closestDiff, 360 - closestDiff)
                do {
                    val e = iter.next()
                    var diff = Math.abs(e - degrees) % 360
                    diff = Math.min(diff, 360 - diff)
                    if (closestDiff > diff) {
                        closest = e
                        closestDiff = diff
                    }
                } while (iter.hasNext())
            }
            closest
        }
        return (closestElement ?: 0).toString()
    }

    /**
     * Clamps the offset to the end of its line, then reads the primary or secondary caret
     * position.
     */
    fun getHorizontalPosition(offset: Int, usePrimary: Boolean): Float {
        val layout = primary as Layout
        var position = offset
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        if (position > lineEnd) {
            position = lineEnd
        }
        if (usePrimary) {
            return layout.getPrimaryHorizontal(position)
        }
        return layout.getSecondaryHorizontal(position)
    }

    /**
     * Offsets inside a line, offsets that are not upstream, and the first and last offsets of the
     * text use the plain position. An upstream offset on a line boundary is resolved against the
     * bidi runs of that line, measured from the line start to its last visible character.
     */
    fun getCursorX(offset: Int, usePrimary: Boolean, upstream: Boolean): Float {
        val layout = primary as Layout
        if (!upstream) {
            return getHorizontalPosition(offset, usePrimary)
        }
        val line = androidx.compose.ui.text.android.f_2.d(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalPosition(offset, usePrimary)
        }
        if (offset != 0 && offset != layout.text.length) {
            val paragraph = getParagraphIndex(offset, upstream)
            // Starts as the paragraph's RTL flag and ends up telling whether the left side is meant
            var useLeft = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1
            val visibleEnd = findNonWhitespaceEnd(lineEnd, lineStart)
            val paragraphStart = getParagraphStart(paragraph)
            // Line bidi indices are relative to the paragraph. With paragraphStart 10, lineStart
            // 14 and visibleEnd 20, the line covers 4 until 10, and run offsets are shifted back
            // by lineStart.
            val bidiStart = lineStart - paragraphStart
            val bidiEnd = visibleEnd - paragraphStart
            val paragraphBidi = getParagraphBidi(paragraph)
            val lineBidi = paragraphBidi?.createLineBidi(bidiStart, bidiEnd)
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                val runs = Array(runCount) { run ->
                    androidx.compose.ui.text.android.d_2(
                        lineBidi.getRunStart(run) + lineStart,
                        lineBidi.getRunLimit(run) + lineStart,
                        lineBidi.getRunLevel(run) % 2 == 1
                    )
                }
                val levels = ByteArray(lineBidi.runCount) { run -> lineBidi.getRunLevel(run).toByte() }
                // After visual reordering, runs[0] is the leftmost run and runs[runCount - 1] the
                // rightmost.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At the line start, the caret sits beside the run that begins there. It takes the
                // line edge when that run is visually outermost on the chosen side, and otherwise
                // the start of the neighbouring run.
                if (offset == lineStart) {
                    var runIndex = 0
                    while (true) {
                        if (runIndex >= runCount) {
                            runIndex = -1
                            break
                        }
                        if (runs[runIndex].a_3 == offset) {
                            break
                        }
                        runIndex++
                    }
                    val run = runs[runIndex]
                    if (usePrimary || useLeft == run.c) {
                        useLeft = !useLeft
                    }
                    if (runIndex == 0 && useLeft) {
                        return layout.getLineLeft(line)
                    }
                    if (runIndex == runCount - 1 && !useLeft) {
                        return layout.getLineRight(line)
                    }
                    if (useLeft) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].a_3)
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].a_3)
                }
                // Trailing whitespace lies outside every run, so an offset past the visible end is
                // matched at the visible end. A line "ab  " with lineEnd 4 searches for a run
                // ending at 2.
                val target = if (offset > visibleEnd) findNonWhitespaceEnd(offset, lineStart) else offset
                var runIndex = 0
                while (true) {
                    if (runIndex >= runCount) {
                        runIndex = -1
                        break
                    }
                    if (runs[runIndex].b == target) {
                        break
                    }
                    runIndex++
                }
                val run = runs[runIndex]
                if (!usePrimary && useLeft != run.c) {
                    useLeft = !useLeft
                }
                if (runIndex == 0 && useLeft) {
                    return layout.getLineLeft(line)
                }
                if (runIndex == runCount - 1 && !useLeft) {
                    return layout.getLineRight(line)
                }
                if (useLeft) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].b)
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].b)
            }
            // With zero or one run, the RTL flag of the first character decides the side, and the
            // line start and line end take opposite edges.
            val rtlAtLineStart = layout.isRtlCharAt(lineStart)
            if (usePrimary || useLeft == rtlAtLineStart) {
                useLeft = !useLeft
            }
            if (if (offset == lineStart) useLeft else !useLeft) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return getHorizontalPosition(offset, usePrimary)
    }

    /**
     * A negative result r from k_2.f becomes -(r + 1) and a non-negative one is incremented. With
     * upstream set, an offset equal to a paragraph's end is assigned to that earlier paragraph
     * rather than the next.
     */
    fun getParagraphIndex(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = tertiary as ArrayList<Int>
        var index = expo.modules.filesystem.fsops.k_2.f(paragraphEnds, offset)
        if (index < 0) {
            index = -(index + 1)
        } else {
            index++
        }
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * A paragraph starts where the previous one ends; with ends [3, 5], paragraph 1 starts at 3.
     */
    fun getParagraphStart(paragraphIndex: Int): Int {
        if (paragraphIndex == 0) {
            return 0
        }
        return (tertiary as ArrayList<Int>)[paragraphIndex - 1]
    }

    fun updateDataMimeType(uri: Uri): Boolean {
        if (uri.scheme != null && uri.scheme == "data") {
            val mimeType = uri.schemeSpecificPart.substringBefore(";").substringBefore(",")
            val current = extra as String?
            if (current == null) {
                extra = mimeType
            } else if (!current.equals(mimeType, ignoreCase = true)
                    && (extra as String).split("/")[0].equals(mimeType.split("/")[0], ignoreCase = true)) {
                extra = (extra as String).split("/")[0] + "/*"
            } else if (!(extra as String).equals(mimeType, ignoreCase = true)) {
                extra = "*/*"
            }
            return true
        }
        return false
    }

    fun updateMimeTypeFromUri(uri: Uri): Boolean {
        if (uri.scheme != null && uri.scheme == "content" || "file" == uri.scheme) {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            var mimeType: String? = if (fileExtension != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            } else {
                null
            }
            if (mimeType == null) {
                val pathExtension = MimeTypeMap.getFileExtensionFromUrl(
                    cl.json.f_2.c(primary as ReactApplicationContext, uri, secondary as Boolean?))
                mimeType = if (pathExtension != null) {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(pathExtension)
                } else {
                    null
                }
            }
            if (mimeType == null) {
                mimeType = "*/*"
            }
            val current = extra as String?
            if (current == null) {
                extra = mimeType
            } else if (!current.equals(mimeType, ignoreCase = true)
                    && (extra as String).split("/")[0].equals(mimeType.split("/")[0], ignoreCase = true)) {
                extra = (extra as String).split("/")[0] + "/*"
            } else if (!(extra as String).equals(mimeType, ignoreCase = true)) {
                extra = "*/*"
            }
            return true
        }
        return false
    }

    fun findNonWhitespaceEnd(end: Int, start: Int): Int {
        var offset = end
        while (offset > start) {
            val ch = (primary as Layout).text[offset - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680'
                    && (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') && ch != '\u205f'
                    && ch != '\u3000') {
                return offset
            }
            offset--
        }
        return offset
    }

    /**
     * Needs a kind 5 instance for the context and the angle list. Any missing key, wrong JSON type
     * or unknown resource name ends in Unavailable carrying the exception message. location is
     * appended to each symbol to pick its icon field.
     */
    fun parseWeatherInfo(data: String, resource: UnitPreferences, location: String, inner: String): WeatherState {
        val windUnit = resource.windUnit
        val precipitationUnit = resource.precipitationUnit
        val temperatureUnit = resource.temperatureUnit

        try {
            val json = JSONObject(data)
            val locationId = json.getString("location_id")
            val countryId = json.getString("country_id")
            val longitude = json.getDouble("longitude")
            val latitude = json.getDouble("latitude")
            val timezone = json.getString("timezone")
            val name = json.getString("name")
            val cityName = resolveLocationName(extra as Context, locationId, name)
            val admName = json.getString("adm_name")
            val countryName = json.getString("country_name")
            val updateTime = json.getString("update_time")
            val updateTimeUtc = json.getString("update_time_utc")
            val warning = json.getBoolean("warnings")
            val nowcastJson = json.getJSONObject("nowcast")
            val nowcast = parseNowcast(nowcastJson, resource, location)
            val dailyJson = json.getJSONArray("daily")
            val days = ArrayList<Day>()

            for (i in 0 until dailyJson.length()) {
                val dayJson = dailyJson.getJSONObject(i)
                val day = parseDay(dayJson, resource, location)
                days.add(day)
            }

            // The "hourly" array is read only when inner is "hourly", so other requests do not
            // fail when it is absent.
            val weatherInfo: Any = if (inner == "hourly") {
                val hourlyJson = json.getJSONArray("hourly")
                val hours = ArrayList<Hour>()

                for (i in 0 until hourlyJson.length()) {
                    val hourJson = hourlyJson.getJSONObject(i)
                    val hour = parseHour(hourJson, resource, location)
                    hours.add(hour)
                }
                WeatherInfoExtHourly.Available(
                    locationId, countryId, longitude, latitude, timezone, cityName, admName, countryName, updateTime, updateTimeUtc, nowcast, days, warning, hours,
                    temperatureUnit, precipitationUnit, windUnit
                )
            } else {
                WeatherInfo.Available(
                    locationId, countryId, longitude, latitude, timezone, cityName, admName, countryName, updateTime, updateTimeUtc, nowcast, days, warning,
                    temperatureUnit, precipitationUnit, windUnit
                )
            }

            if (weatherInfo is BaseWeatherInfo.Loading) {
                return BaseWeatherInfo.Loading
            }

            return if (inner == "hourly") {
                weatherInfo as WeatherInfoExtHourly.Available
            } else {
                weatherInfo as WeatherInfo.Available
            }
        } catch (t: Exception) {
            return BaseWeatherInfo.Unavailable("Failed to parse weather data. Error: ${t.message}")
        }
    }

    /**
     * The wind and gust icons both use the wind direction, named "wind" or "gust" followed by the
     * nearest angle, for example "wind180". The third windSpeed argument is true for any locale
     * country other than "US", including an empty one.
     */
    fun parseHour(o: JSONObject, resource: UnitPreferences, location: String): Hour {
        val symbolId = resourceIdByName(o.getString("symb") + location)
        val obsId = obsResourceId(o.getString("symb"))
        val dateTime = o.getString("time").toDateTime()
        val tempC = o.getInt("temp")
        val tempD = o.getDouble("temp_raw")
        val feelsLikeC = o.getInt("feels_like")
        val precipitationMm = o.getDouble("prec")
        val windDirectionDegrees = o.getInt("windd")
        val windSpeedMs = o.getInt("winds")
        val windGustMs = o.getInt("winds_max")
        val windDirectionIconId = resourceIdByName("wind" + closestValue(windDirectionDegrees))
        val windGustIconId = resourceIdByName("gust" + closestValue(windDirectionDegrees))
        val uvIndex = o.getInt("uvi")

        val airQuality = o.getInt("aqi")

        val snowProbability = o.getInt("snow_probability")
        val rainProbability = o.getInt("rain_probability")
        val snowMm = o.getDouble("snow")

        val locale = Locale.getDefault()

        val temp = tempC.temp(resource.temperatureUnit, locale)

        val system = resource.windUnit
        val windSpeedText = windSpeed(system, windSpeedMs, !locale.country.equals("US"))
        val windGustText = windSpeed(system, windGustMs, !locale.country.equals("US"))

        // An hour passes its total precipitation as the water amount, 0.0 as sleet, its snow
        // amount and the snow probability.
        val (precipitationText, precipitationType) = precipitationMm.precType(
            precipitationMm,
            0.0,
            snowMm,
            locale,
            resource.precipitationUnit,
            snowProbability
        )
        val precipitation = r.X(precipitationText, " in", "\"")

        return Hour(
            symbolId, obsId, dateTime, tempC, tempD, temp, feelsLikeC, precipitationMm, precipitation, precipitationType, windDirectionDegrees,
            windSpeedMs, windSpeedText, windGustMs, windGustText, uvIndex,  airQuality, snowProbability, rainProbability, windDirectionIconId, windGustIconId
        )
    }

    /**
     * A day passes separate water, sleet and snow amounts with no probability. The resulting type
     * picks the legend icon: snow and sleet have their own icons, and every other type uses the
     * rain icon.
     */
    fun parseDay(obj: JSONObject, resource: UnitPreferences, location: String): Day {
        val symbolId = resourceIdByName(obj.getString("symb") + location)
        val obsId = obsResourceId(obj.getString("symb"))
        val dateTime = obj.getString("time").toDateTime()
        val tempMinC = obj.getInt("temp_min")
        val tempMaxC = obj.getInt("temp_max")
        val precipitationMm = obj.getDouble("prec")
        val windDirectionDegrees = obj.getInt("wind_dir")
        val windSpeedMs = obj.getInt("wind_speed")
        val windGustMs = obj.getInt("wind_speed_max")
        val windDirectionIconId = resourceIdByName("wind" + closestValue(windDirectionDegrees))
        val windGustIconId = resourceIdByName("gust" + closestValue(windDirectionDegrees))

        val waterMm = obj.getDouble("water")

        val sleetMm = obj.getDouble("sleet")

        val snowMm = obj.getDouble("snow")

        val rainProbability = obj.getInt("rain_probability")

        val uvIndex = obj.getInt("uvi")

        val locale = Locale.getDefault()

        val maxTemp = tempMaxC.temp(resource.temperatureUnit, locale)
        val minTemp = tempMinC.temp(resource.temperatureUnit, locale)

        val system = resource.windUnit
        val windSpeedText = windSpeed(system, windSpeedMs, !locale.country.equals("US"))
        val windGustText = windSpeed(system, windGustMs, !locale.country.equals("US"))

        val (precipitationText, precipitationType) = precipitationMm.precType(
            waterMm,
            sleetMm,
            snowMm,
            locale,
            resource.precipitationUnit,
            null
        )

        val legendName = when (precipitationType) {
            PrecipitationType.SNOW -> "legend_snow"
            PrecipitationType.SLEET -> "legend_sleet"
            else ->  "legend_rain"
        }
        val precTypeIconId = resourceIdByName(legendName)

        return Day(
            symbolId, obsId, dateTime, tempMinC, minTemp, tempMaxC,
            maxTemp, precipitationMm, precipitationText, rainProbability,
            precipitationType, precTypeIconId, windDirectionDegrees, windSpeedMs, windSpeedText,  windGustMs, windGustText, windDirectionIconId, windGustIconId,
            waterMm, sleetMm, snowMm, uvIndex
        )
    }

    /**
     * Unlike hours and days, a nowcast has no precipitation type, and it keeps the raw symbol
     * string next to its resolved icon id.
     */
    fun parseNowcast(obj: JSONObject, resource: UnitPreferences, location: String): Nowcast {
        val dateTime = obj.getString("time").toDateTime()
        val obsId = obsResourceId(obj.getString("symb"))
        val tempC = obj.getInt("temp")

        val tempD = obj.getDouble("temp_raw")

        val feelsLikeC = obj.getInt("feels_like")

        val precipitationMm = obj.getDouble("prec")

        val windDirectionDegrees = obj.getInt("windd")
        val windSpeedMs = obj.getInt("winds")
        val windGustMs = obj.getInt("winds_max")
        val windDirectionIconId = resourceIdByName("wind" + closestValue(windDirectionDegrees))
        val windGustIconId = resourceIdByName("gust" + closestValue(windDirectionDegrees))

        val symbol = obj.getString("symb")
        val symbolId = resourceIdByName(obj.getString("symb") + location)

        val locale = Locale.getDefault()

        val temp = tempC.temp(resource.temperatureUnit, locale)

        val system = resource.windUnit
        val windSpeedText = windSpeed(system, windSpeedMs, !locale.country.equals("US"))
        val windGustText = windSpeed(system, windGustMs, !locale.country.equals("US"))

        return Nowcast(
            symbol, symbolId, obsId, dateTime, tempC, tempD, temp, feelsLikeC, precipitationMm, windDirectionDegrees,
            windSpeedMs, windSpeedText, windGustMs, windGustText, windDirectionIconId, windGustIconId
        )
    }
}
