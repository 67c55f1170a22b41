/*
 * Turns a single Function1 class into many small callbacks: each instance fixes a callId when it
 * is built, and invoke runs the branch for that id against the stored receiver. Each branch casts
 * the receiver, and usually the argument, to the types it expects, then calls into them. The
 * branches cover releasing stored interactions, handling text-input key events, starting
 * context-menu work, and adding, removing and notifying billing listeners. Others hold an Activity
 * weakly, forward to callbacks and reflection helpers, and by default pass a Throwable on.
 * Instances share nothing beyond their own receiver.
 */
package androidx.compose.foundation

import android.app.Activity
import dev.hyo.openiap.OpenIapError
import dev.hyo.openiap.listener.OpenIapDeveloperProvidedBillingListener
import dev.hyo.openiap.listener.OpenIapPurchaseErrorListener
import dev.hyo.openiap.listener.OpenIapPurchaseUpdateListener
import dev.hyo.openiap.listener.OpenIapSubscriptionBillingIssueListener
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener
import dev.hyo.openiap.n3
import dev.hyo.openiap.o3
import expo.modules.kotlin.jni.JavaCallback
import java.lang.ref.WeakReference

/**
 * The constructor values go to i_2 in a different order (arity, flags, owner, receiver, name,
 * signature) from the one declared here; callId is kept only to pick the branch in invoke.
 */
