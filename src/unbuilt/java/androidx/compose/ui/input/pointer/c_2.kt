/*
 * Bundles many unrelated small callbacks into one Function0, where caseIndex selects the branch.
 * Each branch casts target and argument to the types it expects, then reads, mutates or forwards
 * them. An instance holds only its three constructor values and no branch shares state with
 * another, so the same object can be invoked repeatedly. The caller must pair each caseIndex with
 * matching target and argument types, because a mismatch fails at the cast with
 * ClassCastException.
 */
package androidx.compose.ui.input.pointer

import android.graphics.Canvas
import android.view.KeyEvent

import androidx.compose.material3.g5
import androidx.compose.material3.x5
import androidx.compose.ui.layout.d1
import androidx.compose.ui.node.b2
import androidx.compose.ui.node.h1
import androidx.compose.ui.node.z1
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.p2
import androidx.compose.ui.platform.w2
import androidx.compose.ui.platform.y2
import androidx.fragment.app.y0
import androidx.glance.appwidget.p1
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.StatusRunnable

import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.q0
import com.facebook.react.views.modal.ReactModalHostManager
import com.rallelix.widgetmodule.glance.IndexedLambda

import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.k1
import dev.hyo.openiap.k4
import dev.hyo.openiap.m1
import dev.hyo.openiap.u5

import expo.modules.kotlin.records.Field
import expo.modules.ui.DatePickerResult
import expo.modules.ui.DateRangePickerResult

import java.lang.ref.WeakReference
import java.util.UUID

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.p0
import kotlinx.serialization.json.internal.JsonException

