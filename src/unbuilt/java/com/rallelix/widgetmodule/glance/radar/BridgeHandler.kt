/*
 * Answers many unrelated callback, provider and parser interfaces from one class: an Int kind
 * fixed at construction and an untyped delegate decide what each instance serves. Every method
 * casts delegate to the type it needs, so an instance only works for the methods matching the
 * delegate it was built with; the wrong pairing fails with a ClassCastException. Only get() reads
 * kind. The other methods ignore it and read from the delegate, or write into it. Examples are the
 * Matroska-style element callbacks, which store parse state in the delegate's fields, and the date
 * picker helpers, which read picker settings and emit events.
 */
package com.rallelix.widgetmodule.glance.radar

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import androidx.compose.ui.platform.z1
import androidx.fragment.app.y0

import com.caverock.androidsvg.q2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.rallelix.widgetmodule.glance.current.LocationResumer
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.u
import com.google.android.exoplayer2.o0
import com.google.android.exoplayer2.source.dash.DashManifestStaleException
import com.google.android.exoplayer2.upstream.d0
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper
import com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.nonagon.signalgeneration.zzap
import com.google.android.gms.ads.nonagon.signalgeneration.zzv
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.es
import com.google.android.gms.internal.ads.oj
import com.google.android.gms.internal.ads.os
import com.google.android.gms.internal.ads.p8
import com.google.android.gms.internal.ads.q81
import com.google.android.gms.internal.ads.v40
import com.google.android.gms.measurement.internal.k1
import com.google.android.gms.measurement.internal.l2
import com.google.common.util.concurrent.e0
import com.google.firebase.crashlytics.internal.model.v1
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.h0
import com.google.firebase.perf.v1.k0
import com.google.firebase.perf.v1.n0
import com.google.firebase.sessions.t0
import com.google.firebase.sessions.z0

import expo.modules.filesystem.FileSystemDirectory
import expo.modules.filesystem.FileSystemFile
import expo.modules.filesystem.FileSystemPath
import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.ui.r2

import java.io.File
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Objects

import javax.inject.Provider

import kotlin.reflect.typeOf

import tasks.TaskFactory

/**
 * Shared callback and provider implementation; [kind] selects which behaviour [get] provides.
 */
