/*
 * Bundles many small deferred actions into one callable type: each instance holds an opcode and a
 * payload, and invoking it casts the payload to the type that opcode expects and runs the matching
 * branch. The casts are unchecked, so an instance whose payload does not match its opcode fails
 * with a ClassCastException when invoked. Many branches return Unit, while others return a
 * computed value such as a bundle, an input connection, a size object or whatever a delegated
 * static helper returns. Instances hold nothing beyond the two fields, so any state a branch
 * changes lives in the payload.
 */
package androidx.compose.material3.ripple

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.collection.k0
import androidx.collection.m0
import androidx.compose.material3.qc
import androidx.compose.runtime.snapshots.t
import androidx.compose.ui.focus.e0
import androidx.compose.ui.graphics.vector.i0
import androidx.compose.ui.layout.m1
import androidx.compose.ui.platform.f2
import androidx.compose.ui.platform.g1
import androidx.compose.ui.platform.p1
import androidx.compose.ui.platform.u1
import androidx.compose.ui.text.input.c0
import androidx.compose.ui.window.u
import androidx.lifecycle.h1
import androidx.lifecycle.v0
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool
import java.util.concurrent.Callable
import kotlin.jvm.internal.z

/** Runs one of several deferred actions on [payload], chosen by [opcode]. */
class a(
    @JvmField val opcode: Int,
    @JvmField val payload: Any?
) : () -> Any? {
    /**
     * Opcodes 0 to 28 pick their own branch; any other value, negatives included, falls to the
     * else branch at the end.
     */
    override fun invoke(): Any? = when (opcode) {
        0 -> {
            androidx.compose.ui.node.d_2.l(payload as b)
            Unit
        }
        1 -> {
            val b = payload as androidx.compose.runtime.saveable.b
            val saver = b.a_3
            val value = b.d
            // The saver's j result comes back only once the value field is set; with a null value
            // the message goes to a.g and the branch yields null.
            if (value != null) {
                saver.j(b, value)
            } else {
                okhttp3.a.g("Value should be initialized")
                null
            }
        }
        2 -> {
            // The bundle starts empty and is handed to the registry's b; it is returned only if b
            // put something in it, so a null registry or an empty save yields null.
            var result: Any? = null
            val registry = (payload as androidx.compose.runtime.saveable.i_2).c
            if (registry != null) {
                val bundle = org.maplibre.android.b.i(*arrayOf<Pair<String, Any?>>())
                registry.b(bundle)
                if (!bundle.isEmpty) {
                    result = bundle
                }
            }
            result
        }
        3 -> {
            val t = payload as t
            // The whole pass repeats while t.b() returns true after the lock is released.
            do {
                synchronized(t.g) {
                    // c marks a pass in progress; JVM monitors are reentrant, so a same-thread
                    // call reaching here from inside onChanged finds c set and skips instead of
                    // walking the list again.
                    if (!t.c) {
                        t.c = true
                        try {
                            val list = t.f
                            val content = list.a
                            val size = list.c
                            for (index in 0 until size) {
                                val scope = content[index] as androidx.compose.runtime.snapshots.s
                                val set = scope.g
                                val onChanged = scope.a
                                val elements = set.b
                                val metadata = set.a_3
                                // With fewer than two metadata words lastIndex is negative and the
                                // scan is skipped.
                                val lastIndex = metadata.size - 2
                                // Visit every occupied slot of the scatter set's metadata groups.
                                if (lastIndex >= 0) {
                                    var i = 0
                                    while (true) {
                                        var slot = metadata[i]
                                        // A word whose bytes all pass this mask test holds no slot
                                        // the inner loop would count, so it is skipped without
                                        // visiting its bytes.
                                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // count is 8 for every word before lastIndex and 7 on
                                            // lastIndex itself, because (i - lastIndex).inv() ushr
                                            // 31 is 1 only when i equals lastIndex; with lastIndex
                                            // 1, word 0 visits 8 slots and word 1 visits 7.
                                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                                            for (j in 0 until count) {
                                                // A slot counts when its low byte is below 128;
                                                // shifting right by 8 brings the next slot down, and
                                                // slot j of word i maps to element (i shl 3) + j, so
                                                // slot 2 of word 1 is element 10.
                                                if ((slot and 0xffL) < 128L) {
                                                    onChanged.invoke(elements[(i shl 3) + j])
                                                }
                                                slot = slot shr 8
                                            }
                                            // A partial count occurs only on lastIndex, so this
                                            // ends the scan there; the i == lastIndex check below
                                            // covers a last word that was skipped.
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
                                // Runs after every counted element of this scope went to
                                // onChanged, before the next scope is read.
                                set.b()
                            }
                        } finally {
                            // Reset in finally so an exception from onChanged does not leave later
                            // passes skipping the list.
                            t.c = false
                        }
                    }
                }
            } while (t.b())
            Unit
        }

        4 -> {
            (payload as e0).h1()
            Unit
        }
        5 -> {
            (payload as i0).i.value = Unit
            Unit
        }
        6 -> (payload as androidx.compose.ui.input.nestedscroll.d_2).d
        7 -> (payload as androidx.compose.ui.input.nestedscroll.i_2).f1()
        8 -> {
            val e = payload as androidx.compose.ui.layout.e0
            if (!(e.g.value as Boolean)) {
                e.c?.m()
            }
            Unit
        }
        9 -> {
            val m = (payload as m1).a()
            val e = m.a_3
            val childCount = ((e.p() as k0).b as androidx.compose.runtime.collection.b).c
            // Marking happens only when the stored count n differs from the child count read
            // through e.p(); equal counts leave everything untouched.
            if (m.n != childCount) {
                val map = m.f
                val values = map.c
                val metadata = map.a_3
                val lastIndex = metadata.size - 2
                // Mark every stored layout state as needing an update.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (values[(i shl 3) + j] as androidx.compose.ui.layout.e0).d = true
                                }
                                slot = slot shr 8
                            }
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
                // With h set, U runs unless n0.e is already true; without h, W runs unless e.r()
                // is true; both get false and 7.
                if (e.h != null) {
                    if (!e.n0.e) androidx.compose.ui.node.e0.U(e, false, 7)
                } else if (!e.r()) {
                    androidx.compose.ui.node.e0.W(e, false, 7)
                }
            }
            Unit
        }
        10 -> {
            val c_2 = payload as androidx.compose.ui.modifier.c_2
            // f is cleared before either pending list is processed.
            c_2.f = false
            // The HashSet lets each distinct node receive h1 once at the end, however many entries
            // led to it.
            val scoped_2 = HashSet<androidx.compose.ui.node.b>()
            val e0 = c_2.d
            if (e0 != null) {
                val content = e0.a_3
                val n = e0.b_2
                for (index in 0 until n) {
                    val e = content[index] as androidx.compose.ui.node.e0
                    var keys = c_2.e
                    // The key map is created on first use and reused by later iterations; list
                    // entry index is paired with keys.g(index).
                    if (keys == null) {
                        keys = m0()
                        c_2.e = keys
                    }
                    val s = keys.g(index) as androidx.compose.ui.modifier.f_2
                    val modifier_node_1 = e.m0.g as androidx.compose.ui.o_2
                    // Only nodes whose n flag is true go on to c_2.b together with the collected
                    // set.
                    if (modifier_node_1.n) androidx.compose.ui.modifier.c_2.b(modifier_node_1, s, scoped_2)
                }
                // d() runs on the list and its key map only after the loop has read every entry.
                e0.d()
                c_2.e?.d()
            }
            val b3 = c_2.b
            if (b3 != null) {
                val e = b3.a_3
                val b3_1 = b3.b_2
                for (i in 0 until b3_1) {
                    val b_2 = e[i] as androidx.compose.ui.node.b
                    var keys = c_2.c
                    if (keys == null) {
                        keys = m0()
                        c_2.c = keys
                    }
                    val i2 = keys.g(i) as androidx.compose.ui.modifier.f_2
                    if (b_2.n) androidx.compose.ui.modifier.c_2.b(b_2, i2, scoped_2)
                }
                b3.d()
                c_2.c?.d()
            }
            // h1 is delivered only after both lists are done.
            for (node in scoped_2) {
                node.h1()
            }
            Unit
        }

        11 -> {
            val node = payload as androidx.compose.ui.node.b
            node.o
            throw ClassCastException()
        }
        12 -> {
            val n = (payload as androidx.compose.ui.node.e0).n0
            // g0 on p is always set, Y on q only when q exists.
            n.p.g0 = true
            val q = n.q
            if (q != null) q.Y = true
            Unit
        }
        13 -> {
            kotlinx.coroutines.e0.i((payload as androidx.compose.ui.platform.m0).c, null)
            Unit
        }
        14 -> Unit
        // Reads the b state of the g1 payload; a value of another type fails the cast.
        15 -> (payload as g1).b.value as qc
        16 -> {
            val ptr = payload as p1
            // The size work runs only when l_2.a(0L, 0L) is true; otherwise a zero size is paired
            // with the density's p of it.
            val j = androidx.compose.ui.unit.l_2.a(0L, 0L)
            val view = ptr.a_3
            if (j) {
                val viewContext = view.context
                // Walk the wrapper chain to the nearest activity, input method service or application.
                var found: Context? = null
                var current: Context? = viewContext
                while (current is ContextWrapper) {
                    if (current is Activity || current is InputMethodService || current is Application) {
                        found = current
                        break
                    }
                    // A wrapper with no base context ends the walk; reaching a Context that is not
                    // a wrapper also ends it with nothing found.
                    if (current.baseContext == null) {
                        break
                    }
                    current = current.baseContext
                }
                if (found != null) {
                    val calculator = androidx.window.layout.k_2.b
                    val sdk = Build.VERSION.SDK_INT
                    // The bounds helper is chosen by API level: 34 and above, 30 to 33, or
                    // anything older.
                    val bounds = (if (sdk >= 34) androidx.window.layout.util.f_2.c
                    else if (sdk >= 30) androidx.window.layout.util.d_2.c
                    else androidx.window.layout.util.c_2.g).b(found, calculator.b).a
                    val width = bounds.c().width()
                    // Width goes in the high 32 bits and height in the low 32, e.g. 1080 by 2400
                    // packs as (1080 shl 32) or 2400; the mask keeps a height's sign bits out of
                    // the width half.
                    val size = (bounds.c().height().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    val density = com.facebook.drawee.backends.pipeline.a.b(found)
                        .p(com.google.android.gms.appset.a.P(size))
                    u1(size, density)
                } else {
                    // Without such a context, the size comes from the configuration's dp width and
                    // height, converted to pixels through the view context's density.
                    val configuration = viewContext.resources.configuration
                    val density = com.facebook.drawee.backends.pipeline.a.b(viewContext)
                    val dpSize = com.facebook.react.defaults.e.a(
                        configuration.screenWidthDp,
                        configuration.screenHeightDp
                    )
                    val pxSize = density.I0(dpSize)
                    // I0 returns two float bits packed width high and height low; each float is
                    // truncated to an int, so 1079.7 becomes 1079, before repacking in the same
                    // layout.
                    val width = Float.fromBits((pxSize shr 32).toInt()).toInt()
                    val packed = (Float.fromBits((pxSize and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or
                        (width.toLong() shl 32)
                    u1(packed, dpSize)
                }
            } else {
                val density = com.facebook.drawee.backends.pipeline.a.b(view.context)
                    .p(com.google.android.gms.appset.a.P(0L))
                u1(0L, density)
            }
        }
        17 -> {
            val store = (payload as f2).a.a_3 as androidx.compose.runtime.retain.c_2
            // Nothing happens while b is true; otherwise a c left set by an earlier entry sends
            // the message to impl.a.a before a() runs again, and c is set afterwards so a second
            // entry can be seen.
            if (!store.b) {
                if (store.c) {
                    androidx.compose.runtime.retain.impl.a.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                store.a()
                store.c = true
            }
            Unit
        }
        18 -> {
            // The payload's a field must hold a function with no parameters; its result is
            // discarded.
            @Suppress("UNCHECKED_CAST")
            ((payload as z).a as () -> Any?).invoke()
            Unit
        }
        19 -> {
            val q = payload as androidx.compose.ui.spatial.b
            // i is cleared before dispatch, and endSection sits in finally so every beginSection
            // is matched even if q.a() throws.
            q.i = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                q.a()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        // Looks up the input method service through the context of the view held in b_2.
        20 -> ((payload as f.b).b_2 as View).context.getSystemService("input_method") as InputMethodManager
        // false creates the connection as not a full editor.
        21 -> BaseInputConnection((payload as c0).a_3, false)
        22 -> {
            val o_2 = payload as androidx.compose.ui.text.platform.style.b
            val size = o_2.c
            // Skip an unspecified (NaN) or empty size.
            if ((size.value as androidx.compose.ui.geometry.e).a_3 != 9205357640488583168L &&
                !androidx.compose.ui.geometry.e.c((size.value as androidx.compose.ui.geometry.e).a_3)
            ) {
                o_2.a.c((size.value as androidx.compose.ui.geometry.e).a_3)
            } else {
                null
            }
        }
        // Opcodes 23 to 28 each hand the payload to a single static helper and return whatever it
        // returns.
        23 -> u.m(payload as u)
        24 -> v0.g(payload as h1)
        25 -> RoomDatabase.d(payload as Runnable)
        26 -> RoomDatabase.b(payload as Callable<*>)
        27 -> SharedSQLiteStatement.a(payload as SharedSQLiteStatement)
        28 -> PassthroughConnectionPool.a(payload as PassthroughConnectionPool)
        else -> {
            // Every opcode not matched above lands here, passing a new savedstate a built from the
            // owner to its lifecycle's a.
            val owner = payload as androidx.savedstate.f_2
            owner.lifecycle.a(androidx.savedstate.a(owner))
            Unit
        }
    }
}
