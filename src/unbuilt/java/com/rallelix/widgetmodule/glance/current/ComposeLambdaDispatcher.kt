/*
 * Runs one of 29 numbered bodies, or a default, for each two-argument call, chosen by the
 * caseIndex fixed at construction, so one class can stand in for many separate lambdas. Most cases
 * take the first argument as an i0 and the second as an Int of flags, then either emit a WidgetBox
 * or a single library call, or fall back to composer.Q when the N check returns false. The other
 * cases pass a touch event on, run a callback, act on two unified-file paths, or do one step of a
 * coroutine-context fold. Each numbered case casts its arguments without checking, so a wrong
 * argument type throws ClassCastException at the cast. No state changes between calls; caseIndex
 * is the only field.
 */
package com.rallelix.widgetmodule.glance.current

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.runtime.i0
import androidx.compose.ui.graphics.t
import androidx.glance.unit.h_2
import com.rallelix.widgetmodule.glance.WidgetBox
import com.rallelix.widgetmodule.glance.daily.DailyComposables
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveContent
import com.rallelix.widgetmodule.glance.hourly.HourlyComposables
import com.rallelix.widgetmodule.glance.hourlyresponsive.ComposableSmall
import com.rallelix.widgetmodule.glance.radar.RadarComposables
import com.swmansion.reanimated.pseudoSelectors.TouchHoverCoordinator
import java.nio.file.CopyOption
import java.nio.file.StandardCopyOption
import java.util.Arrays
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Runs one of several merged two-argument lambda bodies, selected by caseIndex.
class ComposeLambdaDispatcher(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatch is a plain when on caseIndex, and every branch returns directly. Any index outside
     * 0 to 28, including a negative one, lands in the default equality branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                // The flags feed N two values: the low bit, and whether the low two bits differ
                // from 2. For example, flags = 2 gives (0, false) and flags = 3 gives (1, true).
                // Only a true result from N leads to the content call.
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    WidgetBox(
                        null,
                        androidx.glance.layout.c_2.d,
                        CurrentComposables.titleContent,
                        composer,
                        384,
                        1
                    )
                } else {
                    // When N returns false, this call is made instead of any content, and the case
                    // still returns Unit.
                    composer.Q()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    // Odd cases from 1 to 11 follow this same shape. Cases 1, 3, 5 and 7 pass
                    // h_2(t.f), while cases 9 and 11 pass h_2(t.c).
                    com.android.installreferrer.api.c_2.E(null, h_2(t.f), composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    // Even cases from 0 to 8 differ only in the content lambda handed to
                    // WidgetBox. The null first argument and the trailing 384 and 1 are the same
                    // in each of them.
                    WidgetBox(
                        null,
                        androidx.glance.layout.c_2.d,
                        DailyComposables.headerLambda,
                        composer,
                        384,
                        1
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    com.android.installreferrer.api.c_2.E(null, h_2(t.f), composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    WidgetBox(
                        null,
                        androidx.glance.layout.c_2.d,
                        DailyResponsiveContent.smallContent,
                        composer,
                        384,
                        1
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    com.android.installreferrer.api.c_2.E(null, h_2(t.f), composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    WidgetBox(
                        null,
                        androidx.glance.layout.c_2.d,
                        HourlyComposables.EmptyStateContent,
                        composer,
                        384,
                        1
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    com.android.installreferrer.api.c_2.E(null, h_2(t.f), composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    WidgetBox(
                        null,
                        androidx.glance.layout.c_2.d,
                        ComposableSmall.content,
                        composer,
                        384,
                        1
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    com.android.installreferrer.api.c_2.E(null, h_2(t.c), composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    // The array copied here has zero entries, so the parameters are built from no
                    // action entries at all. Case 12 does the same.
                    val parameters = androidx.versionedparcelable.a.v(
                        Arrays.copyOf(arrayOf<androidx.glance.action.d_2>(), 0)
                    )
                    // Unlike the other WidgetBox cases, the first argument here is built from the
                    // parameters above rather than null, and the last argument is 0 instead of 1.
                    WidgetBox(
                        android.support.v4.media.session.g_2.j(
                            androidx.glance.s.a,
                            androidx.glance.appwidget.action.f_2(parameters)
                        ),
                        androidx.glance.layout.c_2.d,
                        RadarComposables.contentFirst,
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    com.android.installreferrer.api.c_2.E(null, h_2(t.c), composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    val parameters = androidx.versionedparcelable.a.v(
                        Arrays.copyOf(arrayOf<androidx.glance.action.d_2>(), 0)
                    )
                    WidgetBox(
                        android.support.v4.media.session.g_2.j(
                            androidx.glance.s.a,
                            androidx.glance.appwidget.action.f_2(parameters)
                        ),
                        androidx.glance.layout.c_2.d,
                        RadarComposables.contentThird,
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }
            13 -> {
                val view = p1 as ViewGroup
                val event = p2 as MotionEvent
                // The result of TouchHoverCoordinator.a is returned unchanged, so its type is
                // whatever that call returns rather than Unit.
                return TouchHoverCoordinator.a(view, event)
            }
            14 -> {
                // The Long is only cast and then discarded. A non-Long first argument still throws
                // here, before the callback runs.
                p1 as Long
                val callback = p2 as Function0<*>
                // The callback runs synchronously on the calling thread. If it throws, the
                // exception propagates, and the true below is never returned.
                callback()
                // True is returned for every callback that completes, whatever the callback itself
                // returns.
                return true
            }
            15 -> {
                val source = p1 as expo.modules.filesystem.unifiedfile.f_2
                val destination = p2 as expo.modules.filesystem.unifiedfile.f_2
                // Both arguments must also be d_2 instances for toPath to be reached; otherwise
                // the second cast throws. The only option passed is
                // StandardCopyOption.REPLACE_EXISTING.
                com.mkuczera.haptic.vibrateFactory.g_2.B(
                    (source as expo.modules.filesystem.unifiedfile.d_2).toPath(),
                    (destination as expo.modules.filesystem.unifiedfile.d_2).toPath(),
                    arrayOf<CopyOption>(StandardCopyOption.REPLACE_EXISTING)
                )
                return Unit
            }
            16 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                // Cases 16 to 19 and 21 to 23 emit nothing at all. Their only effect is calling Q
                // when N returns false.
                if (!composer.N(flags and 1, flags and 3 != 2)) {
                    composer.Q()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (!composer.N(flags and 1, flags and 3 != 2)) {
                    composer.Q()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (!composer.N(flags and 1, flags and 3 != 2)) {
                    composer.Q()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (!composer.N(flags and 1, flags and 3 != 2)) {
                    composer.Q()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (composer.N(flags and 1, flags and 3 != 2)) {
                    // Case 20 is the only one that calls a_3.h. It passes nulls and zeros with the
                    // constant 196608 when N returns true.
                    androidx.compose.material3.i0.a_3.h(null, 0.0f, 0.0f, null, 0L, composer, 196608)
                } else {
                    composer.Q()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (!composer.N(flags and 1, flags and 3 != 2)) {
                    composer.Q()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (!composer.N(flags and 1, flags and 3 != 2)) {
                    composer.Q()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as i0
                val flags = p2 as Int
                if (!composer.N(flags and 1, flags and 3 != 2)) {
                    composer.Q()
                }
                return Unit
            }
            24 -> {
                // This step builds a comma-separated string, one element at a time. Folding
                // elements A and B from an empty string gives "A" and then "A, B".
                val accumulator = p1 as String
                val element = p2 as CoroutineContext.Element
                // The length check keeps a leading ", " out of the result. Only the first element
                // is written without a separator.
                return if (accumulator.length == 0) element.toString() else "$accumulator, $element"
            }
            25 -> {
                // Adds the element to the context, keeping any interceptor outermost.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's own key first means an existing element with the same key
                // is dropped, so the new element replaces it rather than appearing twice.
                val merged = context.minusKey(element.key)
                val emptyContext = EmptyCoroutineContext
                // Identity comparison works here because EmptyCoroutineContext is a singleton
                // object. For example, adding B to a context that holds only an older B leaves
                // nothing after removal, so B alone is returned.
                return if (merged === emptyContext) {
                    element
                } else {
                    val interceptorKey = ContinuationInterceptor.Key
                    // When no interceptor is present, the element and the remaining context go
                    // straight to c_2, with the element as the first argument.
                    val interceptor = merged.get(interceptorKey)
                    if (interceptor == null) {
                        kotlin.coroutines.c_2(element, merged)
                    } else {
                        val nextContext = merged.minusKey(interceptorKey)
                        if (nextContext === emptyContext) {
                            // When the interceptor is the only thing left, it is paired directly
                            // with the new element.
                            kotlin.coroutines.c_2(interceptor, element)
                        } else {
                            kotlin.coroutines.c_2(interceptor, kotlin.coroutines.c_2(element, nextContext))
                        }
                    }
                }
            }
            26 -> {
                val current = p1 as Boolean
                p2 as CoroutineContext.Element
                // The flag passes through unchanged. The element is still cast, though, so a
                // non-Element second argument throws even here.
                return current
            }
            27, 28 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Cases 27 and 28 defer entirely to the standard CoroutineContext.plus for the
                // merge.
                return context.plus(element)
            }
            else -> {
                // The default compares with ==, which calls equals on p1 and is true when both
                // arguments are null. Its Boolean result is returned boxed as Any.
                return p1 == p2
            }
        }
    }
}
