/*
 * Packs five three-argument suspend lambdas into one class, with the body chosen by the id in a_3.
 * Body 0 builds a handler from the node and scope and runs an m1 block. Body 1 logs a failed
 * datastore init and emits a fallback session to a flow collector. Body 2 runs a b2 block through
 * e0.D, body 3 forwards to a store call, and body 4 opens a file picker and returns what was
 * picked. invoke always builds a fresh instance from the captured values plus the call arguments
 * and starts it. Each body is a two-state machine kept in b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import android.net.Uri
import android.util.Log
import expo.modules.filesystem.PickFileOptions
import expo.modules.filesystem.PickerCancelledException
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/** Several three-argument suspend lambdas sharing one class; [a_3] selects the body. */
class j_2 : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume state: 0 before the body's single suspending call and 1 after it. Any other value is
     * passed to y0.g with the resume-before-invoke message, and the body returns null.
     */
    @JvmField var b: Int = 0
    /**
     * First per-call argument (scope, collector, receiver or argument array), copied in by invoke.
     * Bodies 1 to 4 null it before suspending, so the frame does not keep it alive.
     */
    @JvmField var c: Any? = null
    /**
     * Body selector, fixed at construction: 0 from the first constructor, 4 from the third, and
     * the id passed to the second (1, 2 or 3 in invoke).
     */
    @JvmField val a_3: Int
    /**
     * Holds the m1 block for body 0, the second call argument for bodies 1 to 3, or the launcher
     * reference for body 4.
     */
    @JvmField var d: Serializable? = null
    /**
     * Captured owner for bodies 0 to 3. Body 4 reuses it to keep the options across its
     * suspension.
     */
    @JvmField var e_2: Any? = null

    constructor(block: m1, node: n_2, completion: Continuation<Any?>?) : super(3, completion) {
        a_3 = 0
        d = block
        e_2 = node
    }

    constructor(owner: Any?, completion: Continuation<Any?>?, id: Int) : super(3, completion) {
        a_3 = id
        e_2 = owner
    }

    /**
     * Body 4 keeps the launcher as a ref whose value a is read only when the body runs, so it can
     * be filled after this lambda is created.
     */
    constructor(completion: Continuation<Any?>?, launcherRef: kotlin.jvm.internal.z) : super(3, completion) {
        a_3 = 4
        d = launcherRef
    }

    /**
     * Each branch copies the captured state into a new instance instead of reusing this one, so
     * every call gets its own resume state in b. Body 0 ignores p2, and body 4 ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (a_3) {
            0 -> {
                val scope = p1 as s
                val completion = p3 as Continuation<Any?>
                val lambda = j_2(d as m1, e_2 as n_2, completion)
                lambda.c = scope
                return lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val collector = p1 as kotlinx.coroutines.flow.i_2
                val error = p2 as Throwable
                val completion = p3 as Continuation<Any?>
                val lambda = j_2(e_2 as com.google.firebase.sessions.z0, completion, 1)
                lambda.c = collector
                lambda.d = error
                return lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val receiver = p1 as dev.hyo.openiap.o_2
                val argument = p2 as dev.hyo.openiap.y
                val completion = p3 as Continuation<Any?>
                val lambda = j_2(e_2 as dev.hyo.openiap.n3, completion, 2)
                lambda.c = receiver
                lambda.d = argument
                return lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val receiver = p1 as dev.hyo.openiap.j4
                val flag = p2 as Boolean
                val completion = p3 as Continuation<Any?>
                val lambda = j_2(e_2 as dev.hyo.openiap.store.i_2, completion, 3)
                lambda.c = receiver
                lambda.d = flag
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val args = p2 as Array<Any?>
                val completion = p3 as Continuation<Any?>
                val lambda = j_2(completion, d as kotlin.jvm.internal.z)
                lambda.c = args
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Dispatches on a_3. outcome is the resumed value: body 2 returns it, and body 4 reads it as
     * the picker result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = result.value
        when (a_3) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.b
                if (state != 0) {
                    if (state != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    com.google.common.util.concurrent.d0.Y(outcome)
                } else {
                    com.google.common.util.concurrent.d0.Y(outcome)
                    val scope = this.c as s
                    val block = this.d as m1
                    val node = this.e_2 as n_2
                    val handler = androidx.compose.animation.core.p0(node, 9, scope)
                    // State is set to 1 before the call, so a resume after suspension goes
                    // straight to returning Unit.
                    this.b = 1
                    if (block.invoke(handler, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.b
                if (state != 0) {
                    if (state != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    com.google.common.util.concurrent.d0.Y(outcome)
                } else {
                    com.google.common.util.concurrent.d0.Y(outcome)
                    val collector = this.c as kotlinx.coroutines.flow.i_2
                    val error = this.d as Throwable
                    // Takes a session from the owner's b.a(null) and wraps it in an i0 with two
                    // null fields. That fallback is the value the collector receives, and its a_3
                    // appears in the log line.
                    val session = (this.e_2 as com.google.firebase.sessions.z0).b.a(null)
                    val fallback = com.google.firebase.sessions.i0(session, null, null)
                    Log.d(
                        "FirebaseSessions",
                        "Init session datastore failed with exception message: " + error.message +
                            ". Emit fallback session " + session.a_3
                    )
                    // Clearing c before emit drops the collector reference during the suspension;
                    // the error stays in d.
                    this.c = null
                    this.b = 1
                    if (collector.emit(fallback, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                val receiver = this.c as dev.hyo.openiap.o_2?
                val argument = this.d as dev.hyo.openiap.y?
                val suspended = COROUTINE_SUSPENDED
                val state = this.b
                if (state != 0) {
                    if (state == 1) {
                        com.google.common.util.concurrent.d0.Y(outcome)
                    } else {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    com.google.common.util.concurrent.d0.Y(outcome)
                    val module = this.e_2 as dev.hyo.openiap.n3
                    // Receiver and argument are already in locals, so the fields are cleared
                    // before suspending.
                    this.c = null
                    this.d = null
                    this.b = 1
                    val dispatcher: kotlinx.coroutines.scheduling.f_2 = kotlinx.coroutines.p0.a
                    // The b2 block runs through e0.D with scheduling.e.a and this frame. Its
                    // result, or the suspension marker, is returned as the lambda's result, unlike
                    // bodies 0, 1 and 3, which return Unit.
                    outcome = kotlinx.coroutines.e0.D(
                        kotlinx.coroutines.scheduling.e.a,
                        dev.hyo.openiap.b2(module, receiver, argument, null),
                        this
                    )
                    if (outcome == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                val receiver = this.c as dev.hyo.openiap.j4?
                val flag = this.d as Boolean?
                val suspended = COROUTINE_SUSPENDED
                val state = this.b
                if (state != 0) {
                    if (state != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    com.google.common.util.concurrent.d0.Y(outcome)
                } else {
                    com.google.common.util.concurrent.d0.Y(outcome)
                    val store = this.e_2 as dev.hyo.openiap.store.i_2
                    this.c = null
                    this.d = null
                    this.b = 1
                    // Forwards the receiver and the Boolean flag to the store's static a. Both
                    // were moved to locals first, so clearing c and d beforehand does not affect
                    // the call.
                    if (dev.hyo.openiap.store.i_2.a(store, receiver, flag, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // The argument array comes from invoke's p2. Only element 0 is read, as a nullable
                // PickFileOptions.
                val args = this.c as Array<Any?>?
                val suspended = COROUTINE_SUSPENDED
                val state = this.b
                val options: PickFileOptions?
                if (state != 0) {
                    if (state != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the options come back from e_2, where they were saved before
                    // launching, because args has been cleared.
                    options = this.e_2 as PickFileOptions?
                    com.google.common.util.concurrent.d0.Y(outcome)
                } else {
                    com.google.common.util.concurrent.d0.Y(outcome)
                    options = args!![0] as PickFileOptions?
                    val launcherValue = (this.d as kotlin.jvm.internal.z).a
                    // An unset launcher is reported through k_2.k with its name, and the call then
                    // ends with a NullPointerException.
                    if (launcherValue == null) {
                        kotlin.jvm.internal.k_2.k("filePickerLauncher")
                        throw NullPointerException()
                    }
                    val launcher = launcherValue as expo.modules.kotlin.activityresult.i_2
                    val uri: Uri? = options?.initialUri
                    // With null options the request uses a null initialUri, the default type list
                    // u.a_3 and single selection. For example, options whose multipleFiles is null
                    // still yield false.
                    val mimeTypes = options?.mimeTypes ?: kotlin.collections.u.a_3
                    val multipleFiles = options?.multipleFiles ?: false
                    val request = expo.modules.filesystem.j_2(
                        uri,
                        mimeTypes,
                        multipleFiles,
                        expo.modules.filesystem.y0.FILE
                    )
                    this.c = null
                    this.e_2 = options
                    this.b = 1
                    // The launcher receives the request and this frame. If it returns without
                    // suspending, that value is used directly as the result below.
                    val launched = launcher.a(request, this)
                    if (launched == suspended) {
                        return suspended
                    }
                    outcome = launched
                }
                val pickResult = outcome as expo.modules.filesystem.m_2?
                var picked: Any? = null
                // For the success type l_2, the whole list a is returned only when multipleFiles
                // is exactly true. Null options, false or null all send the list through E0
                // instead.
                if (pickResult is expo.modules.filesystem.l_2) {
                    val keepAll = options != null &&
                        kotlin.jvm.internal.k_2.d(options.multipleFiles, true)
                    picked = if (keepAll) {
                        pickResult.a
                    } else {
                        kotlin.collections.n_2.E0(pickResult.a)
                    }
                } else {
                    // A k_2 result becomes PickerCancelledException. Any other type reaches y0.l,
                    // and picked then stays null.
                    if (pickResult is expo.modules.filesystem.k_2) {
                        throw PickerCancelledException()
                    }
                    androidx.fragment.app.y0.l()
                }
                return picked
            }
        }
    }
}
