/*
 * Packs fifteen separate function bodies behind one Function3: the constructor stores two captured
 * values plus the selector a_3, and invoke switches on a_3, casting b_2, c and its three arguments
 * to the types that body needs. Most bodies share one composable pattern: a changed-bits check
 * through N (with Q called when N returns false), values cached by comparing K against the empty
 * marker and storing new ones with h0, and X/p(false) group pairs that must stay balanced. The
 * other bodies compute a pager snap target, measure and place a thumb with right-to-left
 * mirroring, set a typeface span, and unlock a mutex. The only state a body writes outside itself
 * is on objects it receives: fontSpanFactory.j, the v holder's flag and the mutex owner.
 */
package androidx.compose.foundation.contextmenu

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.format.DateFormat

import androidx.compose.animation.core.p0
import androidx.compose.foundation.gestures.m4
import androidx.compose.foundation.gestures.v2
import androidx.compose.foundation.layout.a0
import androidx.compose.foundation.pager.f0
import androidx.compose.foundation.pager.j0
import androidx.compose.foundation.text.c2
import androidx.compose.foundation.text.input.internal.s
import androidx.compose.foundation.text.selection.k0
import androidx.compose.foundation.text.z1
import androidx.compose.foundation.y
import androidx.compose.material3.af
import androidx.compose.material3.b5
import androidx.compose.material3.cc
import androidx.compose.material3.i6
import androidx.compose.material3.i7
import androidx.compose.material3.internal.k2
import androidx.compose.material3.na
import androidx.compose.material3.s7
import androidx.compose.material3.yc
import androidx.compose.material3.zc
import androidx.compose.runtime.c1
import androidx.compose.runtime.i0
import androidx.compose.runtime.u1
import androidx.compose.runtime.y2
import androidx.compose.ui.focus.w
import androidx.compose.ui.graphics.t
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.e0
import androidx.compose.ui.layout.o0
import androidx.compose.ui.layout.r0
import androidx.compose.ui.m_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.r2
import androidx.compose.ui.platform.s1
import androidx.compose.ui.text.font.u
import androidx.glance.z

import com.rallelix.widgetmodule.DrawableIds
import com.rallelix.widgetmodule.StringIds
import com.rallelix.widgetmodule.glance.RadarMetadata
import com.rallelix.widgetmodule.glance.toDensityScaled
import com.rallelix.widgetmodule.util.LocaleFormatter

import dev.hyo.openiap.helpers.x

import expo.modules.kotlin.views.r
import expo.modules.ui.SnackbarView
import expo.modules.ui.d6
import expo.modules.ui.m5

import java.time.ZonedDateTime
import java.util.Locale

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.v

import kotlinx.coroutines.b0

/**
 * Several merged lambdas; [a_3] selects the body that [invoke] runs,
 * [b_2] and [c] hold the values it captured.
 */
