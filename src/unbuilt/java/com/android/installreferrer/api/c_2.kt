/*
 * Combines a partial kotlinx.serialization Decoder and CompositeDecoder base with abstract hooks
 * for the pressed, selected, checked and text state of a view. In the decoder part, subclasses
 * supply the byte, short, int and long reads, while the boolean, char, float, double, string and
 * enum reads throw. The companion holds standalone helpers that share no state with instances:
 * span replacement, a Glance composable body, a last-known-location lookup that picks between
 * Google and Huawei services, Compose text-selection adjustments, a process-wide wake lock, theme
 * attribute resolution, reflective field access, Kotlin reflection descriptor checks, a
 * Deferred-to-ListenableFuture bridge and stream reading. Among the selection helpers,
 * getTextSelection calls getOffsetSelection once per handle, and adjustSelectionResult calls
 * withParagraphStyle to rebuild one end of a result. The wake-lock helper reads and writes one
 * static field, so repeated calls keep a single held lock.
 */
package com.android.installreferrer.api

import android.app.Service
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.PowerManager
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import androidx.compose.animation.h2
import androidx.compose.foundation.pager.g0
import androidx.compose.foundation.text.e1
import androidx.compose.foundation.text.input.internal.h0
import androidx.compose.foundation.text.selection.a0
import androidx.compose.foundation.text.selection.y
import androidx.compose.foundation.text.selection.z
import androidx.compose.runtime.h_2
import androidx.compose.runtime.i0
import androidx.compose.runtime.m_2
import androidx.compose.runtime.w1
import androidx.compose.ui.text.o0
import androidx.concurrent.futures.k_2
import androidx.glance.appwidget.w
import androidx.glance.appwidget.x
import androidx.glance.s
import androidx.glance.u

import com.google.android.gms.common.d_2
import com.google.android.gms.tasks.j_2
import com.google.android.gms.tasks.o_2
import com.teltatix.sdk.SdkSettings

import expo.modules.filesystem.legacy.EncodingType
import expo.modules.filesystem.legacy.ReadingOptions

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Objects

import kotlin.collections.n_2
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.builtins.q
import kotlin.reflect.jvm.internal.impl.descriptors.p0
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.f_2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.internal.g_2

import support.HuaweiAvailability
import support.HuaweiLocationClient
import support.LastLocationCallback
import support.StreamUtils

/**
 * Element reads here ignore the descriptor and index and defer to the matching plain read.
 * decodeElementIndex is left abstract by the interfaces, so a concrete subclass must supply it.
 */
abstract class c_2 : Decoder, CompositeDecoder {

    abstract val context: Context

    abstract val selectionMode: Int

    abstract val isEditable: Boolean

    /**
     * Returns itself rather than a new decoder, so nested structures are read by this same
     * instance. endStructure below does nothing, so this base keeps no begin/end bookkeeping.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    /**
     * Boolean, char, double, float, string and enum reads all end in throwUntypedError unless a
     * subclass overrides them; only the byte, short, int and long reads are abstract.
     */
    override fun decodeBoolean(): Boolean = throwUntypedError()

    override fun decodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Boolean = decodeBoolean()

    abstract override fun decodeByte(): Byte

    override fun decodeByteElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Byte = decodeByte()

    override fun decodeChar(): Char = throwUntypedError()

    override fun decodeCharElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Char = decodeChar()

    override fun decodeDouble(): Double = throwUntypedError()

    override fun decodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Double = decodeDouble()

    /**
     * Enum ordinals also fall to throwUntypedError by default, so an enum-typed property fails
     * with a SerializationException unless this is overridden.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int =
        throwUntypedError()

    override fun decodeFloat(): Float = throwUntypedError()

    override fun decodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Float = decodeFloat()

    /**
     * Returns this decoder for inline classes, so an inline value is read with the same primitive
     * reads as its underlying value.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return this
    }

    /**
     * The element's descriptor is fetched and passed on, though this class's decodeInline ignores
     * it and returns this.
     */
    override fun decodeInlineElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Decoder = decodeInline(descriptor.getElementDescriptor(index))

    abstract override fun decodeInt(): Int

    override fun decodeIntElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Int = decodeInt()

    abstract override fun decodeLong(): Long

    override fun decodeLongElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Long = decodeLong()