class c_2(
    val target: Any?,
    val caseIndex: Int,
    val argument: Any?,
) : Function0<Any?> {
    /**
     * The result is whatever the chosen branch returns. Branches that only assign or run side
     * effects, such as the walk in case 1 and the update in case 3, end at the shared return Unit
     * below.
     */
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> (target as d_2).d(argument as o_2)
            1 -> {
                target as androidx.compose.ui.node.e0
                argument as kotlin.jvm.internal.z
                val node = target.m0
                // Bit 8 of the aggregate mask on node.g is checked first, so the whole walk is
                // skipped when no child in the chain carries that bit. Each child's own mask c is
                // then checked before it is visited, and the walk follows e_2 links until null.
                if ((node.g as o_2).d and 8 != 0) {
                    var child: o_2? = node.f as b2?
                    while (child != null) {
                        if (child.c and 8 != 0) {
                            var currentChild: o_2? = child
                            // set is created lazily and stays null unless some delegating node
                            // fans out to more than one matching delegate, so a single-path walk
                            // allocates nothing.
                            var set: androidx.compose.runtime.collection.b<o_2?>? = null
                            while (currentChild != null) {
                                if (currentChild is z1) {
                                    // When C() is true, a fresh semantics config replaces the one
                                    // in argument.a and gets d = true. Later z1 nodes in the walk
                                    // then write into this new config; N0() below only flags
                                    // whatever config argument.a currently holds.
                                    if (currentChild.C()) {
                                        val config = androidx.compose.ui.semantics.o_2()
                                        argument.a = config
                                        config.d = true
                                    }
                                    if (currentChild.N0()) {
                                        (argument.a as androidx.compose.ui.semantics.o_2).c =
                                            true
                                    }
                                    currentChild.J0((argument.a as androidx.compose.ui.semantics.c0))
                                } else if (currentChild.c and 8 != 0 && currentChild is androidx.compose.ui.node.j_2) {
                                    // Only delegates with bit 8 count. Example: delegates A (bit
                                    // set), B (clear) and C (bit set) give count 1 at A, so
                                    // currentChild becomes A. At C the count is 2, so a 16-slot
                                    // collection is made, A is moved into it, currentChild is
                                    // cleared and C is added.
                                    var count = 0
                                    var delegate: o_2? = (currentChild as androidx.compose.ui.node.j_2).r_2
                                    while (delegate != null) {
                                        if (delegate.c and 8 != 0) {
                                            count++
                                            if (count == 1) {
                                                currentChild = delegate
                                            } else {
                                                if (set == null) {
                                                    set = androidx.compose.runtime.collection.b(
                                                        arrayOfNulls<o_2>(16), 0
                                                    )
                                                }
                                                if (currentChild != null) {
                                                    set.d(currentChild)
                                                    currentChild = null
                                                }
                                                set.d(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    // With exactly one matching delegate, the loop restarts on
                                    // that delegate directly and never touches set.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // This line is reached after a z1 node, after a node without bit
                                // 8, or after a fan-out. currentChild is reassigned from d_2.e
                                // with the pending collection, which is null when nothing was ever
                                // queued, and the inner loop ends once that call yields null.
                                currentChild = androidx.compose.ui.node.d_2.e(set)
                            }
                        }
                        child = child.e_2
                    }
                }
            }

            2 -> {
                target as androidx.compose.ui.platform.t
                argument as KeyEvent
                return androidx.compose.ui.platform.t.b(target, argument)
            }

            3 -> {
                target as p2
                argument as androidx.compose.ui.platform.a0
                val currentValue1 = target.e
                val currentValue2 = target.f
                val previousValue1 = target.c
                val previousValue2 = target.d

                // A difference is computed only when both the current holder and the stored
                // previous float exist; otherwise it counts as 0f. Example: a previous c of 0.2
                // and an e.a_3 result of 0.5 give diff1 = 0.3, which triggers the update below. A
                // null previous value, as on the first call, gives 0f.
                val diff1 = if (currentValue1 != null && previousValue1 != null) {
                    ((currentValue1.a_3.invoke() as Number).toFloat() - previousValue1.toFloat())
                } else 0f

                val diff2 = if (currentValue2 != null && previousValue2 != null) {
                    ((currentValue2.a_3.invoke() as Number).toFloat() - previousValue2.toFloat())
                } else 0f

                // The stored previous values are refreshed after this block whether or not
                // anything changed, so each call compares against the value seen on the call
                // before.
                if (diff1 != 0f || diff2 != 0f) {
                    val oldVirtualViewId = argument.A(target.a)

                    // The nodes stored under argument.k and argument.l are passed to m.l and n.l
                    // when those are present. An IllegalStateException from either call is
                    // swallowed, so invalidation and the label step still run.
                    val oldRangeNode =
                        argument.s().b(argument.k) as androidx.compose.ui.semantics.t?
                    oldRangeNode?.let { node ->
                        try {
                            argument.m?.l(argument.k(node))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val oldRangeNode2 =
                        argument.s().b(argument.l)
                                as androidx.compose.ui.semantics.t?
                    oldRangeNode2?.let { node ->
                        try {
                            argument.n?.l(argument.k(node))
                        } catch (e: IllegalStateException) {
                        }
                    }

                    argument.d.invalidate()

                    val semanticsNode =
                        argument.s()
                            .b(oldVirtualViewId) as androidx.compose.ui.semantics.t?
                    val semantics = semanticsNode?.a

                    // The writes to r_2 and x and the call to w happen only when a node exists for
                    // the resolved id and its config has a non-null c. A change on any other node
                    // still invalidates but records nothing.
                    if (semantics != null) {
                        val label = semantics.c
                        if (label != null) {
                            if (currentValue1 != null) {
                                argument.r_2.i(
                                    oldVirtualViewId,
                                    currentValue1
                                )
                            }
                            if (currentValue2 != null) {
                                argument.x.i(
                                    oldVirtualViewId,
                                    currentValue2
                                )
                            }
                            argument.w(label)
                        }
                    }
                }

                // Update previous values
                if (currentValue1 != null) target.c = currentValue1.a_3.invoke() as Float?
                if (currentValue2 != null) target.d = currentValue2.a_3.invoke() as Float?
            }

            4 -> (target as androidx.compose.ui.platform.a).removeOnAttachStateChangeListener(argument as w2)
            5 -> (target as androidx.compose.ui.platform.a).removeOnAttachStateChangeListener(argument as y2)
            6 -> (target as androidx.lifecycle.r).c(argument as androidx.compose.material3.internal.a)
            7 -> {
                // The supplied lambda takes priority, and its non-null result is returned as is.
                // Only when the lambda is absent or yields null does the branch fall back to the
                // flag node.b1().n. A true flag produces a value from o_2.c(0L, ...), and a false
                // flag returns null.
                val positionChange = (target as (() -> androidx.compose.ui.geometry.c_2?)?)
                val node = argument as h1
                val fromCallee = positionChange?.invoke()
                if (fromCallee != null) return fromCallee
                return node.b1().n.let {
                    if (it) androidx.transition.o_2.c(0L, com.google.android.gms.appset.a.P(node.c)) else null
                }
            }

            // The result of d_2.h is stored in the holder's field a rather than returned, so this
            // case yields Unit.
            8 -> (target as kotlin.jvm.internal.z).a =
                androidx.compose.ui.node.d_2.h(argument as androidx.compose.ui.viewinterop.r, d1.a)
            9 -> ((target as androidx.window.layout.b).b as androidx.window.layout.adapter.a)
                .b(argument as androidx.window.layout.h_2)
            10 -> return CancelWorkRunnable.c(target as WorkManagerImpl, argument as UUID)
            11 -> return StatusRunnable.e(
                target as Function1<WorkDatabase, Any?>,
                argument as WorkDatabase
            )

            12 -> return expo.modules.filesystem.fsops.k_2.O(
                Pair(target as coil3.fetch.f_2, argument as kotlin.reflect.d_2)
            )
            13 -> return com.facebook.react.views.image.m_2.c(
                target as com.facebook.react.views.image.m_2,
                argument as Canvas
            )
            14 -> {
                target as com.facebook.react.views.modal.g_2
                val backEvent = argument as androidx.activity.q
                // When d is set, the three fields of that handler are forwarded with the back
                // event and Unit is returned. When d is null, the message goes to y0.g and the
                // branch returns null instead of Unit.
                val requestCloseListener = target.d
                if (requestCloseListener != null) {
                    val handler = requestCloseListener as androidx.transition.h_2
                    ReactModalHostManager.b(
                        handler.b_2 as EventDispatcher,
                        handler.c as q0,
                        handler.d as com.facebook.react.views.modal.g_2,
                        backEvent
                    )
                    return Unit
                } else {
                    y0.g("onRequestClose callback must be set if back key is expected to close the modal")
                    return null
                }
            }
            15 -> {
                target as com.swmansion.gesturehandler.react.o_2
                val event = argument as com.swmansion.gesturehandler.core.e
                // The listener collection for event.d is copied while target's monitor is held,
                // and the callbacks run only after the lock is released. A listener can therefore
                // add or remove listeners without disturbing this iteration. When no map exists
                // for the key, u.a_3 is used instead.
                val listenersCopy: List<*> = synchronized(target) {
                    val listeners = target.d.get(event.d) as Map<*, *>?
                    listeners?.values?.let { kotlin.collections.n_2.g1(it) } ?: kotlin.collections.u.a_3
                }
                listenersCopy.forEach { listener ->
                    (listener as Function1<com.swmansion.gesturehandler.core.e, Any?>).invoke(event)
                }
            }

            16 -> {
                target as OpenIapModule
                val userChoiceEvent = argument as u5
                // Each listener runs in its own try block. An exception is logged at Warn level
                // with its message and the loop moves on, so one failing listener never stops the
                // rest. Case 17 does the same over list n.
                target.m.forEach { listener ->
                    try {
                        listener.onUserChoiceBilling(userChoiceEvent)
                    } catch (e: Exception) {
                        m1.a(
                            k1.Warn,
                            "UserChoiceBilling listener error: ${e.message}",
                            null,
                            "OpenIapModule"
                        )
                    }
                }
                return Unit
            }

            17 -> {
                target as OpenIapModule
                val developerBillingDetails = argument as dev.hyo.openiap.z
                target.n.forEach { listener ->
                    try {
                        listener.onDeveloperProvidedBilling(developerBillingDetails)
                    } catch (e: Exception) {
                        m1.a(
                            k1.Warn,
                            "DeveloperProvidedBilling listener error: ${e.message}",
                            null,
                            "OpenIapModule"
                        )
                    }
                }
                return Unit
            }

            18 -> {
                target as ArrayList<Pair<k4?, String>>
                val dept = argument as OpenIapModule
                // x.add runs for every pair, even one with a null purchase. A pair survives only
                // if add returns true and its purchase is non-null. Example: if x is an initially
                // empty set and the tokens are t1, t2, t1, the third pair is dropped because its
                // add returns false.
                return target.mapNotNull { pair ->
                    val purchase = pair.first
                    val token = pair.second
                    if (dept.x.add(token)) purchase else null
                }
            }

            19 -> {
                target as dev.hyo.openiap.helpers.d_2
                // block is evaluated first and its result is handed to target.c. Nothing is
                // returned, so this case yields Unit.
                val block = argument as () -> Any?
                (target.c as (Any?) -> Any?).invoke(block.invoke())
            }

            20 -> {
                target as expo.modules.kotlin.b
                val coroutine = argument as WeakReference<Any?>
                return expo.modules.kotlin.runtime.c_2(target, coroutine)
            }

            21 -> {
                target as expo.modules.kotlin.objects.f_2
                val other = argument as expo.modules.kotlin.objects.f_2
                return kotlin.collections.z.M(
                    target.a.invoke() as Map<*, *>,
                    other.a.invoke() as Map<*, *>
                )
            }

            22 -> {
                target as expo.modules.kotlin.records.b
                val converters = argument as expo.modules.kotlin.types.q0
                // Introspected class data is required. When b() yields null, the message goes to
                // okhttp3.a.g and null is returned. Otherwise a property becomes a record entry
                // only if one of its annotation entries has class Field, and mapNotNull drops the
                // rest.
                val clazz = (target.a_3 as expo.modules.kotlin.types.descriptors.f_2).a.b()
                if (clazz != null) {
                    return clazz.b.mapNotNull { prop ->
                        val getter = prop.b
                        val name = prop.a

                        val field = getter.find { (it.b_2 as Class<*>) == Field::class.java }

                        if (field != null) {
                            // The name is read from map v.a under "key", defaulting to the
                            // property name, and an empty value also falls back to that name.
                            // Example: a missing entry yields name, while "id" yields id.
                            val key = (kotlin.collections.v.a as Map<String, Any?>)
                                .getOrDefault("key", name) as String
                            val finalName = key.takeIf { it.isNotEmpty() } ?: name

                            // doesNullable is true when any annotation entry has class records.e.
                            // It is passed together with the name, the descriptor, the setter and
                            // the converter looked up for that descriptor.
                            val doesNullable = getter.any {
                                (it.b_2 as Class<*>) == expo.modules.kotlin.records.e::class.java
                            }
                            val conversionDescriptor = expo.modules.kotlin.types.descriptors.f_2(
                                expo.modules.kotlin.records.formatters.a.C(prop.c),
                                IndexedLambda(22)
                            )
                            val constructorSetter = prop::set

                            expo.modules.kotlin.records.a(
                                finalName,
                                conversionDescriptor,
                                constructorSetter,
                                converters.a(conversionDescriptor),
                                doesNullable
                            )
                        } else {
                            null
                        }
                    }
                } else {
                    okhttp3.a.g("Introspectable data is required for IntrospectableRecordConversionStrategy")
                    return null
                }
            }

            23 -> {
                target as expo.modules.kotlin.types.descriptors.f_2
                val converters = argument as expo.modules.kotlin.types.q0

                // This case pairs each reflected property that carries a Field annotation with a
                // getter. The getter is built from the converter for the property's return type,
                // the chosen name and the nullability flag. Properties without Field are dropped,
                // and the resulting pairs are passed to z.R.
                return kotlin.collections.z.R(
                    (com.facebook.imagepipeline.nativecode.b.o(coil3.network.g_2.B(target.a.a()))
                            as ArrayList<kotlin.reflect.q>)
                        .mapNotNull { basePropertyDescription ->
                            val getterFields =
                                basePropertyDescription.annotations.find { it is Field } as? Field
                            getterFields?.let {
                                val propertyConversionDescription = converters.a(
                                    expo.modules.filesystem.fsops.k_2.h0(basePropertyDescription.returnType)
                                )

                                // The Field key is used unless k_2.n0 returns true for it; in that
                                // case the property name is used.
                                val finalName = getterFields.key
                                    .takeIf { !kotlin.text.k_2.n0(it) }
                                    ?: basePropertyDescription.name

                                val doesNullable =
                                    basePropertyDescription.annotations.find { it is expo.modules.kotlin.records.e } != null
                                var reflectionGetter = expo.modules.kotlin.records.d_2(
                                    propertyConversionDescription,
                                    finalName,
                                    doesNullable
                                )
                                basePropertyDescription to reflectionGetter
                            }
                        }
                )
            }

            24 -> (target as p1).a.remove(argument as Class<*>)
            // Cases 25 and 26 wrap the values from h(), and from i() for the range, into
            // DatePickerResult or DateRangePickerResult. The wrapped result is passed to the
            // callback held in target.
            25 -> (target as Function1<DatePickerResult, Unit>).invoke(
                DatePickerResult((argument as g5).h())
            )

            26 -> (target as Function1<DateRangePickerResult, Unit>).invoke(
                DateRangePickerResult(
                    (argument as x5).i(),
                    (argument as x5).h()
                )
            )

            27 -> {
                // Cases 27 and 28 call g_2.n with target as the name, a constant from
                // descriptors.c_2 or descriptors.h_2, an empty SerialDescriptor array and an
                // object wrapping the argument.
                return coil3.network.g_2.n(
                    target as String,
                    kotlinx.serialization.descriptors.c_2.g,
                    emptyArray<SerialDescriptor>(),
                    kotlinx.serialization.b(argument as kotlinx.serialization.c_2, 0)
                )
            }

            28 -> {
                return coil3.network.g_2.n(
                    target as String,
                    kotlinx.serialization.descriptors.h_2.i,
                    emptyArray<SerialDescriptor>(),
                    com.swmansion.rnscreens.bottomsheet.d_2(20, argument as p0)
                )
            }

            else -> {
                target as SerialDescriptor
                argument as kotlinx.serialization.json.c_2
                // Maps every name from a json.r annotation to the index of the element that
                // declares it. Only the first such annotation on each element is read.
                val map = LinkedHashMap<String, Int>()
                val json = argument.a_3
                kotlinx.serialization.json.internal.j_2.n(target, argument)
                for (index in 0 until target.c()) {
                    val names = (kotlin.collections.n_2.X0(
                        target.e(index)
                            .filterIsInstance<kotlinx.serialization.json.r>()
                    ) as kotlinx.serialization.json.r?)
                        ?.names
                    if (names != null) {
                        // A name seen twice throws JsonException, which names both elements by
                        // using the index already stored. Example: if elements 0 and 2 both list
                        // "a", the walk fails at element 2 and cites element 0. The message says
                        // enum value when the descriptor kind equals g_2.f and property otherwise.
                        for (name in names) {
                            val conflictElement =
                                if (target.i() == kotlinx.serialization.descriptors.g_2.f) "enum value" else "property"
                            if (map.containsKey(name)) {
                                throw JsonException("The suggested name '$name' for $conflictElement ${target.d(index)}" +
                                        " is already one of the names for $conflictElement ${target.d((kotlin.collections.z.I(name, map) as Number).toInt())}" +
                                        " in $target"
                                )
                            }
                            map[name] = index
                        }
                    }
                }
                // When no element declares any names, the shared v.a value is returned instead of
                // the empty LinkedHashMap.
                return if (map.isEmpty()) kotlin.collections.v.a else map
            }
        }
        return Unit
    }
}