class c_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callId: Int,
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * The branch is fixed by callId, so the receiver and argument must match what that branch
     * casts to, or a ClassCastException is thrown; most branches return Unit, while key handling
     * returns a Boolean and the reflection branches return whatever their target returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (callId) {

            0 -> {
                // A true argument only calls q1; false releases the stored interactions and then
                // resets state through a, n0 and r1.
                val isSelect = p1 as Boolean
                with(receiver as i_2) {
                    val state = l0
                    if (isSelect) {
                        q1()
                    } else {
                        // Interactions are released only while x is non-null, but the reset steps
                        // after this block run in both cases.
                        if (x != null) {
                            // Walks the map's control bytes and releases every interaction still stored.
                            val values = state.c
                            val metadata = state.a_3
                            // The last control word is not scanned, and a control array of size 1
                            // gives -1, so the loop is skipped entirely.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Per byte, the test looks for a high bit that is set with bit
                                    // 0 clear; a word where every byte passes is skipped whole.
                                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        // Before the last word i - lastIndex is negative, its
                                        // inverse is non-negative and the shift gives 0, so count
                                        // is 8; at i == lastIndex the inverse is -1, the shift
                                        // gives 1 and count is 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A byte below 128 marks a filled slot, and its value
                                            // index is i * 8 + j, for example word 2, byte 3 gives
                                            // index 19.
                                            if ((slot and 0xffL) < 128L) {
                                                val interaction =
                                                    values[(i shl 3) + j] as androidx.compose.foundation.interaction.o_2
                                                kotlinx.coroutines.e0.v(T0(), null, null, g_2(this, interaction, null, 0), 3)
                                            }
                                            // Moves the next byte of the word into the low eight
                                            // bits checked above.
                                            slot = slot shr 8
                                        }
                                        // Only the final word gives a count below 8, so this ends
                                        // the scan after it.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                            // The value in n0 is released the same way, but g_2 gets mode 1
                            // instead of 0.
                            n0?.let {
                                kotlinx.coroutines.e0.v(T0(), null, null, g_2(this, it, null, 1), 3)
                            }
                        }
                        // The launches above already hold their interactions, so clearing state
                        // and n0 after them does not lose what is being released.
                        state.a()
                        n0 = null
                        r1()
                    }

                }
                Unit
            }

            1 -> {
                val keyEvent1 = (p1 as androidx.compose.ui.input.key.c_2).a
                with(receiver as androidx.compose.foundation.text.x1) {
                    val filterState = f
                    val onReplace = d

                    // A code point is read only when e1.y accepts the event; otherwise the event
                    // falls through to the command handling below.
                    val key = if (androidx.compose.foundation.text.e1.y(keyEvent1)) { i.a(keyEvent1) } else null

                    val command = if (key != null) {
                        val str = StringBuilder().appendCodePoint(key).toString()
                        androidx.compose.ui.text.input.a(str, 1)
                    } else null

                    if (command != null) {
                        // A typed command is applied only when d is true; applying it clears
                        // filterState.a and reports the event as consumed.
                        if (onReplace) {
                            a(expo.modules.filesystem.fsops.k_2.O(command))
                            filterState.a = null
                            true
                        } else {
                            false
                        }
                    } else if (androidx.compose.ui.input.key.e.c(keyEvent1) == 2) {
                        val keyCommand = j.b(keyEvent1)
                        // Commands whose a() returns true need d to be true as well; the rest run
                        // regardless.
                        if (keyCommand != null && (!keyCommand.a() || onReplace)) {
                            // The holder starts as true and is returned as the result, so the c0
                            // handler can report the event as not consumed by setting it to false.
                            val textDelta = kotlin.jvm.internal.v()
                            textDelta.a = true
                            val textColumnOffset = androidx.compose.foundation.gestures.c0(6, keyCommand, this, textDelta)

                            val current = c
                            val value = androidx.compose.foundation.text.selection.q0(current, g, a.d(), filterState)
                            textColumnOffset.invoke(value)

                            // k is called only when the selection (f against b) or the text (g
                            // against a_3) changed, so an unchanged value triggers no update.
                            if (!androidx.compose.ui.text.q0.c(value.f, current.b) || value.g != current.a_3) {
                                k.invoke(androidx.compose.ui.text.input.y.a(current, value.g, value.f, 4))
                            }
                            h?.e = true
                            textDelta.a
                        } else {
                            false
                        }
                    } else {
                        false
                    }

                }
            }

            2 -> {
                val drop = (p1 as androidx.compose.ui.geometry.b).a_3
                with(receiver as androidx.compose.foundation.text.contextmenu.modifier.g_2) {
                    // When no provider is found for key g_2.a, the event is ignored and nothing is
                    // launched.
                    val contextMenu =
                        androidx.compose.ui.node.d_2.h(this, androidx.compose.foundation.text.contextmenu.provider.g_2.a)
                            as androidx.compose.foundation.text.contextmenu.provider.f_2?
                    if (contextMenu != null) {
                        val onDrop = androidx.compose.foundation.text.contextmenu.modifier.f_2(this, drop)
                        kotlinx.coroutines.e0.v(
                            T0(),
                            null,
                            null,
                            androidx.compose.foundation.d_2(
                                this,
                                drop,
                                contextMenu,
                                onDrop,
                                null
                            ),
                            3
                        )
                    }

                }
                Unit
            }

            3 -> {
                val it = p1 as (Any?) -> Unit
                (receiver as androidx.compose.foundation.text.contextmenu.builder.a).b.a(it)
                Unit
            }

            4 -> {
                val it = p1 as androidx.compose.ui.graphics.r
                androidx.compose.ui.text.a.a(receiver as androidx.compose.ui.text.a, it)
                Unit
            }

            5 -> {
                val it = p1 as androidx.compose.ui.graphics.r
                androidx.compose.ui.text.a.a(receiver as androidx.compose.ui.text.a, it)
                Unit
            }

            // Branches 6 to 16 add to or remove from the listener collections of n3: n for
            // developer-provided billing, l for purchase errors, k for purchase updates, o for
            // billing issues and m for user choice.
            6 -> {
                val it = p1 as OpenIapDeveloperProvidedBillingListener
                (receiver as n3).n.add(it)
                Unit
            }

            7 -> {
                val it = p1 as OpenIapDeveloperProvidedBillingListener
                (receiver as n3).n.remove(it)
                Unit
            }

            8 -> {
                val it = p1 as OpenIapPurchaseErrorListener
                (receiver as n3).l.add(it)
                Unit
            }

            9 -> {
                val it = p1 as OpenIapPurchaseErrorListener
                (receiver as n3).l.remove(it)
                Unit
            }

            10 -> {
                val it = p1 as OpenIapPurchaseUpdateListener
                (receiver as n3).k.add(it)
                Unit
            }

            11 -> {
                val it = p1 as OpenIapPurchaseUpdateListener
                (receiver as n3).k.remove(it)
                Unit
            }

            12 -> {
                val error = p1 as OpenIapError
                // Each listener runs in its own try, so one that throws does not stop the error
                // from reaching the rest.
                for (listener in (receiver as n3).l) {
                    try {
                        listener.onPurchaseError(error)
                    } catch (_: Throwable) {
                    }
                }
                Unit
            }

            13 -> {
                val it = p1 as OpenIapSubscriptionBillingIssueListener
                (receiver as n3).o.add(it)
                Unit
            }

            14 -> {
                val it = p1 as OpenIapSubscriptionBillingIssueListener
                (receiver as n3).o.remove(it)
                Unit
            }

            15 -> {
                val it = p1 as OpenIapUserChoiceBillingListener
                (receiver as n3).m.add(it)
                Unit
            }

            16 -> {
                val it = p1 as OpenIapUserChoiceBillingListener
                (receiver as n3).m.remove(it)
                Unit
            }

            17 -> {
                // The Activity is held through a WeakReference, so this field does not keep it
                // from being collected, and passing null clears it.
                val activity = p1 as Activity?
                (receiver as o3 as n3).g =
                    activity?.let { WeakReference(it) }
                Unit
            }

            18 -> {
                (receiver as JavaCallback).f(p1)
                Unit
            }

            19 -> {
                (receiver as expo.modules.kotlin.m_2).resolve(p1)
                Unit
            }

            20 -> {
                val nativeMethod = p1 as expo.modules.kotlin.views.d_2
                with(receiver as io.github.expo.pika.h_2) {
                    e.b(d, nativeMethod)
                }
            }

            21 -> {
                val nativeMethod = p1 as expo.modules.kotlin.views.d_2
                with(receiver as io.github.expo.pika.h_2) {
                    e.b(d, nativeMethod)
                }
            }

            22 -> {
                val it = p1 as kotlin.reflect.jvm.internal.impl.name.f_2
                (receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.n_2).N(it)
            }

            23 -> {
                val it = p1 as kotlin.reflect.jvm.internal.impl.name.f_2
                (receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.n_2).O(it)
            }

            24 -> {
                val it = p1 as String
                (receiver as kotlin.reflect.jvm.internal.impl.renderer.j_2).o(it)
            }

            25 -> {
                val f1 = p1 as String
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.d_2.a(f1)
            }

            26 -> {
                val it = p1 as kotlin.reflect.jvm.internal.impl.name.f_2
                (receiver as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2).d0(it)
            }

            27 -> {
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.g_2(
                    receiver as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2,
                    p1 as kotlin.reflect.jvm.internal.impl.types.checker.f_2
                )
            }

            28 -> {
                (receiver as kotlin.reflect.jvm.internal.impl.types.checker.e)
                    .a(p1 as kotlin.reflect.jvm.internal.impl.types.model.d_2)
            }
            else -> {
                // Every callId outside 0 to 28 lands here, so this branch also catches a callId
                // that was set wrongly and casts its receiver to k1.
                val error = p1 as Throwable?
                (receiver as kotlinx.coroutines.k1).s(error)
                Unit
            }


        }

    }
}