    /**
     * Always reports a non-null value, so this base never signals a null on its own.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? {
        // A nullable deserializer is called directly so it can read the null itself. Otherwise the
        // not-null mark decides, and because the base mark is true, the null branch is reached
        // only if a subclass overrides decodeNotNullMark.
        return when {
            deserializer.descriptor.isNullable || decodeNotNullMark() -> decodeSerializableValue(
                deserializer
            )
            else -> null
        }
    }

    /**
     * Neither this nor isNullValueAllowed overrides a serialization interface member; both default
     * to false.
     */
    open fun isCollectionSizeKnown(): Boolean = false

    open fun isNullValueAllowed(): Boolean = false

    /**
     * previousValue is dropped, so decoding into an existing object always builds a fresh value.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decodeSerializableValue(deserializer)

    abstract override fun decodeShort(): Short

    override fun decodeShortElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Short = decodeShort()

    override fun decodeString(): String = throwUntypedError()
    override fun decodeStringElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): String = decodeString()

    override fun endStructure(descriptor: SerialDescriptor) {}

    abstract fun setPressed(pressed: Boolean)

    abstract fun setSelectedState(selected: Boolean)

    abstract fun setIconDrawable(drawable: Drawable)

    abstract fun setTitleText(text: CharSequence)

    abstract fun setSubtitleText(text: CharSequence)

    abstract fun setChecked(checked: Boolean)

    abstract fun setActivated(activated: Boolean)

    /**
     * Base defaults are no action mode, key events reported as unhandled, no pending update and a
     * no-op clearState; subclasses override what they support.
     */
    open fun createActionMode(callback: h0): androidx.appcompat.view.a? {
        return null
    }

    open fun clearState() {}

    abstract fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean

    open fun onKeyEventUnhandled(event: KeyEvent?): Boolean {
        return false
    }

    abstract fun releaseResources()

    open fun isPendingUpdate(): Boolean {
        return false
    }

    /**
     * Typed Nothing so every default read above can use it as an expression body; the message
     * names the runtime subclass through this::class.
     */
    fun throwUntypedError(): Nothing = throw SerializationException(
        "${this::class} can't retrieve untyped values"
    )

    companion object {

        // Keeps the low six bits of a value; for example, 70 and 63 gives 6.
        const val LOW_BITS_MASK = 63

        fun setUniqueSpan(
            spannableStringBuilder: SpannableStringBuilder,
            span: Any,
            start: Int,
            end: Int,
        ) {
            // getSpans returns only spans of the new span's class that touch the range, so other
            // span types are left alone.
            val spanEndArr = spannableStringBuilder.getSpans(start, end, span.javaClass)
            for (spanEnd in spanEndArr) {
                // Only an exact duplicate is removed, meaning the same start, the same end and
                // flag value 33. A span of the same class over 2..8 stays when 2..9 is being set.
                if (spannableStringBuilder.getSpanStart(spanEnd) == start && spannableStringBuilder.getSpanEnd(
                        spanEnd
                    ) == end && spannableStringBuilder.getSpanFlags(spanEnd) == 33
                ) {
                    spannableStringBuilder.removeSpan(spanEnd)
                }
            }
            // Set after the removals with the same flag value, so calling this twice over the same
            // range with two spans of one class leaves only the second.
            spannableStringBuilder.setSpan(span, start, end, 33)
        }

        // Composer-lowered body of a Glance node that emits a modifier and a dimension.
        fun composeGlanceContent(
            modifier: u,
            dimension: androidx.glance.unit.a,
            composer: m_2,
            changed: Int,
        ) {
            var currentModifier = modifier
            val composerImpl = composer as i0
            composerImpl.Z(-525156579)
            // With changed 0 and f(dimension) false, (0 or 6 or 16) and 0x13 gives 18, so the body
            // is skipped when z() is also true. With f(dimension) true it gives 2, so the body
            // runs.
            if (((changed or 6 or (if (composerImpl.f(dimension)) 32 else 16)) and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                composerImpl.S()
                // The passed modifier is kept only when bit 0 of changed is set and x() returns
                // false; in every other case it is replaced with s.a before being emitted.
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.Q()
                } else {
                    currentModifier = s.a
                }
                composerImpl.q()
                composerImpl.Y(-1115894518)
                composerImpl.Y(1886828752)
                // Any a_3 that is not an androidx.glance.b stops composition here: h_2.v() is
                // called and a NullPointerException is thrown.
                if (composerImpl.a_3 !is androidx.glance.b) {
                    h_2.v()
                    throw NullPointerException()
                }
                composerImpl.V()
                if (composerImpl.S) {
                    composerImpl.k(
                        x(
                            0,
                            1
                        )
                    )
                } else {
                    composerImpl.k0()
                }
                // Modifier and dimension are each handed to h_2.H with their own w member,
                // modifier first. What is written is the possibly replaced currentModifier and the
                // unchanged dimension.
                h_2.H(
                    composerImpl,
                    currentModifier,
                    w.b
                )
                h_2.H(
                    composerImpl,
                    dimension,
                    w.c
                )
                composerImpl.p(true)
                composerImpl.p(
                    false
                )
                composerImpl.p(
                    false
                )
            }
            // When r() returns a group, its d is set to an androidx.glance.v built from the final
            // modifier, the dimension, changed and 1, so that object holds the same inputs this
            // call used.
            val endRestartGroup: w1? = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = androidx.glance.v(currentModifier, dimension, changed, 1)
            }
        }