class h_2(
    @JvmField val b_2: Any?,
    @JvmField val a_3: Int,
    @JvmField val c: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes the selector at 3 and swaps the order of its parameters: the getter passed first is
     * stored in c and the function passed second in b_2, matching the casts in branch 3.
     */
    constructor(c: kotlin.jvm.functions.a<*>, b_2: Function1<*, *>) : this(b_2, 3, c)

    /**
     * Returns Unit from the composable and side-effect branches, a Float from branch 1, a modifier
     * from branches 2 and 3, and m0's result from branch 5; p1 is ignored where a body takes only
     * a composer and bits.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val emptyModifier = m_2.a
        // Slots are compared to this marker by identity (===), so a cached value is rebuilt only
        // when K hands back the marker itself.
        val empty = androidx.compose.runtime.l_2.a
        return when (a_3) {
            0 -> {
                val content = b_2 as Function1<Any?, Any?>
                val container = c as d_2
                val composer = p2 as i0
                val changed = p3 as Int

                // Bit 0 of changed and the test (changed and 0x11) != 16 go to N; when N returns
                // false the body is skipped and Q runs instead. With changed = 16, bit 0 is 0 and
                // 16 and 0x11 is 16, so N gets (0, false).
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    var rememberContentScopeValue = composer.K()

                    if (rememberContentScopeValue === empty) {
                        // The scope object is built on the first pass only and reused on later
                        // ones.
                        rememberContentScopeValue = f_2()
                        composer.h0(rememberContentScopeValue)
                    }

                    val contentScope = rememberContentScopeValue as f_2

                    // The reused scope still holds what content added last time, so it is cleared
                    // first; without this, each pass would append to the previous entries before
                    // the scope is drawn into container.
                    contentScope.a.clear()
                    content.invoke(contentScope)
                    contentScope.a(container, composer, 0)
                } else {
                    composer.Q()
                }

                Unit
            }
            1 -> {
                val pagerState = b_2 as f0
                val layoutDirection = c as androidx.compose.ui.unit.m_2
                val velocity = p1 as Float
                var target = p2 as Float
                val upperBound = p3 as Float

                // C decides from the velocity whether the pager is moving forward.
                var isForward = com.google.android.gms.common.wrappers.b.C(pagerState, velocity)
                // a horizontal pager outside left-to-right layouts runs the other way
                if (pagerState.m().e != v2.Vertical && layoutDirection != androidx.compose.ui.unit.m_2.Ltr) {
                    isForward = !isForward
                }

                // A zero page size would turn the offset into an infinite or NaN value, so the
                // offset is taken as 0 pages in that case.
                val pageSize = pagerState.m().b
                val offsetInPages: Float = if (pageSize == 0) {
                    0f
                } else {
                    com.google.android.gms.common.wrappers.b.q(pagerState) / pageSize
                }
                // toInt truncates toward zero, so an offset of 2.7 pages gives 0.7 and one of -1.3
                // gives -0.3; the sign follows the offset.
                val pageFraction = offsetInPages - offsetInPages.toInt()
                val density = pagerState.n

                // 0: too slow to count as a fling, 1: forward, 2: backward
                val flingDirection = if (Math.abs(velocity) < density.z0(400f)) {
                    0
                } else if (velocity > 0f) {
                    1
                } else {
                    2
                }

                when (flingDirection) {
                    0 -> {
                        // Past half a page the target jumps to upperBound only when moving
                        // forward; otherwise the incoming target p2 is kept.
                        if (Math.abs(pageFraction) > 0.5f) {
                            if (isForward) {
                                target = upperBound
                            }
                        } else {
                            val distance = Math.abs(offsetInPages)
                            j0.a_3
                            // The threshold is the smaller of z0(56) and half of o(), divided by
                            // o(). If z0(56) is 147 and o() is 1000 it is 0.147; if o() is 200,
                            // min(147, 100) / 200 gives 0.5.
                            val threshold = Math.abs(Math.min(density.z0(56f), pagerState.o() / 2f) / pagerState.o())
                            // Once distance reaches the threshold, upperBound wins only when not
                            // moving forward; below it, upperBound wins when |target| is at least
                            // |upperBound|.
                            if (if (distance >= threshold) !isForward else !(Math.abs(target) < Math.abs(upperBound))) {
                                target = upperBound
                            }
                        }
                    }
                    // A fast positive fling always takes upperBound, whichever way isForward
                    // points; a fast negative one keeps p2.
                    1 -> target = upperBound
                    2 -> {}
                    else -> target = 0f
                }

                target
            }
            2 -> {
                val clickIndicationInstance = b_2 as z1
                val interactionSource = c as androidx.compose.foundation.interaction.m_2
                val composer = p2 as i0

                // This group key is closed by p(false) at the end of the branch; both calls must
                // stay paired.
                composer.X(-102778667)
                var rememberScopeValue = composer.K()
                if (rememberScopeValue === empty) {
                    rememberScopeValue = androidx.compose.runtime.h_2.n(composer)
                    composer.h0(rememberScopeValue)
                }
                val coroutineScope = rememberScopeValue as b0

                var rememberPressValue = composer.K()
                if (rememberPressValue === empty) {
                    // The press holder starts at null and is created once, so it is shared by the
                    // dispose lambda and the handler below.
                    rememberPressValue = androidx.compose.runtime.h_2.A(null)
                    composer.h0(rememberPressValue)
                }
                val pressInteraction = rememberPressValue as c1<*>

                val currentIndication = androidx.compose.runtime.h_2.F(clickIndicationInstance, composer)

                // The p0 lambda is rebuilt only when f reports that interactionSource changed, or
                // on the first pass.
                val sourceChanged = composer.f(interactionSource)
                var disposeValue = composer.K()
                if (sourceChanged || disposeValue === empty) {
                    disposeValue = p0(pressInteraction, 26, interactionSource)
                    composer.h0(disposeValue)
                }
                // d receives interactionSource as its key together with the p0 lambda, which
                // captures the same press holder.
                androidx.compose.runtime.h_2.d(interactionSource, disposeValue as Function1<Any?, Any?>, composer)

                // The non-short-circuiting or makes all three checks run on every pass, so none is
                // skipped when an earlier one already reports a change.
                val handlerChanged = composer.h(coroutineScope) or composer.f(interactionSource) or
                    composer.f(currentIndication)
                var handlerValue = composer.K()
                if (handlerChanged || handlerValue === empty) {
                    handlerValue = c2(coroutineScope, pressInteraction, interactionSource, currentIndication)
                    composer.h0(handlerValue)
                }

                // The c2 handler is attached to the empty modifier through e0.b, with
                // interactionSource passed alongside it.
                val finalModifierToApply = e0.b(
                    emptyModifier,
                    interactionSource,
                    handlerValue as PointerInputEventHandler
                )

                composer.p(false)

                finalModifierToApply
            }
            3 -> {
                val targetGetter = c as kotlin.jvm.functions.a<*>
                val modifierFactory = b_2 as Function1<Any?, Any?>
                val composer = p2 as i0

                composer.X(759876635)
                var targetStateValue = composer.K()
                if (targetStateValue === empty) {
                    // The state is derived from the getter once; later passes reuse it instead of
                    // calling q again.
                    targetStateValue = androidx.compose.runtime.h_2.q(targetGetter)
                    composer.h0(targetStateValue)
                }
                val targetState = targetStateValue as y2<*>

                var animatableValue = composer.K()
                if (animatableValue === empty) {
                    // The starting value copies the packed a_3 of the target's current value into
                    // a fresh b, so the animatable begins at the target rather than at zero.
                    val initialValue = androidx.compose.ui.geometry.b(
                        (targetState.value as androidx.compose.ui.geometry.b).a_3
                    )
                    animatableValue = androidx.compose.animation.core.d_2(
                        initialValue,
                        k0.b,
                        androidx.compose.ui.geometry.b(k0.c),
                        8
                    )
                    composer.h0(animatableValue)
                }
                val animatable = animatableValue as androidx.compose.animation.core.d_2<*, *>

                val animatableChanged = composer.h(animatable)
                var animationEffect = composer.K()
                // The i_2 effect is rebuilt only when h reports a different animatable, and is
                // then handed to f with Unit as its key.
                if (animatableChanged || animationEffect === empty) {
                    animationEffect = androidx.activity.compose.i_2(targetState, animatable, null, 17)
                    composer.h0(animationEffect)
                }
                androidx.compose.runtime.h_2.f(composer, Unit, animationEffect as Function2<Any?, Any?, Any?>)

                val animationStateInstance = animatable.c
                val stateChanged = composer.f(animationStateInstance)
                var valueGetter = composer.K()
                if (stateChanged || valueGetter === empty) {
                    // The getter wraps animatable.c and is rebuilt when f reports that object
                    // changed.
                    valueGetter = androidx.compose.foundation.text.selection.j0(animationStateInstance, 0)
                    composer.h0(valueGetter)
                }

                // modifierFactory receives a getter rather than a value, so the value is read only
                // when the getter is called.
                val modifier = modifierFactory.invoke(valueGetter as kotlin.jvm.functions.a<*>) as p_2
                composer.p(false)
                modifier
            }

            4 -> {
                val layoutDirection = b_2 as androidx.compose.ui.unit.m_2
                val content = c as androidx.compose.runtime.internal.c_2
                val composer = p2 as i0
                val changed = p3 as Int

                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // layoutDirection is wrapped by s1.n.a and passed with content to h_2.a; when
                    // N says skip, neither is touched.
                    androidx.compose.runtime.h_2.a(s1.n.a(layoutDirection), content, composer, 8)
                } else {
                    composer.Q()
                }

                Unit
            }

            5 -> {
                val isRtlDelegate = b_2 as v
                val thumbDragStateDelegate = c as i6

                val measureScopeDelegate = p1 as r0
                val incomingMeasurableDelegate = p2 as o0
                val constraintsDelegate = p3 as androidx.compose.ui.unit.a

                // The flag is written into the shared v holder on each measure pass, so code
                // holding the same holder sees the latest direction.
                isRtlDelegate.a = measureScopeDelegate.layoutDirection == androidx.compose.ui.unit.m_2.Rtl
                // The child is measured with the incoming constraints unchanged, so the layout
                // takes exactly the child's size.
                val placeable = incomingMeasurableDelegate.M(constraintsDelegate.a)

                // these positions mirror their offset in right-to-left layouts
                val mirroredPositions = expo.modules.filesystem.fsops.k_2.P(arrayOf(i7(2), i7(3)))
                val position = thumbDragStateDelegate.a_3
                val offsetState = thumbDragStateDelegate.b

                // The offset flips sign only when the position is in the mirrored set and the
                // layout is right-to-left: a d value of 12f at position 3 in RTL becomes -12f, and
                // at position 1 stays 12f.
                val offset = if (mirroredPositions.contains(i7(position)) && isRtlDelegate.a) {
                    -(offsetState as s7).d.floatValue
                } else {
                    (offsetState as s7).d.floatValue
                }

                val placeBlock = m4(thumbDragStateDelegate, placeable, offset, 3)

                // The layout is sized by the placeable's a_3 and b_2, and placeBlock applies the
                // offset when placing.
                measureScopeDelegate.m0(placeable.a_3, placeable.b_2, kotlin.collections.v.a, placeBlock)
            }

            6 -> {
                val thumbCompositionFunc = b_2 as androidx.compose.runtime.internal.c_2
                val thumbStateDelegate = c as yc
                val thumbAnchorEventHandler = p1 as k2
                val composer = p2 as i0

                var bitMaskAndFlag = p3 as Int

                // When bits 1 and 2 (mask 6) are both zero, no state for p1 came in, so bit 3
                // picks f or h to test it and the result sets bit 2 (changed) or bit 1
                // (unchanged).
                if ((bitMaskAndFlag and 6) == 0) {
                    val stateHasChanged = if ((bitMaskAndFlag and 8) == 0) {
                        composer.f(thumbAnchorEventHandler)
                    } else {
                        composer.h(thumbAnchorEventHandler)
                    }

                    bitMaskAndFlag = bitMaskAndFlag or (if (stateHasChanged) 4 else 2)
                }

                // The skip test now uses mask 0x13, covering bit 0 and p1's two bits; 18 means p1
                // unchanged with bit 4 set and bit 0 clear.
                if (composer.N(bitMaskAndFlag and 1, (bitMaskAndFlag and 0x13) != 18)) {
                    var rememberValueOrNewValue = composer.K()
                    if (rememberValueOrNewValue === empty) {
                        rememberValueOrNewValue = w()
                        composer.h0(rememberValueOrNewValue)
                    }

                    val focusRequesterInstance = rememberValueOrNewValue as w

                    // Shifting left by 3 moves p1's bits from positions 1–2 to 4–5, the slot of
                    // the second argument, and 6 marks the first one. With bits = 4, (32 and 0x70)
                    // or 6 gives 38.
                    thumbCompositionFunc.invoke(
                        focusRequesterInstance,
                        thumbAnchorEventHandler,
                        composer,
                        ((bitMaskAndFlag shl 3) and 0x70) or 6
                    )

                    var rememberOrNewValue = composer.K()
                    if (rememberOrNewValue === empty) {
                        // The b5 effect is built once around the same w instance passed to the
                        // content, and f runs it with Unit as its key.
                        rememberOrNewValue = b5(focusRequesterInstance, null, 1)
                        composer.h0(rememberOrNewValue)
                    }

                    androidx.compose.runtime.h_2.f(composer, Unit, rememberOrNewValue as Function2<Any?, Any?, Any?>)

                    val localValue = composer.j(s1.r) as r2

                    val selectValueBasedOnCondition =
                        if ((thumbStateDelegate.a_3.e_2.value as Number).toFloat() == 1f) {
                            zc.Expanded
                        } else {
                            zc.Collapsed
                        }

                    // The s effect is rebuilt when thumbStateDelegate or the value read from s1.r
                    // changes.
                    val checkIfUpdatedInstance = composer.f(thumbStateDelegate) or composer.f(localValue)
                    var rememberValue = composer.K()

                    if (checkIfUpdatedInstance || rememberValue === empty) {
                        rememberValue = s(
                            thumbStateDelegate,
                            localValue,
                            null,
                            2
                        )
                        composer.h0(rememberValue)
                    }

                    // The effect is keyed on the selected zc, so it is restarted when the state
                    // switches between Expanded and Collapsed.
                    androidx.compose.runtime.h_2.f(
                        composer,
                        selectValueBasedOnCondition,
                        rememberValue as Function2<Any?, Any?, Any?>
                    )
                } else {
                    composer.Q()
                }

                Unit
            }

            7 -> {
                val colors = b_2 as cc
                val compositionLocalDelegate = c as androidx.compose.runtime.internal.c_2
                val scaffoldMeasureScopeProviderDelegate = p1 as a0
                val composer = p2 as i0
                var changed = p3 as Int

                if ((changed and 6) == 0) {
                    // Same bit scheme as branch 6, but p1 is always tested with f.
                    changed = changed or if (composer.f(scaffoldMeasureScopeProviderDelegate)) 4 else 2
                }

                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // e0.A draws with colors.b before the content, so the content is emitted after
                    // it.
                    androidx.compose.material3.e0.A(null, 0f, colors.b, composer, 0, 3)

                    // changed and 0xe keeps only bits 1–3, the state for p1, when passing bits on
                    // to the content.
                    compositionLocalDelegate.invoke(scaffoldMeasureScopeProviderDelegate, composer, changed and 0xe)
                } else {
                    composer.Q()
                }

                Unit
            }
            8 -> {
                val transparentSpannableDelegate = b_2 as Spannable
                val spanMarkerDelegate = c as androidx.compose.foundation.lazy.i_2
                val textStyleAttribute = p1 as androidx.compose.ui.text.j0

                val spanStart = p2 as Int
                val spanEnd = p3 as Int

                val fontFamily = textStyleAttribute.f
                // Missing attributes fall back to l_2.k for weight, 0 for style and 65535 for
                // synthesis before b resolves the font.
                val fontWeight = textStyleAttribute.c ?: androidx.compose.ui.text.font.l_2.k
                val fontStyle = textStyleAttribute.d?.a ?: 0
                val fontSynthesis = textStyleAttribute.e?.a ?: 65535

                val fontSpanFactory = spanMarkerDelegate.b as androidx.compose.ui.text.b
                val fontInstructions = (fontSpanFactory.e as androidx.compose.ui.text.font.f_2)
                    .b(fontFamily, fontWeight, fontStyle, fontSynthesis)

                val typeface: Typeface
                // A result that is not a u is loaded through j_2 with the previous
                // fontSpanFactory.j, and the new value is written back so the next span starts
                // from it.
                if (fontInstructions !is u) {
                    val loadedTypeface = expo.modules.kotlin.activityresult.j_2(fontInstructions, fontSpanFactory.j)
                    fontSpanFactory.j = loadedTypeface
                    typeface = loadedTypeface.d as Typeface
                } else {
                    typeface = fontInstructions.a as Typeface
                }

                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not take this typeface.
                transparentSpannableDelegate.setSpan(
                    androidx.compose.ui.text.android.style.b(1, typeface), spanStart, spanEnd, 33
                )

                Unit
            }
            9 -> {
                val unavailableError = b_2 as RadarMetadata.Unavailable
                val context = c as Context
                val composer = p2 as androidx.compose.runtime.m_2

                val errorType = unavailableError.reason

                // Reason codes 1 to 3 have their own icons; any other code, including 0 or
                // negative ones, falls back to location_slash.
                val drawableRes = when (errorType) {
                    1 -> DrawableIds.ic_signal_wifi_off
                    2 -> DrawableIds.thermometer_slash
                    3 -> DrawableIds.globe
                    else -> DrawableIds.location_slash
                }
                val errorImage = androidx.glance.a(drawableRes)

                val baseModifier = androidx.glance.s.a
                // The same 26f is passed to both E and t.
                val imageModifier = expo.modules.kotlin.records.formatters.a.t(
                    expo.modules.kotlin.records.formatters.a.E(baseModifier, 26.0f),
                    26.0f
                )

                val tintColor = t.d
                // The icon and the text below share the tint t.d.
                val colorFilter = z(androidx.glance.unit.h_2(tintColor))

                _COROUTINE.a.b(
                    errorImage, "Error image", imageModifier, 1,
                    androidx.glance.i_2(colorFilter), composer, 32816, 0
                )

                val textModifier = x.G(baseModifier, 8.0f)

                // The string choice mirrors the icon mapping above, so an unknown code gives both
                // location_slash and locationUnavailable.
                val message = when (errorType) {
                    1 -> context.getString(StringIds.networkUnavailable)
                    2 -> context.getString(StringIds.dataError)
                    3 -> context.getString(StringIds.radarNotAvailable)
                    else -> context.getString(StringIds.locationUnavailable)
                }

                // 14 goes through z and is then scaled by toDensityScaled against the composer.
                val fontSizeLevel = com.google.android.gms.common.wrappers.b.z(14).toDensityScaled(composer)

                val textStyle = androidx.glance.text.g_2(
                    androidx.glance.unit.h_2(tintColor),
                    androidx.compose.ui.unit.o_2(fontSizeLevel),
                    androidx.glance.text.b(500),
                    androidx.glance.text.c_2(),
                    104
                )

                org.maplibre.android.b.b(message, textModifier, textStyle, 0, composer, 0, 8)

                Unit
            }

            10 -> {
                val context = b_2 as Context
                val timeRadarData = c as RadarMetadata.Available
                val composer = p2 as androidx.compose.runtime.m_2

                val timeInfo: ZonedDateTime = timeRadarData.timestamp.dateTime
                LocaleFormatter.formatters

                // The pattern follows the device's 24-hour setting: "HH:mm" prints 14:05, and
                // "h:mm a" prints 2:05 PM.
                val innerFormatString = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"

                // The default locale is read on every call, so a locale change appears on the next
                // pass.
                val retrieveUserLocale = Locale.getDefault()

                val formattedTime = timeInfo.format(LocaleFormatter.getFormatter(innerFormatString, retrieveUserLocale))

                val fontSizeLevel = com.google.android.gms.common.wrappers.b.z(15).toDensityScaled(composer)

                val textStyle = androidx.glance.text.g_2(
                    androidx.glance.unit.h_2(t.d),
                    androidx.compose.ui.unit.o_2(fontSizeLevel),
                    androidx.glance.text.b(500),
                    null,
                    120
                )

                org.maplibre.android.b.b(formattedTime, androidx.glance.s.a, textStyle, 1, composer, 3120, 0)

                Unit
            }
            11 -> {
                val snackbarView = b_2 as SnackbarView?
                val viewScope = c as r
                val snackbarData = p1 as af
                val composer = p2 as i0

                var changed = p3 as Int
                // Same bit scheme as branch 6, with p1 tested through f.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(snackbarData)) 4 else 2
                }

                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val viewModifier: p_2?
                    if (snackbarView == null) {
                        composer.X(-921536261)
                        composer.p(false)
                        viewModifier = null
                    } else {
                        composer.X(-921536260)
                        m5.a
                        // The modifier is built from the view's modifier list and three fields of
                        // viewScope.
                        viewModifier = m5.a(
                            snackbarView.props.modifiers.value as List<Any?>,
                            viewScope.c,
                            viewScope.b,
                            viewScope.d,
                            composer,
                            64
                        )
                        composer.p(false)
                    }
                    val snackbarModifier: p_2 = viewModifier ?: emptyModifier

                    val actionOnNewLine =
                        snackbarView?.props?.actionOnNewLine?.let { it.value as Boolean } ?: false

                    val getSnackbarContainerColor =
                        d6.A(snackbarView?.props?.containerColor?.let { it.value as Color? })

                    // When d6.A gives null, y.g supplies the fallback inside its own group;
                    // otherwise an empty group with a different key is opened and the colour's a_3
                    // is used. The three colours below follow the same scheme with their own keys
                    // and y.g arguments.
                    val containerColor = if (getSnackbarContainerColor == null) {
                        y.g(composer, -1969378648, 5, composer, false)
                    } else {
                        composer.X(-1969381097)
                        composer.p(false)
                        getSnackbarContainerColor.a_3
                    }

                    val getSnackbarContentColor =
                        d6.A(snackbarView?.props?.contentColor?.let { it.value as Color? })

                    val contentColor = if (getSnackbarContentColor == null) {
                        y.g(composer, -1969375281, 3, composer, false)
                    } else {
                        composer.X(-1969377668)
                        composer.p(false)
                        getSnackbarContentColor.a_3
                    }

                    val getSnackbarActionColor =
                        d6.A(snackbarView?.props?.actionContentColor?.let { it.value as Color? })

                    val actionContentColor = if (getSnackbarActionColor == null) {
                        y.g(composer, -1969371051, 4, composer, false)
                    } else {
                        composer.X(-1969373872)
                        composer.p(false)
                        getSnackbarActionColor.a_3
                    }

                    val getSnackbarDismissActionColor =
                        d6.A(snackbarView?.props?.dismissActionContentColor?.let { it.value as Color? })

                    val dismissActionContentColor = if (getSnackbarDismissActionColor == null) {
                        y.g(composer, -1969366180, 3, composer, false)
                    } else {
                        composer.X(-1969369218)
                        composer.p(false)
                        getSnackbarDismissActionColor.a_3
                    }

                    // changed and 0xe forwards only the bits for snackbarData.
                    na.r(
                        snackbarData,
                        snackbarModifier,
                        actionOnNewLine,
                        null,
                        containerColor,
                        contentColor,
                        0L,
                        actionContentColor,
                        dismissActionContentColor,
                        composer,
                        changed and 0xe,
                        72
                    )
                } else {
                    composer.Q()
                }

                Unit
            }
            12 -> {
                val decorationBox = b_2 as Function2<Any?, Any?, Any?>?
                val desc = c as com.facebook.drawee.components.a
                val textFlowContainer = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as i0

                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Here h tests textFlowContainer, instead of the f used by the other branches.
                    changed = changed or if (composer.h(textFlowContainer)) 4 else 2
                }

                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    if (decorationBox != null) {
                        composer.X(2062380753)
                        // The field counts as empty only when the text length is zero.
                        val isEmpty = (desc.b_2 as androidx.compose.ui.text.input.y).a_3.b.length == 0

                        // Two u1 values built from textFlowContainer and isEmpty are passed with a
                        // d_2 wrapper around decorationBox to h_2.b.
                        androidx.compose.runtime.h_2.b(
                            arrayOf<u1<*>>(
                                expo.modules.ui.textfield.a.a_3.a(textFlowContainer),
                                expo.modules.ui.textfield.a.b.a(isEmpty)
                            ),
                            androidx.compose.runtime.internal.d_2.f(
                                -1416165194,
                                androidx.compose.material3.b(decorationBox, 9),
                                composer
                            ),
                            composer,
                            56
                        )

                        composer.p(false)
                    } else {
                        composer.X(2062603147)
                        // Without a decorationBox, textFlowContainer goes straight to y.v with its
                        // bits from changed.
                        y.v(changed and 0xe, textFlowContainer, composer, false)
                    }
                } else {
                    composer.Q()
                }

                Unit
            }
            13 -> {
                val mutexInstance = b_2 as kotlinx.coroutines.sync.f_2

                // The mutex is unlocked with c as the owner.
                mutexInstance.unlock(c)

                Unit
            }

            else -> {
                // Any selector outside 0 to 13 ends up here.
                val mutexInstance = b_2 as kotlinx.coroutines.sync.f_2
                val ownerHolder = c as kotlinx.coroutines.sync.b

                val owner = ownerHolder.b
                // The owner from ownerHolder.b is written into the mutex through j before unlock
                // is called with that same owner.
                kotlinx.coroutines.sync.f_2.j.set(mutexInstance, owner)

                mutexInstance.unlock(owner)

                Unit
            }
        }
    }
}
