/*
 * Builds one Function1 whose behaviour is fixed by the integer kind given at construction, and
 * invoke switches on that kind and casts its argument to the type that branch expects. Most kinds
 * take an ExpoComposeView and either pass it with a slot name such as "placeholder" or "title" to
 * d6.H, or report whether it is not a SlotView. Other kinds act on Compose receivers and return
 * Unit, forward a ViewParent, ModuleBuilder or Class to helper calls, render a KTypeProjection as
 * text, or test a value for null or for the '-' character. An argument of the wrong type for the
 * kind fails with ClassCastException.
 */
package expo.modules.ui

import android.view.ViewParent

import expo.modules.kotlin.views.ExpoComposeView

import io.github.expo.modules.v2.modules.ModuleBuilder
import io.github.expo.modules.v2.sharedobjects.SharedObjectRegistry

import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class ComposeViewFunction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The argument is ignored; every instance built this way uses kind 24, the type-projection
     * renderer.
     */
    constructor(typeReference: kotlin.jvm.internal.g0) : this(24)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return d6.H(p1 as ExpoComposeView, "placeholder")
            1 -> return d6.H(p1 as ExpoComposeView, "floatingActionButton")
            2 -> return (p1 as ExpoComposeView) !is SlotView
            3 -> return (p1 as ExpoComposeView) !is SlotView
            // Kinds 0 and 12 behave alike, and so do kinds 1 and 4.
            4 -> return d6.H(p1 as ExpoComposeView, "floatingActionButton")
            5 -> {
                (p1 as androidx.compose.ui.graphics.o0).h(1)
                return Unit
            }
            6 -> return (p1 as ExpoComposeView) !is SlotView
            7 -> return (p1 as ExpoComposeView) !is SlotView
            8 -> {
                (p1 as androidx.compose.ui.semantics.c0).d(androidx.compose.ui.semantics.v.b, true)
                return Unit
            }
            9 -> return (p1 as ExpoComposeView) !is SlotView
            10 -> return RNHostView.k(p1 as ViewParent)
            11 -> return RNHostView.n(p1 as ViewParent)
            12 -> return d6.H(p1 as ExpoComposeView, "placeholder")
            13 -> return (p1 as ExpoComposeView) !is SlotView
            14 -> return d6.H(p1 as ExpoComposeView, "title")
            15 -> return d6.H(p1 as ExpoComposeView, "navigationIcon")
            16 -> return d6.H(p1 as ExpoComposeView, "actions")
            17 -> return (p1 as ExpoComposeView) !is SlotView
            18 -> return SharedObjectRegistry.b(p1 as ModuleBuilder)
            19 -> return SharedObjectRegistry.a(p1 as Class<*>)
            20 -> return io.github.expo.pika.k_2(com.google.android.exoplayer2.audio.b0(p1 as Class<*>), false, null)
            21 -> return io.github.expo.pika.k_2(com.google.android.exoplayer2.audio.b0(p1 as Class<*>), true, null)
            22 -> {
                p1 as Class<*>
                // Each call returns a new empty map, so no state is shared between calls; the
                // class is only cast, never read.
                return ConcurrentHashMap<Any, Any>()
            }
            23 -> {
                p1 as Class<*>
                return ConcurrentHashMap<Any, Any>()
            }
            24 -> {
                // Renders a type projection: "*" for a star projection, else the type with its variance prefix.
                val projection = p1 as KTypeProjection
                val variance = projection.variance ?: return "*"
                // A g0 type is rendered through a(true) and any other type through toString; for
                // example, an OUT projection whose type renders as T gives "out T".
                val q = (projection.type as? kotlin.jvm.internal.g0)?.a(true) ?: projection.type.toString()
                return when (variance) {
                    KVariance.INVARIANT -> q
                    KVariance.IN -> "in $q"
                    KVariance.OUT -> "out $q"
                }
            }
            25 -> return (p1 as kotlin.sequences.i_2).iterator()
            // Returns its argument unchanged.
            26 -> return p1
            27 -> return p1 == null
            // Any kind not listed, including negative ones, behaves like kind 28.
            28 -> return (p1 as Char) == '-'
            else -> return (p1 as Char) == '-'
        }
    }
}