        // Tries Google Play services first, then Huawei services; reports null when neither can be used.
        fun requestLastLocation(context: Service, callback: LastLocationCallback) {
            // A result of 0 from checkCallingOrSelfPermission counts as granted. Either coarse or
            // fine permission suffices; with neither, the callback gets null at once.
            val coarseGranted =
                (context.checkCallingOrSelfPermission(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == 0)
            val fineGranted =
                (context.checkCallingOrSelfPermission(
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == 0)
            if (!coarseGranted && !fineGranted) {
                callback.onLocation(null)
                return
            }
            // Google services are tried only if SdkSettings allows them. When they are allowed but
            // unavailable, control falls through to the Huawei check rather than ending here.
            if (SdkSettings.shouldUseGoogleMobileServices(context)) {
                val googleAvailable = try {
                    // Any nonzero availability result counts as unavailable. The d_2.a call inside
                    // the try makes a missing location library surface as NoClassDefFoundError,
                    // which is treated the same way.
                    if (com.google.android.gms.common.c_2.e_2.c(context, d_2.a_3) != 0) {
                        false
                    } else {
                        com.google.android.gms.location.d_2.a(context)
                        true
                    }
                } catch (e: NoClassDefFoundError) {
                    false
                }
                if (googleAvailable) {
                    val client = com.google.android.gms.location.d_2.a(context)
                    try {
                        // getLastLocation is found on com.google.android.gms.internal.location.a
                        // and invoked on the client reflectively; a null task reports null.
                        val taskObj = com.google.android.gms.internal.location.a::class.java
                            .getMethod("getLastLocation")
                            .invoke(client) as com.google.android.gms.tasks.h_2?

                        if (taskObj == null) {
                            callback.onLocation(null)
                            return
                        }
                        val successListener = g_2(callback)
                        val task = taskObj as o_2
                        // The callback is handed to the g_2 and f_2 objects registered on the
                        // task, and the method returns without calling it directly, so on this
                        // path the callback is reached only through those two objects.
                        task.f(j_2.a, successListener)
                        task.d(f_2(5, callback))
                        return
                    } catch (e: NoSuchMethodException) {
                        // Each reflective failure is passed to a.b and then ends in the null
                        // result below, without trying Huawei.
                        a.b(e)
                    } catch (e: IllegalAccessException) {
                        a.b(e)
                    } catch (e: InvocationTargetException) {
                        a.b(e)
                    }
                    callback.onLocation(null)
                    return
                }
            }
            // The Huawei path is tried only when SdkSettings allows it and HuaweiAvailability
            // reports it available.
            if (SdkSettings.shouldUseHuaweiMobileServices(context) && HuaweiAvailability.isAvailable(context)) {
                try {
                    // create is called first and its result discarded: a NoClassDefFoundError here
                    // reports null instead of reaching requestLastLocation.
                    HuaweiLocationClient.create(context)
                } catch (e: NoClassDefFoundError) {
                    callback.onLocation(null)
                    return
                }
                HuaweiLocationClient.requestLastLocation(context)
                return
            }
            // Reached when neither provider is both allowed and available.
            callback.onLocation(null)
        }

        fun getTextSelection(
            selectionContainer: androidx.activity.compose.j_2,
            selectionMode: z,
        ): y {
            // The crossed flag is read once and used for both handles and as the result's third
            // field, so both offsets are resolved against the same crossing state.
            val crossed = selectionContainer.k() ==
                    androidx.compose.foundation.text.selection.j_2.CROSSED
            val d = selectionContainer.d as androidx.compose.foundation.text.selection.v
            return y(
                getOffsetSelection(
                    d,
                    crossed,
                    isStartHandle = true,
                    selectionMode
                ),
                getOffsetSelection(
                    d,
                    crossed,
                    isStartHandle = false,
                    selectionMode
                ),
                crossed
            )
        }

        fun getOffsetSelection(
            subSelectableInfo: androidx.compose.foundation.text.selection.v,
            areHandlesCrossed: Boolean,
            isStartHandle: Boolean,
            selectionMode: z,
        ): androidx.compose.foundation.text.selection.x {
            // The start handle uses b_2 and the end handle uses c from the selectable info as the
            // raw offset.
            val preXToUse =
                if (isStartHandle) subSelectableInfo.b_2 else subSelectableInfo.c
            val layoutCoordinates = subSelectableInfo.e as o0
            val offsetForSelectionAffinity: Long
            // Mode 0 packs the pair returned by e1.t and e1.s on the text at that offset; any
            // other mode asks the layout's j for the packed pair.
            when (selectionMode.a) {
                0 -> {
                    val annotatedString =
                        layoutCoordinates.a_3.a_3.b
                    val textLayoutResultArg = preXToUse
                    offsetForSelectionAffinity =
                        androidx.compose.ui.text.i0.a(
                            e1.t(
                                annotatedString,
                                textLayoutResultArg
                            ),
                            e1.s(
                                annotatedString,
                                textLayoutResultArg
                            )
                        )
                }

                else ->
                    offsetForSelectionAffinity = layoutCoordinates.j(preXToUse)
            }
            val l = offsetForSelectionAffinity
            // The xor picks the half. An uncrossed start handle (false xor true) takes the high
            // half, an uncrossed end handle takes the low half, and crossing swaps them. For l =
            // (5 shl 32) or 9, an uncrossed start gets 5 and an uncrossed end gets 9.
            val zXor = areHandlesCrossed xor isStartHandle
            // The packed range keeps the start in the high 32 bits and the end in the low 32 bits.
            val shr = (l shr 32)
            val intOffset =
                if (zXor) {
                    shr
                } else {
                    (l and 0xffffffffL)
                }.toInt()
            return subSelectableInfo.c(intOffset)
        }

        fun withParagraphStyle(
            textSelectionInfo: androidx.compose.foundation.text.selection.x,
            subSelectableInfo: androidx.compose.foundation.text.selection.v,
            offset: Int,
        ): androidx.compose.foundation.text.selection.x {
            // Keeps the third field c of the given info and replaces the offset, with the first
            // field recomputed from the layout's a at that offset; offset 4 yields x(a(4), 4, c).
            val layoutCoordinates = subSelectableInfo.e as o0
            return androidx.compose.foundation.text.selection.x(
                layoutCoordinates.a(offset),
                offset,
                textSelectionInfo.c
            )
        }

        fun getAdjustedSelection(
            selectionContainer: androidx.activity.compose.j_2,
            subSelectableInfo: androidx.compose.foundation.text.selection.v,
            selection: androidx.compose.foundation.text.selection.x,
        ): androidx.compose.foundation.text.selection.x {
            // For the start handle (container b_2 true), the moving offset is b_2 and the other
            // end is c; for the end handle they swap.
            val endOffset = subSelectableInfo.c
            val startOffset = subSelectableInfo.b_2
            val isStartHandle = selectionContainer.b_2
            val preXToUse =
                if (isStartHandle) startOffset else endOffset
            val layout = subSelectableInfo.e as o0
            val previousOffset = subSelectableInfo.d
            // Both holders are built with LazyThreadSafetyMode.NONE, which does no locking, and
            // lazy2 receives lazy itself, so a0 works from the same holder.
            val mode = LazyThreadSafetyMode.NONE
            val lazy =
                com.google.android.play.core.hsdp.service.v.B(mode, g0(subSelectableInfo, preXToUse, 2))
            val otherOffset =
                if (isStartHandle) endOffset else startOffset
            val lazy2 =
                com.google.android.play.core.hsdp.service.v.B(
                    mode,
                    a0(subSelectableInfo, preXToUse, otherOffset, selectionContainer, lazy)
                )
            // Any selection whose c is not 1 takes lazy2's value without further checks.
            if (1L != selection.c) {
                return lazy2.value as androidx.compose.foundation.text.selection.x
            }
            // An unchanged offset returns the given selection as is.
            if (preXToUse == previousOffset) {
                return selection
            }
            val previousLine = layout.b.d(previousOffset)
            // If lazy's value differs from layout.b.d at the previous offset, lazy2's value is
            // returned.
            if ((lazy.value as Number).toInt() != previousLine) {
                return lazy2.value as androidx.compose.foundation.text.selection.x
            }
            val selectionOffset = selection.b
            val j = layout.j(selectionOffset)
            // For example, start 3 and end 7 is NOT_CROSSED, 7 and 3 is CROSSED, and 5 and 5 is
            // COLLAPSED.
            val crossStatus =
                if (startOffset < endOffset) androidx.compose.foundation.text.selection.j_2.NOT_CROSSED
                else if (startOffset > endOffset) androidx.compose.foundation.text.selection.j_2.CROSSED
                else androidx.compose.foundation.text.selection.j_2.COLLAPSED
            // The branch is taken when there is no previous offset (-1) or the handle moved
            // outward, such as an uncrossed start handle going from 4 to 2 or an uncrossed end
            // handle going from 4 to 6. CROSSED flips the direction test, and COLLAPSED acts like
            // uncrossed; every other case uses the raw offset through c.
            if (previousOffset == -1 || preXToUse != previousOffset &&
                (if ((crossStatus == androidx.compose.foundation.text.selection.j_2.CROSSED) xor isStartHandle)
                    preXToUse < previousOffset else preXToUse > previousOffset)
            ) {
                // Inside that branch, an offset b matching neither half of the layout's j keeps
                // the raw offset, while matching either half takes lazy2.
                if (selectionOffset != (j shr 32).toInt() && selectionOffset != (j and 0xffffffffL).toInt()) {
                    return subSelectableInfo.c(preXToUse)
                }
                return lazy2.value as androidx.compose.foundation.text.selection.x
            }
            return subSelectableInfo.c(preXToUse)
        }

        fun acquireWakeLock(context: Context) {
            // A new lock is made only when none is stored or the stored one is no longer held, so
            // repeated calls keep a single lock.
            val currentWakeLock = com.facebook.react.f_2.b_2
            if (currentWakeLock == null || !currentWakeLock.isHeld) {
                val wakeLock =
                    (context.getSystemService(Service.POWER_SERVICE) as PowerManager)
                        .newWakeLock(
                            1,
                            com.facebook.react.f_2::class.java.canonicalName
                        )
                // A non-reference-counted lock is freed by one release however often acquire ran,
                // and acquire here has no timeout, so the lock stays held until released.
                wakeLock.setReferenceCounted(false)
                wakeLock.acquire()
                com.facebook.react.f_2.b_2 = wakeLock
            }
        }

        fun adjustSelectionResult(
            selectionResult: y?,
            selectionContainer: androidx.activity.compose.j_2,
        ): y? {
            val subSelectableInfo = selectionContainer.d as androidx.compose.foundation.text.selection.v
            // A non-null result is returned unchanged in two cases: both ends share c but differ
            // in offset b, or they differ in c and the end chosen by crossed is not at 0 or the
            // other end is not at the text length. For an uncrossed result on text of length 10,
            // end.b 0 with start.b 10 falls through, and any other pair returns early.
            if (selectionResult != null) {
                val start = selectionResult.a_3
                val end = selectionResult.b
                if (start.c == end.c) {
                    if (start.b != end.b) {
                        return selectionResult
                    }
                } else {
                    val crossed = selectionResult.c
                    if ((if (crossed) start else end).b != 0) {
                        return selectionResult
                    }
                    val last = if (crossed) end else start
                    val textLength =
                        (subSelectableInfo.e as o0).a_3.a_3.b.length
                    if (textLength != last.b) {
                        return selectionResult
                    }
                }
            }
            val previousSelection = selectionContainer.c as y?
            val text =
                (subSelectableInfo.e as o0).a_3.a_3.b
            // Adjustment happens only when the container holds a previous selection and the text
            // is non-empty; otherwise the result, possibly null, is returned as is.
            if (previousSelection != null && text.length != 0) {
                val isStartHandle = selectionContainer.b_2

                val subtext =
                    (subSelectableInfo.e as o0).a_3.a_3.b
                val offset = subSelectableInfo.b_2
                val length = subtext.length
                // At offset 0 the new offset comes from e1.r(0, text), and at an offset equal to
                // the length it comes from e1.u(length, text). The start handle rebuilds the first
                // end and the end handle the second, passing null for the other end. The crossed
                // argument is true for the start handle at 0 and for the end handle at the length,
                // false otherwise.
                if (offset == 0) {
                    val nextCursorIndex = e1.r(0, subtext)
                    return if (isStartHandle) {
                        y.a(
                            selectionResult,
                            withParagraphStyle(
                                selectionResult!!.a_3,
                                subSelectableInfo,
                                nextCursorIndex
                            ),
                            null,
                            true,
                            2
                        )
                    } else {
                        y.a(
                            selectionResult,
                            null,
                            withParagraphStyle(
                                selectionResult!!.b,
                                subSelectableInfo,
                                nextCursorIndex
                            ),
                            false,
                            1
                        )
                    }
                }
                if (offset == length) {
                    val nextCursorIndex2 = e1.u(length, subtext)
                    return if (isStartHandle) {
                        y.a(
                            selectionResult,
                            withParagraphStyle(
                                selectionResult!!.a_3,
                                subSelectableInfo,
                                nextCursorIndex2
                            ),
                            null,
                            false,
                            2
                        )
                    } else {
                        y.a(
                            selectionResult,
                            null,
                            withParagraphStyle(
                                selectionResult!!.b,
                                subSelectableInfo,
                                nextCursorIndex2
                            ),
                            true,
                            1
                        )
                    }
                }
                val crossed = previousSelection.c
                // In the middle, e1.u is used when isStartHandle xor the previous crossed flag is
                // true and e1.r otherwise, so an uncrossed start handle at offset 4 uses e1.u(4,
                // text). The previous crossed flag is carried into the result.
                val nextCursorIndex3 = if (isStartHandle xor crossed) {
                    e1.u(offset, subtext)
                } else {
                    e1.r(
                        offset,
                        subtext
                    )
                }
                if (isStartHandle) {
                    return y.a(
                        selectionResult,
                        withParagraphStyle(
                            selectionResult!!.a_3,
                            subSelectableInfo,
                            nextCursorIndex3
                        ),
                        null,
                        crossed,
                        2
                    )
                }
                return y.a(
                    selectionResult,
                    null,
                    withParagraphStyle(
                        selectionResult!!.b,
                        subSelectableInfo,
                        nextCursorIndex3
                    ),
                    crossed,
                    1
                )
            }
            return selectionResult
        }

        // A zero target is always false; otherwise any shared bit counts. Flag 6 with target 4 is
        // true, and flag 6 with target 8 is false.
        fun hasFlag(flag: Int, target: Int): Boolean {
            return target != 0 && (flag and target) != 0
        }

        fun asListenableFuture(deferred: kotlinx.coroutines.i0): k_2 {
            // The completer's b points at the future before the deferred receives the h2 object
            // built from the completer. An exception while registering is passed to future.a, and
            // the future is still returned.
            val completer = androidx.concurrent.futures.i_2()
            completer.c = androidx.concurrent.futures.m_2()
            val future = k_2(completer)
            completer.b = future
            completer.a = androidx.privacysandbox.ads.adservices.java.internal.a::class.java
            try {
                deferred.y(h2(completer, 4, deferred))
                // a holds the class first and is replaced by this label only after y returns
                // without throwing.
                completer.a = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.a(e)
            }
            return future
        }

        fun getOrDefault(
            preferences: androidx.datastore.preferences.core.b,
            key: androidx.datastore.preferences.core.f_2,
            defaultValue: Serializable?,
        ): Any? {
            // Only a missing key (null from c) yields defaultValue, which may itself be null.
            val value = preferences.c(key)
            if (value == null) {
                return defaultValue
            }
            return value
        }

        fun getRequiredThemeAttribute(
            themeAttributeId: Int,
            context: Context,
            componentName: String?,
        ): TypedValue? {
            val typedValue =
                resolveThemeAttribute(
                    context,
                    themeAttributeId
                )
            if (typedValue != null) {
                return typedValue
            }
            // An unresolved attribute passes the component name and the attribute's resource name
            // to b.k as format arguments, then returns null. getResourceName throws
            // Resources.NotFoundException if the id names no resource.
            com.google.firebase.remoteconfig.b.k(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                arrayOf<Any?>(componentName, context.resources.getResourceName(themeAttributeId))
            )
            return null
        }

        fun resolveThemeAttribute(
            context: Context,
            themeAttributeId: Int,
        ): TypedValue? {
            val typedValue = TypedValue()
            // resolveRefs is true, so an attribute that references another resource yields the
            // final value; a false result returns null.
            if (context.getTheme().resolveAttribute(
                    themeAttributeId,
                    typedValue,
                    true
                )
            ) {
                return typedValue
            }
            return null
        }

        fun resolveBooleanAttribute(
            themeAttributeId: Int,
            context: Context,
            defaultValue: Boolean,
        ): Boolean {
            val typedValue = resolveThemeAttribute(context, themeAttributeId)
            // Type 18 is a boolean resource value.
            if (typedValue != null && typedValue.type == 18) {
                // Any nonzero data counts as true.
                return typedValue.data != 0
            }
            return defaultValue
        }

        // uiMode 0x21 gives 0x21 and 48 = 32, which is true; uiMode 0x11 gives 16, which is false.
        fun isNightMode(context: Context): Boolean =
            (context.resources.configuration.uiMode and 48) ==
                    32

        fun adjustAlpha(color: Long, alpha: Float): Long {
            // NaN and any alpha of 1 or more return the color unchanged. Otherwise t.d(color) is
            // scaled (0.8 with alpha 0.5 becomes 0.4) and passed with the color to t.b.
            return if (!alpha.isNaN() && alpha < 1.0f) {
                androidx.compose.ui.graphics.t.b(
                    color, androidx.compose.ui.graphics.t.d(
                        color
                    ) * alpha
                )
            } else color
        }

        // Looks the field up along the class hierarchy.
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun getFieldValue(objectInstance: Any, fieldName: String): Any {
            // Starts at the runtime class, so a field declared in a subclass is found before one
            // of the same name in a superclass. Private superclass fields are reached because
            // getDeclaredField is used per class.
            var cls: Class<*>? = objectInstance.javaClass
            while (cls != null) {
                try {
                    val declaredField = cls.getDeclaredField(fieldName)
                    declaredField.isAccessible = true
                    // A null field value throws NullPointerException with the field name as its
                    // message instead of returning null.
                    return Objects.requireNonNull(declaredField.get(objectInstance), fieldName)
                } catch (e: NoSuchFieldException) {
                    cls = cls.superclass
                }
            }
            // Reached only after the walk passes Object and superclass returns null.
            throw NoSuchFieldException(fieldName)
        }

        fun getViewThemeAttribute(
            view: View,
            themeAttributeId: Int,
        ): TypedValue? {
            // The view class's canonical name, which is null for anonymous or local classes, is
            // the name used in the theme message.
            return getRequiredThemeAttribute(
                themeAttributeId,
                view.context,
                view.javaClass.canonicalName
            )
        }

        fun truncateForDisplay(sequence: CharSequence): CharSequence {
            val maxLength = 5000
            // With 6000 chars, a high surrogate at index 4999 and a low one at 5000, G0 gets 4999;
            // otherwise it gets 5000. Sequences of 5000 or fewer chars come back as the same
            // object.
            if (sequence.length <= maxLength) return sequence
            // Avoid cutting a surrogate pair in half.
            return if (Character.isHighSurrogate(sequence[maxLength - 1]) &&
                Character.isLowSurrogate(sequence[maxLength])
            ) {
                kotlin.text.k_2.G0(
                    sequence,
                    maxLength - 1
                )
            } else {
                kotlin.text.k_2.G0(
                    sequence,
                    maxLength
                )
            }
        }

        fun isSubtypeOfBuiltin(type: kotlin.reflect.jvm.internal.impl.types.x): Boolean {
            val declarationDescriptor = type.v().b()
            // A null descriptor always leads to false, since the p0 cast below also sees null.
            // When b or e is false, or d_2.g gives q.h, and i_2.f(type) is also false, the type
            // passes only if it is a p0 whose type from v.r passes this same check recursively.
            if (declarationDescriptor == null ||
                (!kotlin.reflect.jvm.internal.impl.resolve.i_2.b(declarationDescriptor) ||
                        !kotlin.reflect.jvm.internal.impl.resolve.i_2.e(declarationDescriptor) ||
                        kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d_2.g(
                            declarationDescriptor as kotlin.reflect.jvm.internal.impl.descriptors.impl.a0
                        ) == q.h) &&
                !kotlin.reflect.jvm.internal.impl.resolve.i_2.f(type)
            ) {
                val typeParameter = type.v().b() as? p0
                if (typeParameter == null ||
                    !isSubtypeOfBuiltin(com.google.android.play.core.hsdp.service.v.r(typeParameter))
                ) {
                    return false
                }
            }
            return true
        }

        fun isEligibleForBuiltinSignature(
            current: kotlin.reflect.jvm.internal.impl.descriptors.d_2,
        ): Boolean {
            // Names outside f_2.d are never eligible.
            if (kotlin.reflect.jvm.internal.impl.load.java.f_2.d.contains(current.getName())) {
                // When n_2.y0 holds for f_2.c and d_2.c(current) and A() is empty, the answer is
                // true at once. Otherwise the descriptor needs i_2.z and at least one descriptor
                // from g() that is itself eligible, checked recursively, and an empty g() gives
                // false.
                if (!n_2.y0(
                        kotlin.reflect.jvm.internal.impl.load.java.f_2.c,
                        kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d_2.c(current)
                    ) || !current.A().isEmpty()
                ) {
                    if (!kotlin.reflect.jvm.internal.impl.builtins.i_2.z(current)) {
                        return false
                    }
                    val overridden = current.g()
                    if (overridden.isEmpty()) return false
                    for (descriptor in overridden) {
                        if (isEligibleForBuiltinSignature(
                                descriptor as kotlin.reflect.jvm.internal.impl.descriptors.d_2
                            )
                        ) {
                            return true
                        }
                    }
                    return false
                }
                return true
            }
            return false
        }

        fun createInvariantType(type: KType): KTypeProjection {
            // Same result as KTypeProjection.invariant(type); the non-null type rules out a star
            // projection.
            return KTypeProjection(
                KVariance.INVARIANT,
                type
            )
        }

        suspend fun writeSourceToBuffer(source: coil3.network.s): okio.i_2 {
            // failure stays null on success, so the call in finally can tell a normal exit from a
            // thrown one; the caught exception is rethrown unchanged.
            var failure: Throwable? = null
            try {
                val buffer = okio.i_2()
                source.a.W(buffer)
                return buffer
            } catch (e: Throwable) {
                failure = e
                throw e
            } finally {
                // Closes the source, attaching the failure if there was one.
                androidx.versionedparcelable.a.l(source, failure)
            }
        }

        @Throws(IOException::class)
        fun readStreamContent(
            stream: InputStream,
            encodingType: EncodingType,
            readingOptions: ReadingOptions,
        ): String {
            // Position and length must both be set to read a slice; if either is null, the whole
            // stream is read through StreamUtils.
            val bytes =
                if (readingOptions.length == null || readingOptions.position == null) {
                    StreamUtils.readBytes(
                        stream
                    )
                } else {
                    var skip = readingOptions.position!!.toLong()
                    // skip may return 0 before the end, so a single read() checks for end of
                    // stream and otherwise counts that byte as skipped. With position 10, if skip
                    // returns 4 and then 0, read() consumes one byte and 5 remain.
                    while (skip > 0) {
                        val skipped = stream.skip(skip)
                        if (skipped > 0) {
                            skip -= skipped
                        } else if (stream.read() == -1) {
                            break
                        } else {
                            skip--
                        }
                    }
                    val length = readingOptions.length!!
                    // A negative length throws NegativeArraySizeException here, and zero reads
                    // nothing.
                    val bArr = ByteArray(length)
                    var i = 0
                    // Reads until length bytes are in or the stream ends; with length 100 and 40
                    // bytes left, copyOf trims the array to 40.
                    while (i < length) {
                        val read = stream.read(bArr, i, length - i)
                        if (read <= 0) {
                            break
                        }
                        i += read
                    }
                    Arrays.copyOf(bArr, i)
                }
            return if (encodingType == EncodingType.BASE64) {
                // BASE64 encodes with flag 2; every other encoding turns the bytes into a String
                // with kotlin.text.a.a as the charset.
                Base64.encodeToString(bytes, 2)
            } else {
                String(
                    bytes,
                    kotlin.text.a.a
                )
            }
        }
    }
}