class BridgeHandler : com.google.android.gms.tasks.e<Any?>,
    com.google.android.datatransport.runtime.dagger.internal.b<Any>, d0,
    com.google.android.exoplayer2.text.f_2, q81<Any?>, com.google.android.gms.common.internal.d_2,
    com.google.android.gms.tasks.a<Any?, Any?>, l2, com.google.android.material.resources.a,
    com.google.android.gms.tasks.g_2<Any?, Any?>, com.google.firebase.crashlytics.internal.f_2,
    Provider<Any>, com.google.firebase.sessions.dagger.internal.b<Any>, com.henninghall.date_picker.pickers.b {

    /**
     * Read only by get(), where 1 and 20 pick their own branches and every other value, including
     * the 15, 8, 10, 24 and 5 set by the secondary constructors, falls to the sessions branch.
     */
    val kind: Int
    /**
     * Mutable and untyped; each method casts it to its own expected type, and it stays null after
     * the one-argument constructor until something assigns it.
     */
    var delegate: Any?

    constructor(kind: Int) {
        this.kind = kind
        this.delegate = null
    }

    /**
     * Stores kind and delegate as given; the other constructors route through this one and then
     * overwrite delegate.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Builds a chain in dependency order: serviceClient, defaultSource and requestFactory feed
     * v40, whose k_2.b result feeds o0 and then os. delegate ends up holding the outermost k_2.b
     * result, and kind is 15.
     */
    constructor(context: Context) : this(15, null) {
        val serviceClient = com.google.android.play.core.hsdp.service.e(context)
        val defaultSource = com.google.android.play.integrity.internal.k_2.b(com.google.android.play.core.integrity.d_2.b)
        val requestFactory = com.google.android.play.core.integrity.c_2()
        val managerProvider = com.google.android.play.integrity.internal.k_2.b(v40(serviceClient, defaultSource, requestFactory))
        val dispatcherProvider = com.google.android.play.integrity.internal.k_2.b(o0(17, managerProvider))
        delegate = com.google.android.play.integrity.internal.k_2.b(os(managerProvider, 20, dispatcherProvider))
    }

    /**
     * Only the callback is kept as delegate; the wrapper argument is not stored anywhere.
     */
    constructor(wrapper: HsdpDeepLinkServiceWrapper, callback: IHsdpPrewarmServiceCallback) : this(8, null) {
        delegate = callback
    }

    /**
     * requireNonNull makes a null client fail here rather than later, when c() casts and uses
     * delegate.
     */
    constructor(client: com.google.android.gms.common.internal.f_2) : this(10, null) {
        Objects.requireNonNull(client)
        delegate = client
    }

    /**
     * Keeps only the client; the wheel argument is dropped after construction.
     */
    constructor(client: o0, wheel: com.henninghall.date_picker.wheels.e) : this(24, null) {
        delegate = client
    }

    /**
     * delegate is built from fixed arguments (5, 1.0f, false, 2), so every instance made this way
     * starts identical.
     */
    constructor() : this(5, null) {
        delegate = com.facebook.react.views.text.s(5, 1.0f, false, 2)
    }

    /**
     * A, I, f and n answer as a single fixed entry: count 1, time 0 for any index, -1 from f for
     * every time, and n returns the whole delegate list whatever time is asked.
     */
    override fun A(index: Int): Long = 0L

    override fun I(): Int = 1

    /**
     * TextUtils.isEmpty treats null and "" alike. An empty message logs an "_err" event through
     * the delegate with both the wall-clock and the elapsed-realtime timestamps taken at call
     * time. A non-empty message goes to y0.g with the fixed text instead.
     */
    override fun a(message: String?, extras: Bundle?, onNullOrEmpty: String?) {
        val empty = TextUtils.isEmpty(message)
        val measurement = delegate as k1
        if (empty) {
            val currentTimeMillis = System.currentTimeMillis()
            measurement.O1("auto", "_err", extras, true, true, currentTimeMillis, SystemClock.elapsedRealtime())
            return
        }
        y0.g("Unexpected call on client side")
    }

    /**
     * i0.b() runs first, so any exception it throws surfaces before the stored
     * DashManifestStaleException is checked. The stored error is rethrown on every call until k0_2
     * is cleared elsewhere.
     */
    override fun b() {
        val parser = delegate as com.google.android.exoplayer2.source.dash.h_2
        parser.i0.b()
        val manifestError: DashManifestStaleException? = parser.k0_2
        if (manifestError != null) {
            throw manifestError
        }
    }

    /**
     * A successful result immediately requests the remote service with the client's own d() value.
     * A failure is forwarded to c0, and it is dropped silently when c0 is null.
     */
    override fun c(result: ConnectionResult) {
        val client = delegate as com.google.android.gms.common.internal.f_2
        if (result.isSuccess) {
            client.getRemoteService(null, client.d())
            return
        }

        client.c0?.r(result)
    }

    /**
     * d, g, h, i, j and k each return one File field of the same delegate without copying; g reads
     * it through the nested a object, the others directly.
     */
    override fun d(): File? = (delegate as com.google.firebase.crashlytics.ndk.f_2).e

    /**
     * The nested a object may be null; in that case e() returns null instead of reading a.c.
     */
    override fun e(): v1? {
        val sessionFiles = (delegate as com.google.firebase.crashlytics.ndk.f_2).a
        if (sessionFiles != null) {
            return sessionFiles.c as v1?
        }
        return null
    }

    override fun f(timeUs: Long): Int = -1

    override fun g(): File? = (delegate as com.google.firebase.crashlytics.ndk.f_2).a.b as File?

    override fun get(): Any {
        // kind 1 builds a persistence object from the context the delegate supplies, with the
        // fixed name "com.google.android.datatransport.events". kind 20 passes the app through
        // e0.j before returning it. Any other kind wraps the session value in t0.
        return when (kind) {
            1 -> {
                val context = (delegate as com.google.android.datatransport.runtime.dagger.internal.c_2<*>).get() as Context
                com.google.android.datatransport.runtime.scheduling.persistence.i_2(
                    com.google.android.datatransport.runtime.scheduling.persistence.i_2.d,
                    context,
                    "com.google.android.datatransport.events"
                )
            }
            20 -> {
                val app = (delegate as com.google.android.gms.internal.consent_sdk.f_2).b_2 as com.google.firebase.g_2
                e0.j(app)
                app
            }
            else -> {
                // Reached for every kind other than 1 and 20, including kinds that have nothing to
                // do with sessions, so the cast fails unless delegate matches.
                val sessions = (delegate as com.google.firebase.sessions.dagger.internal.c_2<*>).get() as z0
                t0(sessions)
            }
        }
    }

    override fun h(): File? = (delegate as com.google.firebase.crashlytics.ndk.f_2).b

    override fun i(): File? = (delegate as com.google.firebase.crashlytics.ndk.f_2).d

    override fun j(): File? = (delegate as com.google.firebase.crashlytics.ndk.f_2).f

    override fun k(): File? = (delegate as com.google.firebase.crashlytics.ndk.f_2).c

    /**
     * The exception is inspected only when both task.l() and d are false. ApiException codes
     * 43001, 43002, 43003 and 17 switch to the fallback task from u(). Codes 43000 and 15 become
     * failed tasks with fixed messages; for example, 15 yields the timed-out message. Any other
     * code, or any non-ApiException, returns the original task unchanged.
     */
    override fun l(task: com.google.android.gms.tasks.h_2<Any?>): Any? {
        val appSetClient = delegate as es
        if (!task.l() && !(task as com.google.android.gms.tasks.o_2<*>).d) {
            val e = task.i()
            if (e is ApiException) {
                val statusCode = e.a_3.getStatusCode()
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    return (appSetClient.c as com.google.android.gms.internal.appset.f_2).u()
                }
                if (statusCode == 43000) {
                    return TaskFactory.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                }
                if (statusCode == 15) {
                    return TaskFactory.forException(Exception("The operation to get app set ID timed out. Please try again later."))
                }
            }
        }
        return task
    }

    /**
     * Handles one binary element, storing progress in the delegate's fields so a block can be
     * picked up across calls. G moves 0 → 1 → 2: 0 before the block header is read, 1 after the
     * track number is read, 2 after lacing and timing are known. contentPosition is used as the
     * element's byte length throughout. Ids outside the listed cases throw.
     */
    @Throws(ParserException::class)
    fun binaryElement(id: Int, contentPosition: Int, input: com.google.android.exoplayer2.extractor.l_2) {
        val handler = delegate as com.google.android.exoplayer2.extractor.mkv.d_2
        val varintReader = handler.b
        val tracks: SparseArray<*> = handler.c
        val byteBuffer = handler.i
        val blockData = handler.g

        when (id) {
            161, 163 -> {
                if (handler.G == 0) {
                    // The track number is read through varintReader with a maximum length of 8,
                    // and the number of bytes it used is kept in N. Later size arithmetic
                    // subtracts N so those bytes are not counted twice.
                    handler.M = varintReader.b(input, false, true, 8).toInt()
                    handler.N = varintReader.c
                    handler.I = -9223372036854775807L
                    handler.G = 1
                    blockData.D(0)
                }

                // When no track has number M, the rest of the element (length minus the N bytes
                // already read) is skipped. G returns to 0, so the next block starts from its
                // header again.
                val track = tracks.get(handler.M) as com.google.android.exoplayer2.extractor.mkv.c_2?
                if (track == null) {
                    input.O(contentPosition - handler.N)
                    handler.G = 0
                    return
                }
                // The track output has to exist before samples are written to it
                Objects.requireNonNull(track.X)

                if (handler.G == 1) {
                    // Each read of blockData.a_3 at index k follows a handler.j call with a count
                    // greater than k: 3 here covers indices 0 to 2.
                    handler.j(input, 3)
                    // Bits 1 and 2 of the flag byte at index 2 give the lacing type; for example
                    // 0x06 gives 3 and 0x02 gives 1.
                    val lacingType = (blockData.a_3[2].toInt() and 6) shr 1

                    // Without lacing there is one sample holding everything after the 3 header
                    // bytes: length 100 with N = 1 gives 96.
                    if (lacingType == 0) {
                        handler.K = 1
                        var sizes = handler.L
                        // The sizes array is reused across blocks and only grows, to the larger of
                        // double its length and the needed count, so stale entries past K may
                        // remain.
                        if (sizes == null) sizes = IntArray(1)
                        else if (sizes.size < 1) sizes = IntArray(Math.max(sizes.size * 2, 1))
                        handler.L = sizes
                        sizes[0] = contentPosition - handler.N - 3
                    } else {
                        handler.j(input, 4)
                        // Byte 3 stores the sample count minus one: 0x03 means 4 samples, and 0xFF
                        // means 256.
                        val sampleCount = (blockData.a_3[3].toInt() and 255) + 1
                        handler.K = sampleCount
                        var sizes = handler.L
                        if (sizes == null) sizes = IntArray(sampleCount)
                        else if (sizes.size < sampleCount) sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                        handler.L = sizes

                        when (lacingType) {
                            1 -> { // Xiph lacing
                                // Every size except the last is the sum of consecutive bytes up to
                                // and including the first byte below 255. totalLacedSize counts
                                // header bytes consumed, starting after the 4 fixed ones.
                                var sample = 0
                                var lacedSampleSizeSum = 0
                                var totalLacedSize = 4
                                var lastSample = 0
                                var sampleSizes = handler.L
                                while (true) {
                                    lastSample = handler.K - 1
                                    sampleSizes = handler.L
                                    if (sample >= lastSample) {
                                        break
                                    }
                                    // The entry is zeroed before accumulating because the array is
                                    // reused from earlier blocks.
                                    sampleSizes[sample] = 0
                                    while (true) {
                                        val nextOffset = totalLacedSize + 1
                                        handler.j(input, nextOffset)
                                        val byteValue = blockData.a_3[totalLacedSize].toInt() and 255
                                        handler.L[sample] += byteValue
                                        val sampleSize = handler.L[sample]
                                        totalLacedSize = nextOffset
                                        if (byteValue != 255) {
                                            lacedSampleSizeSum += sampleSize
                                            sample++
                                            break
                                        }
                                    }
                                }
                                // The last sample takes the remainder. With length 1000, N = 1 and
                                // lace bytes 255 and 44, the first sample is 299, totalLacedSize
                                // is 6, and the last sample is 1000 − 1 − 6 − 299 = 694.
                                sampleSizes[lastSample] =
                                    contentPosition - handler.N - totalLacedSize - lacedSampleSizeSum
                            }
                            2 -> { // Fixed-size lacing
                                // Everything after the 4 header bytes is split evenly with integer
                                // division: length 100, N = 1 and 4 samples give 95 / 4 = 23 each,
                                // and the leftover 3 bytes are not assigned.
                                val laceSize = contentPosition - handler.N - 4
                                val count = handler.K
                                Arrays.fill(sizes, 0, count, laceSize / count)
                            }
                            3 -> { // EBML lacing
                                // Every size except the last is a variable-length number. The
                                // position of the first set bit in its first byte gives how many
                                // extra bytes follow. The first size is absolute; later ones are
                                // deltas to the previous size.
                                var sample = 0
                                var lacedSampleSizeSum = 0
                                var totalLacedSize = 4
                                var lastSample = 0
                                var sampleSizes = handler.L
                                while (true) {
                                    lastSample = handler.K - 1
                                    sampleSizes = handler.L
                                    if (sample >= lastSample) {
                                        break
                                    }
                                    sampleSizes[sample] = 0
                                    var readPosition = totalLacedSize + 1
                                    handler.j(input, readPosition)
                                    // A zero first byte has no set bit to give a length, so it is
                                    // rejected before the bit scan.
                                    if (blockData.a_3[totalLacedSize].toInt() == 0) {
                                        throw ParserException.a("No valid varint length mask found", null)
                                    }

                                    var sizeLength = 0
                                    var nextLacedSize = readPosition
                                    var size = 0L
                                    while (true) {
                                        if (sizeLength >= 8) {
                                            size = 0L
                                            nextLacedSize = readPosition
                                            break
                                        }
                                        // The scan runs from the top bit down. For 0x81 the top
                                        // bit is set, so sizeLength is 0 and the value is 0x01 =
                                        // 1. For 0x40 0x05, sizeLength is 1, the marker bit is
                                        // cleared and one more byte is appended, giving 5.
                                        val mask = 1 shl (7 - sizeLength)
                                        if ((blockData.a_3[totalLacedSize].toInt() and mask) == 0) {
                                            sizeLength++
                                            continue
                                        }
                                        nextLacedSize = readPosition + sizeLength
                                        handler.j(input, nextLacedSize)
                                        size = (mask.inv() and (blockData.a_3[totalLacedSize].toInt() and 255)).toLong()
                                        while (readPosition < nextLacedSize) {
                                            size = (size shl 8) or (blockData.a_3[readPosition].toLong() and 255)
                                            readPosition++
                                        }
                                        // Later sizes are stored as signed differences to the previous one
                                        if (sample > 0) {
                                            // The bias is (1 shl (7·sizeLength + 6)) − 1, which is
                                            // 63 for a one-byte value. So 0xBF gives 63 − 63 = 0,
                                            // 0x80 gives −63, and one byte covers deltas from −63
                                            // to +63.
                                            size -= (1L shl (sizeLength * 7 + 6)) - 1L
                                        }
                                        break
                                    }

                                    // Checked while still a Long, so an oversized value throws
                                    // instead of wrapping when converted to Int.
                                    if (size < Int.MIN_VALUE.toLong() || size > Int.MAX_VALUE.toLong()) {
                                        throw ParserException.a("EBML lacing sample size out of range.", null)
                                    }
                                    var intSize = size.toInt()
                                    val currentSizes = handler.L
                                    if (sample != 0) {
                                        // A delta is added to the previous sample's size: previous
                                        // 500 with delta −63 gives 437.
                                        intSize += currentSizes[sample - 1]
                                    }
                                    currentSizes[sample] = intSize
                                    lacedSampleSizeSum += intSize
                                    sample++
                                    totalLacedSize = nextLacedSize
                                }
                                // As with the other laced layout, the final sample gets whatever
                                // the header and earlier samples leave.
                                sampleSizes[lastSample] =
                                    contentPosition - handler.N - totalLacedSize - lacedSampleSizeSum
                            }
                            else -> {
                                throw ParserException.a(
                                    "Unexpected lacing value: $lacingType", null
                                )
                            }
                        }
                    }

                    val header = blockData.a_3
                    // Bytes 0 and 1 form a signed 16-bit relative timecode, since byte 0 is
                    // sign-extended by toInt(): 0xFF, 0xFE gives −2. H is l of it plus B, which
                    // integerElement sets for id 231.
                    val timecodeIndex = (header[0].toInt() shl 8) or (header[1].toInt() and 255)
                    val elementOffsetUs = handler.B
                    handler.H = handler.l(timecodeIndex.toLong()) + elementOffsetUs
                    // O becomes 1 when track.d is 2, or for id 163 when the top bit of the flag
                    // byte is set; otherwise it is 0.
                    handler.O =
                        if (track.d != 2 && (id != 163 || (blockData.a_3[2].toInt() and 128) != 128)) 0
                        else 1

                    // G = 2 stops the header and lacing from being parsed again if this element is
                    // revisited; J restarts at the first sample.
                    handler.G = 2
                    handler.J = 0
                }

                // For id 163 each sample is passed through m and then h, with time H +
                // J·track.e/1000. For example, e = 20000 and J = 2 give H + 40. G then returns to
                // 0 for the next block.
                if (id == 163) {
                    while (handler.J < handler.K) {
                        val sampleOffset = handler.m(input, track, handler.L[handler.J], false)
                        val blockTimeUs = handler.H
                        handler.h(track, handler.J * track.e / 1000 + blockTimeUs, handler.O, sampleOffset, 0)
                        handler.J++
                    }
                    handler.G = 0
                    return
                }
                // For id 161 each size is replaced by what m returns with true. G stays 2, which
                // the 165 branch requires before it acts.
                while (handler.J < handler.K) {
                    val sampleSizes = handler.L
                    sampleSizes[handler.J] = handler.m(input, track, sampleSizes[handler.J], true)
                    handler.J++
                }
            }
            // Acts only while G is 2. When P is 4 and the track's b is "V_VP9", the content is
            // copied into n; in every other case it is skipped.
            165 -> {
                if (handler.G == 2) {
                    val track = tracks.get(handler.M) as com.google.android.exoplayer2.extractor.mkv.c_2?
                    val blockAdditionalId = handler.P
                    val supplementalData = handler.n
                    if (blockAdditionalId == 4 && "V_VP9" == track!!.b) {
                        supplementalData.D(contentPosition)
                        input.readFully(supplementalData.a_3, 0, contentPosition)
                        return
                    }
                    input.O(contentPosition)
                }
            }

            // Most track-level binary elements call g(id) before storing into u, and each
            // allocates a fresh array of exactly the element's length.
            30322 -> {
                handler.g(id)
                handler.u.v = ByteArray(contentPosition)
                input.readFully(handler.u.v, 0, contentPosition)
            }

            25506 -> {
                handler.g(id)
                handler.u.k = ByteArray(contentPosition)
                input.readFully(handler.u.k, 0, contentPosition)
            }

            // The buffer is zeroed and the bytes are right-aligned, so a 2-byte value lands at
            // offsets 2 and 3 behind two zeros. w() is then read from position 0 and stored in w.
            21419 -> {
                Arrays.fill(byteBuffer.a_3, 0.toByte())
                input.readFully(byteBuffer.a_3, 4 - contentPosition, contentPosition)
                byteBuffer.G(0)
                handler.w = byteBuffer.w().toInt()
            }

            // Here the bytes are read before g(id) is called, the reverse of the neighbouring
            // branches, and they are then passed to u with the fixed leading arguments 1, 0, 0.
            18402 -> {
                val projectionData = ByteArray(contentPosition)
                input.readFully(projectionData, 0, contentPosition)
                handler.g(id)
                handler.u.j = u(1, 0, 0, projectionData)
            }

            16981 -> {
                handler.g(id)
                handler.u.i = ByteArray(contentPosition)
                input.readFully(handler.u.i, 0, contentPosition)
            }
            16877 -> {
                handler.g(id)
                val currentTrack = handler.u
                val codecId = currentTrack.g
                // Kept only when u.g, set from id 16871 in integerElement, is 1685485123 or
                // 1685480259; any other value skips the content.
                if (codecId != 1685485123 && codecId != 1685480259) {
                    input.O(contentPosition)
                    return
                }
                currentTrack.N = ByteArray(contentPosition)
                input.readFully(currentTrack.N, 0, contentPosition)
            }

            else -> throw ParserException.a("Unexpected id: $id", null)
        }
    }

    /**
     * timeUs is ignored; every time maps to the same delegate list.
     */
    override fun n(timeUs: Long): List<*> = delegate as List<*>

    /**
     * Copies a Trace into an n0 message: name, start in microseconds, duration from start to end,
     * each counter, and each subtrace converted recursively. Attributes and sorted sessions
     * follow. builder.i() runs before each direct change to the built message b.
     */
    fun buildTraceMetric(): n0 {
        val builder: k0 = n0.L()
        val trace = delegate as Trace
        builder.o(trace.getName())
        builder.m(trace.getStartTime().getMicros())
        builder.n(trace.getStartTime().getDurationMicros(trace.getEndTime()))
        for (counter in trace.getCounters().values) {
            val name = counter.getName()
            builder.l(counter.getCount(), name)
        }
        val subtraces = trace.getSubtraces()
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                // The recursion depth equals the subtrace nesting depth; kind 21 plays no part
                // here, because only delegate is read.
                builder.k(BridgeHandler(21, subtrace).buildTraceMetric())
            }
        }
        val attributes = trace.getAttributes()
        builder.i()
        n0.w(builder.b as n0).putAll(attributes)
        // buildAndSort may return null, in which case no sessions are added to the message.
        val sessions: Array<h0>? = PerfSession.buildAndSort(trace.getSessions())
        if (sessions != null) {
            val list = Arrays.asList(*sessions)
            builder.i()
            n0.y(builder.b as n0, list)
        }
        return builder.g() as n0
    }

    /**
     * Passes the result straight to the delegate's invoke with no null check on result.
     */
    override fun onSuccess(result: Any?) {
        (delegate as LocationResumer).invoke(result)
    }

    /**
     * Orders the picker's wheels by their position in the locale's full date-time pattern. DAY is
     * always first, and AM_PM goes last when the pattern lacks 'a'. The list is then filtered to
     * the wheels the current mode shows. For example, "d MMMM y H:mm" with date mode gives DATE,
     * MONTH, YEAR.
     */
    fun orderedWheels(): ArrayList<com.henninghall.date_picker.models.c_2> {
        val picker = delegate as com.henninghall.date_picker.n_2
        val dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, picker.b())
        val notNormalized = (dateFormat as SimpleDateFormat).toLocalizedPattern()

        // Quoted literals are protected while the remaining quoted text is stripped
        val cleaned = notNormalized.replace(",", "")
            .replace(Regex("\\('(.+?)'\\)"), "\\\${\$1}")
            .replace(Regex("'.+?'"), "")
            .replace(Regex("\\\$\\{(.+?)\\}"), "('\$1')")

        // wheelTypes holds the types not yet placed, and each one is removed when placed, so
        // repeated pattern letters such as the two in "MM" add a type only once.
        val wheelTypes = ArrayList(Arrays.asList(*com.henninghall.date_picker.models.c_2.values()))
        val ordered = ArrayList<com.henninghall.date_picker.models.c_2>()
        wheelTypes.remove(com.henninghall.date_picker.models.c_2.DAY)
        ordered.add(com.henninghall.date_picker.models.c_2.DAY)

        cleaned.toCharArray().forEach { char ->
            try {
                // Pattern letters with no wheel, such as 'E', 's' or 'z', throw and are swallowed
                // by the catch, so they are skipped without stopping the loop.
                val wheelType = when (char) {
                    'y' -> com.henninghall.date_picker.models.c_2.YEAR
                    'M' -> com.henninghall.date_picker.models.c_2.MONTH
                    'd' -> com.henninghall.date_picker.models.c_2.DATE
                    'h', 'H' -> com.henninghall.date_picker.models.c_2.HOUR
                    'm' -> com.henninghall.date_picker.models.c_2.MINUTE
                    'a' -> com.henninghall.date_picker.models.c_2.AM_PM
                    else -> throw Exception("Invalid pattern char: $char")
                }
                if (wheelTypes.contains(wheelType)) {
                    wheelTypes.remove(wheelType)
                    ordered.add(wheelType)
                }

            } catch (ignored: Exception) {
            }
        }
        // AM_PM is appended here only when the pattern had no 'a', so a locale that writes the
        // marker first keeps that position.
        if (wheelTypes.contains(com.henninghall.date_picker.models.c_2.AM_PM)) {
            wheelTypes.remove(com.henninghall.date_picker.models.c_2.AM_PM)
            ordered.add(com.henninghall.date_picker.models.c_2.AM_PM)
        }
        if (!wheelTypes.isEmpty()) {
            // Anything left, for example YEAR when the pattern has no 'y', is only logged; such a
            // type never enters ordered and so never reaches the result.
            Log.e("RNDatePicker", wheelTypes.size.toString() + " wheel types cannot be ordered. Wheel type 0: " + wheelTypes[0])
        }
        val newWheels = ArrayList<com.henninghall.date_picker.models.c_2>()
        // Unknown modes add nothing, so the result is then empty.
        val mode = picker.c()
        when (mode) {
            com.henninghall.date_picker.models.b.datetime -> {
                newWheels.add(com.henninghall.date_picker.models.c_2.DAY)
                newWheels.add(com.henninghall.date_picker.models.c_2.HOUR)
                newWheels.add(com.henninghall.date_picker.models.c_2.MINUTE)
            }
            com.henninghall.date_picker.models.b.time -> {
                newWheels.add(com.henninghall.date_picker.models.c_2.HOUR)
                newWheels.add(com.henninghall.date_picker.models.c_2.MINUTE)
            }
            com.henninghall.date_picker.models.b.date -> {
                newWheels.add(com.henninghall.date_picker.models.c_2.YEAR)
                newWheels.add(com.henninghall.date_picker.models.c_2.MONTH)
                newWheels.add(com.henninghall.date_picker.models.c_2.DATE)
            }
            else -> {}
        }
        // AM_PM is included only for time and datetime modes, and only when usesAmPm() on the
        // picker's n is true.
        if ((mode == com.henninghall.date_picker.models.b.time || mode == com.henninghall.date_picker.models.b.datetime) &&
            picker.n.usesAmPm()
        ) {
            newWheels.add(com.henninghall.date_picker.models.c_2.AM_PM)
        }
        // The result keeps ordered's sequence, filtered to newWheels; a wheel the mode needs but
        // the pattern never placed does not appear.
        val sorted = ArrayList<com.henninghall.date_picker.models.c_2>()
        for (wheelType in ordered) {
            if (newWheels.contains(wheelType)) {
                sorted.add(wheelType)
            }
        }
        return sorted
    }

    /**
     * Handles one integer element. Version and encoding ids throw ParserException unless the value
     * is one of the accepted ones. Track fields are stored into u after g(id). Other ids set
     * handler-level fields, and ids not listed are ignored without error.
     */
    @Throws(ParserException::class)
    fun integerElement(id: Int, value: Long) {
        val handler = delegate as com.google.android.exoplayer2.extractor.mkv.d_2
        when (id) {
            20529 -> {
                if (value != 0L) {
                    throw ParserException.a("ContentEncodingOrder $value not supported", null)
                }
            }
            20530 -> {
                if (value != 1L) {
                    throw ParserException.a("ContentEncodingScope $value not supported", null)
                }
            }
            131 -> {
                handler.g(id)
                handler.u.d = value.toInt()
            }
            136 -> {
                handler.g(id)
                handler.u.V = value == 1L
            }
            155 -> handler.I = handler.l(value)
            159 -> {
                handler.g(id)
                handler.u.O = value.toInt()
            }
            176 -> {
                handler.g(id)
                handler.u.m = value.toInt()
            }
            179 -> {
                // 179 and 241 both call c(id) before appending to C or D. For 241 only the first
                // occurrence is recorded, because E is set afterwards.
                handler.c(id)
                handler.C.a(handler.l(value))
            }
            186 -> {
                handler.g(id)
                handler.u.n = value.toInt()
            }
            215 -> {
                handler.g(id)
                handler.u.c = value.toInt()
            }
            231 -> handler.B = handler.l(value)
            238 -> handler.P = value.toInt()
            241 -> if (!handler.E) {
                handler.c(id)
                handler.D.a(value)
                handler.E = true
            }
            251 -> handler.Q = true
            16871 -> {
                handler.g(id)
                handler.u.g = value.toInt()
            }
            16980 -> {
                if (value != 3L) {
                    throw ParserException.a("ContentCompAlgo $value not supported", null)
                }
            }
            17029 -> {
                // Values 1 and 2 are accepted; 0 and anything above 2 throw.
                if (value < 1L || value > 2L) {
                    throw ParserException.a("DocTypeReadVersion $value not supported", null)
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw ParserException.a("EBMLReadVersion $value not supported", null)
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw ParserException.a("ContentEncAlgo $value not supported", null)
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw ParserException.a("AESSettingsCipherMode $value not supported", null)
                }
            }
            2352003 -> {
                handler.g(id)
                handler.u.e = value.toInt()
            }
            // The stored value is offset by q_2, so a value of 100 with q_2 of 40 stores 140.
            21420 -> handler.x = value + handler.q_2
            21432 -> {
                val stereoMode = value.toInt()
                handler.g(id)
                // Maps 0→0, 1→2, 3→1 and 15→3; any other value leaves u.w as it was.
                when (stereoMode) {
                    0 -> { handler.u.w = 0 }
                    1 -> { handler.u.w = 2 }
                    3 -> { handler.u.w = 1 }
                    15 -> { handler.u.w = 3 }
                }
            }
            21680 -> {
                handler.g(id)
                handler.u.o = value.toInt()
            }
            21682 -> {
                handler.g(id)
                handler.u.q = value.toInt()
            }
            21690 -> {
                handler.g(id)
                handler.u.p = value.toInt()
            }
            21930 -> {
                handler.g(id)
                handler.u.U = value == 1L
            }
            21945 -> {
                handler.g(id)
                when (value.toInt()) {
                    // Values 1 and 2 are swapped when stored; other values leave u.A unchanged.
                    1 -> handler.u.A = 2
                    2 -> handler.u.A = 1
                }
            }
            21946 -> {
                handler.g(id)
                // A mapping result of −1 leaves u.z untouched.
                val colorTransfer = com.google.android.exoplayer2.video.b.c(value.toInt())
                if (colorTransfer != -1) {
                    handler.u.z = colorTransfer
                }
            }
            21947 -> {
                handler.g(id)
                // x is set to true even when the colour space mapping returns −1 and y is left
                // unchanged.
                handler.u.x = true
                val colorSpace = com.google.android.exoplayer2.video.b.b(value.toInt())
                if (colorSpace != -1) {
                    handler.u.y = colorSpace
                }
            }
            21948 -> {
                handler.g(id)
                handler.u.B = value.toInt()
            }
            21949 -> {
                handler.g(id)
                handler.u.C = value.toInt()
            }
            21998 -> {
                handler.g(id)
                handler.u.f = value.toInt()
            }
            22186 -> {
                handler.g(id)
                handler.u.R = value
            }
            22203 -> {
                handler.g(id)
                handler.u.S = value
            }
            25188 -> {
                handler.g(id)
                handler.u.P = value.toInt()
            }
            2807729 -> handler.r = value
            30114 -> handler.R = value
            30321 -> {
                handler.g(id)
                // Only 0 to 3 are copied into u.r; other values keep the previous setting.
                when (value.toInt()) {
                    0 -> { handler.u.r = 0 }
                    1 -> { handler.u.r = 1 }
                    2 -> { handler.u.r = 2 }
                    3 -> { handler.u.r = 3 }
                }
            }
        }
    }

    /**
     * A null settings object logs a warning and completes with null. Otherwise p_2.a runs on the
     * persistence manager, then m.l with e_2.common, then r.d, in that order. Both paths return an
     * already-completed task.
     */
    override fun r(obj: Any?): com.google.android.gms.tasks.o_2<Any?> {
        val appSettings = obj as com.google.firebase.crashlytics.internal.settings.a?
        val holder = delegate as p8
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return TaskFactory.forResult(null)
        }
        val persistenceManager = holder.c as com.google.firebase.crashlytics.internal.common.p_2
        com.google.firebase.crashlytics.internal.common.p_2.a(persistenceManager)
        persistenceManager.m.l(null, persistenceManager.e_2.common)
        persistenceManager.r.d(null)
        return TaskFactory.forResult(null)
    }

    /**
     * Passes this handler, the splitter and the text to the iterator constructor, so the iterator
     * can call back into this instance.
     */
    fun splittingIterator(splitter: z1, charSequence: CharSequence): Iterator<*> {
        return com.google.common.base.p_2(this, splitter, charSequence)
    }

    /**
     * The error is always logged. It is posted to the dispatcher's Handler only when that Handler
     * is non-null, and then with the fixed code 6.
     */
    fun onAudioSinkError(e: Exception) {
        com.google.android.exoplayer2.util.a.r("MediaCodecAudioRenderer", "Audio sink error", e)
        val audioRendererEventListenerEventDispatcher = (delegate as com.google.android.exoplayer2.audio.h0).m1
        val handler = audioRendererEventListenerEventDispatcher.b_2 as Handler?
        if (handler != null) {
            handler.post(com.google.android.exoplayer2.audio.o_2(audioRendererEventListenerEventDispatcher, e, 6))
        }
    }

    /**
     * Derives spinning or idle from l(). It returns early when the state is unchanged, so the JS
     * event fires only on transitions. After emitting, it enables each picker dialog's positive
     * button only in the idle state.
     */
    fun updateSpinnerState() {
        val stateController = (delegate as o0).b_2 as com.facebook.imagepipeline.core.a
        val newState = if ((stateController.b_2 as androidx.compose.runtime.internal.i_2).l()) {
            com.henninghall.date_picker.ui.b.spinning
        } else {
            com.henninghall.date_picker.ui.b.idle
        }
        if (newState == stateController.e_2 as com.henninghall.date_picker.ui.b?) {
            return
        }
        stateController.e_2 = newState
        val id = (stateController.c as com.henninghall.date_picker.n_2).k.a_3 as String?

        val params: WritableMap = Arguments.createMap()
        // The event carries the state's toString() and the picker id, which may be null.
        params.putString("spinnerState", newState.toString())
        params.putString("id", id)
        cl.json.e.b.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("spinnerStateChange", params)

        for (picker in stateController.f as HashSet<com.henninghall.date_picker.c_2>) {
            val dialog = picker.a
            val enabled = newState == com.henninghall.date_picker.ui.b.idle
            dialog.a.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = enabled
        }
    }

    /**
     * A resultCode of 0 or missing data yields k_2.a. Multi-selection returns a list built from
     * clip data, and single selection returns one path. Each URI gets a persistable permission
     * before it is wrapped as a file or directory by type, and an unknown type or a missing React
     * context returns null.
     */
    fun parsePickerResult(input: Serializable, resultCode: Int, data: Intent?): expo.modules.filesystem.m_2? {
        val moduleHolder = delegate as expo.modules.kotlin.modules.a
        val type = (input as expo.modules.filesystem.j_2).d

        if (resultCode == 0 || data == null) {
            return expo.modules.filesystem.k_2.a
        }

        // Keeps only the low two flag bits, the read and write grant flags, which are what
        // takePersistableUriPermission accepts.
        val takeFlags = data.getFlags() and 3

        return if (data.getClipData() != null) {
            val result = ArrayList<FileSystemPath>()
            val count = data.getClipData()!!.getItemCount()

            // Null URIs in the clip data are skipped. A missing context returns null even after
            // earlier items already had their permissions taken.
            for (index in 0 until count) {
                val uri: Uri? = data.getClipData()!!.getItemAt(index).getUri()
                if (uri != null) {
                    val reactContext = moduleHolder.b().b.f()
                    if (reactContext == null) {
                        okhttp3.a.g("React Application Context is null")
                        return null
                    }
                    val contentResolver = reactContext.getContentResolver()!!
                    contentResolver.takePersistableUriPermission(uri, takeFlags)
                    val path: FileSystemPath = when (type) {
                        expo.modules.filesystem.y0.DIRECTORY -> FileSystemDirectory(uri, 0)
                        expo.modules.filesystem.y0.FILE -> FileSystemFile(uri, 0)
                        else -> {
                            y0.l()
                            return null
                        }
                    }
                    result.add(path)
                }
            }
            expo.modules.filesystem.l_2(result)

        } else {
            val uri: Uri? = data.getData()
            if (uri != null) {
                val reactContext = moduleHolder.b().b.f()
                if (reactContext == null) {
                    okhttp3.a.g("React Application Context is null")
                    return null
                }
                val contentResolver = reactContext.getContentResolver()!!
                contentResolver.takePersistableUriPermission(uri, takeFlags)
            }

            // With no URI in the data, the path is still built, using Uri.EMPTY, and no permission
            // is requested.
            val path: FileSystemPath = when (type) {
                expo.modules.filesystem.y0.DIRECTORY -> FileSystemDirectory(uri ?: Uri.EMPTY, 0)
                expo.modules.filesystem.y0.FILE -> FileSystemFile(uri ?: Uri.EMPTY, 0)
                else -> {
                    y0.l()
                    return null
                }
            }
            expo.modules.filesystem.l_2(expo.modules.filesystem.fsops.k_2.O(path))
        }
    }

    /**
     * Registers the property under its name with three type entries in order: a
     * ComposeFunctionHolder converter and two Int converters. Each entry is first looked up in
     * f_2.a_3 by a (class, false) key. On a miss it is built inside runCatching, and h0 with the
     * matching typeOf is used when that build throws.
     */
    fun registerProp(property: kotlin.reflect.s): Any {
        val view = delegate as q2
        val name = property.name

        val pair = Pair(ComposeFunctionHolder::class, false)
        var function = expo.modules.kotlin.types.f_2.a_3.get(pair) as expo.modules.kotlin.types.b?
        if (function == null) {
            val result = kotlin.runCatching {
                val descriptor = expo.modules.kotlin.records.formatters.a.C(
                    io.github.expo.pika.p_2.b(
                        ComposeFunctionHolder::class.java,
                        false,
                        Arrays.asList(
                            io.github.expo.pika.p_2.a(expo.modules.kotlin.views.d_2::class.java, false, null)
                        )
                    )
                )
                val converter = r2.d
                expo.modules.kotlin.types.descriptors.f_2(descriptor, converter)
            }

            val success = result.getOrNull()
            val type = success ?: expo.modules.filesystem.fsops.k_2.h0(
                typeOf<ComposeFunctionHolder<expo.modules.kotlin.views.d_2>>()
            )
            function = expo.modules.kotlin.types.b(null, type)
        }

        val pair2 = Pair(Int::class, false)
        var function2 = expo.modules.kotlin.types.f_2.a_3.get(pair2) as expo.modules.kotlin.types.b?
        if (function2 == null) {
            val result = kotlin.runCatching {
                val descriptor = expo.modules.kotlin.records.formatters.a.C(io.github.expo.pika.p_2.a_3)
                val converter = r2.e
                expo.modules.kotlin.types.descriptors.f_2(descriptor, converter)
            }

            val success = result.getOrNull()
            val type = success ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<Int>())
            function2 = expo.modules.kotlin.types.b(null, type)
        }

        val pair3 = Pair(Int::class, false)
        var function3 = expo.modules.kotlin.types.f_2.a_3.get(pair3) as expo.modules.kotlin.types.b?
        if (function3 == null) {
            val result = kotlin.runCatching {
                val descriptor = expo.modules.kotlin.records.formatters.a.C(io.github.expo.pika.p_2.a_3)
                val converter = r2.f
                expo.modules.kotlin.types.descriptors.f_2(descriptor, converter)
            }

            val success = result.getOrNull()
            val type = success ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<Int>())
            function3 = expo.modules.kotlin.types.b(null, type)
        }

        // The array order must match what q0 expects for this property, since the entries differ
        // only by converter.
        view.q0(name, arrayOf(function, function2, function3))
        return androidx.emoji2.text.q(property.name)
    }

    /**
     * When the picker's j.a_3 equals the locale setting, the locale's full time pattern decides:
     * for example "h:mm:ss a zzzz" gives true. Otherwise the result is the inverse of the system
     * 24-hour setting.
     */
    fun usesAmPm(): Boolean {
        val picker = delegate as com.henninghall.date_picker.n_2
        if (picker.j.a_3 as com.henninghall.date_picker.models.a? == com.henninghall.date_picker.models.a.locale) {
            val format = DateFormat.getTimeInstance(DateFormat.FULL, picker.b())
            return format is SimpleDateFormat && format.toPattern().contains("a")
        }
        return !android.text.format.DateFormat.is24HourFormat(cl.json.e.b)
    }

    /**
     * l(false) runs only when t accepts the new typeface; otherwise nothing changes.
     */
    override fun y(typeface: Typeface?) {
        val material = delegate as com.google.android.material.internal.c_2
        if (material.t(typeface)) {
            material.l(false)
        }
    }

    /**
     * Logs the failure and reports an "sgf" event with the error message and the current attempt
     * count. While flag wb is on and no success has been recorded in i0, it retries G1.
     */
    override fun zza(error: Throwable) {
        zzt.zzh().d("SignalGeneratorImpl.initializeWebViewForSignalCollection", error)
        val generator = delegate as zzap
        val pairs = arrayOf(
            android.util.Pair("sgf_reason", error.message),
            android.util.Pair("se", "query_g"),
            android.util.Pair("ad_format", AdFormat.BANNER.name),
            android.util.Pair("rtype", 6.toString()),
            android.util.Pair("scar", "true"),
            android.util.Pair("sgi_rn", generator.j0.get().toString())
        )
        zzv.zze(generator.k, null, "sgf", *pairs)
        zzo.zzg("Failed to initialize webview for loading SDKCore. ", error)
        if (zzba.zzc().a(oj.wb) as Boolean && !generator.i0.get()) {
            // getAndIncrement returns the count before this failure: with a limit of 3, failures
            // 0, 1 and 2 each retry, and the fourth failure stops.
            val attempt = generator.j0.getAndIncrement()
            // Retry until the configured attempt limit is reached
            if (attempt < (zzba.zzc().a(oj.xb) as Int)) {
                generator.G1()
            }
        }
    }

    /**
     * The success message is always logged. When wb is on, an "sgs" event is reported and i0 is
     * set, which stops further retries in zza.
     */
    override fun zzb(result: Any?) {
        zzo.zzd("Initialized webview successfully for SDKCore.")
        if (zzba.zzc().a(oj.wb) as Boolean) {
            val generator = delegate as zzap
            val pairs = arrayOf(
                android.util.Pair("se", "query_g"),
                android.util.Pair("ad_format", AdFormat.BANNER.name),
                android.util.Pair("rtype", 6.toString()),
                android.util.Pair("scar", "true"),
                android.util.Pair("sgi_rn", generator.j0.get().toString())
            )
            zzv.zze(generator.k, null, "sgs", *pairs)
            generator.i0.set(true)
        }
    }
}
