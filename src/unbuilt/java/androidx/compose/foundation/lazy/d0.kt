/*
 * Holds five suspending lambdas over an e0 in one SuspendLambda subclass, and kind picks which
 * body runs. invoke calls create for a fresh copy and starts its invokeSuspend with a Unit result.
 * Kind 0 calls state.m with a stored index and never suspends. Kinds 1 and 2 pass the index one
 * above or below state.h() to state.f, ignoring IllegalArgumentException. Kinds 3 and 4 pass the
 * same two targets to e0.l.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.c3
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.b0

// One class backs five suspend lambdas over an e0; kind selects which body runs.
class d0 : SuspendLambda, (Any?, Any?) -> Any? {

    /**
     * Any value other than 0 to 3 runs the e0.l body with state.h() - 1.
     */
    @JvmField
    val kind: Int

    @JvmField
    val state: e0

    // Resume label; for kind 0 it holds the item index instead.
    @JvmField
    var label: Int = 0

    /**
     * Kind 0 never suspends, so label is free to hold the index passed to state.m.
     */
    constructor(state: e0, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        this.state = state
        label = index
    }

    constructor(state: e0, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.state = state
    }

    /**
     * Copies kind and state, and for kind 0 the index in label, into a new instance; value is not
     * kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        val created = when (kind) {
            0 -> d0(state, label, continuation)
            1 -> d0(state, continuation, 1)
            2 -> d0(state, continuation, 2)
            3 -> d0(state, continuation, 3)
            else -> d0(state, continuation, 4)
        }
        @Suppress("UNCHECKED_CAST")
        return created as Continuation<Unit>
    }

    /**
     * Kind 0 needs a c3 argument and the other kinds need a b0, although create does not store
     * either.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> (create(value as c3, continuation) as d0).invokeSuspend(Result.success(Unit))
            1 -> (create(value as b0, continuation) as d0).invokeSuspend(Result.success(Unit))
            2 -> (create(value as b0, continuation) as d0).invokeSuspend(Result.success(Unit))
            3 -> (create(value as b0, continuation) as d0).invokeSuspend(Result.success(Unit))
            else -> (create(value as b0, continuation) as d0).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // A single step with no resume branch: state.m runs with the stored index and the
                // lambda completes with Unit.
                result.getOrThrow()
                state.m(label)
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resumed state.f that failed with IllegalArgumentException still completes
                    // with Unit; other failures propagate.
                    try {
                        result.getOrThrow()
                    } catch (ignored: IllegalArgumentException) {
                    }
                } else {
                    result.getOrThrow()
                    try {
                        // If state.h() returns 4, the target is 5. The try also covers a throw
                        // from state.h() or from state.f before it suspends.
                        val target = state.h() + 1
                        // Set before the call so that a resume after suspension takes the label 1
                        // branch.
                        label = 1
                        if (state.f(target, this) === suspended) {
                            return suspended
                        }
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                return Unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.getOrThrow()
                    } catch (ignored: IllegalArgumentException) {
                    }
                } else {
                    result.getOrThrow()
                    try {
                        // If state.h() returns 4, the target is 3; an IllegalArgumentException is
                        // ignored just as in kind 1.
                        val target = state.h() - 1
                        label = 1
                        if (state.f(target, this) === suspended) {
                            return suspended
                        }
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                return Unit
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // No catch here, so any failure of e0.l propagates out of the lambda.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Same target as kind 1 (for example, 4 gives 5), but passed to the static
                    // e0.l with state as its first argument.
                    val target = state.h() + 1
                    label = 1
                    if (e0.l(state, target, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If state.h() returns 0, the target is -1, and it is passed to e0.l without a
                    // range check.
                    val target = state.h() - 1
                    label = 1
                    if (e0.l(state, target, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
