/*
 * Holds four suspending two-argument lambdas in one SuspendLambda subclass, and kind picks which
 * body runs: kind 0 calls r.h, kind 1 calls d_2.b, kind 2 calls m0.d, and kind 3 calls
 * DomWebView.nativeJsiEvalSync. invoke calls create to get a fresh copy with the same kind,
 * subject, argument and index, then starts that copy's invokeSuspend with a Unit result. Each body
 * is a two-state machine on label: 0 starts the call, and 1 finishes after a resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy

import android.content.Context
import androidx.compose.animation.core.d_2
import androidx.compose.foundation.gestures.c3
import androidx.compose.foundation.lazy.layout.r
import androidx.compose.material3.bd
import androidx.glance.appwidget.m0
import androidx.glance.appwidget.y0
import expo.modules.webview.DomWebView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.b0

// One class backs four suspend lambdas; kind selects which body runs.
class a0 : SuspendLambda, (Any?, Any?) -> Any? {

    /**
     * 0 before the first run and 1 once the suspending call has started; any other value takes the
     * y0.g path and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Any value other than 0, 1 or 2 runs the DomWebView body.
     */
    @JvmField
    val kind: Int

    /**
     * For kind 0 this is null until create stores the invoke argument here.
     */
    @JvmField
    var subject: Any? = null

    @JvmField
    val argument: Any?

    @JvmField
    val index: Int

    /**
     * Builds a kind 2 lambda. The widget goes to subject and the context to argument, which is the
     * reverse of the parameter order.
     */
    constructor(index: Int, context: Context, widget: y0, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 2
        subject = widget
        argument = context
        this.index = index
    }

    constructor(state: e0, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        argument = state
        this.index = index
    }

    constructor(subject: Any?, index: Int, argument: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.index = index
        this.argument = argument
    }

    /**
     * Each invoke gets a new instance, so label starts at 0 every time. Only kind 0 keeps value;
     * the other kinds copy subject and argument from this instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        val created = when (kind) {
            0 -> {
                val lambda = a0(argument as e0, index, continuation)
                lambda.subject = value
                lambda
            }
            1 -> a0(subject as d_2, index, argument as bd, continuation, 1)
            2 -> a0(index, argument as Context, subject as y0, continuation)
            else -> a0(subject as DomWebView, index, argument as String, continuation, 3)
        }
        @Suppress("UNCHECKED_CAST")
        return created as Continuation<Unit>
    }

    /**
     * Casts value to c3 for kind 0 and to b0 otherwise, so an argument of the wrong type fails
     * before any body runs.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> (create(value as c3, continuation) as a0).invokeSuspend(Result.success(Unit))
            1 -> (create(value as b0, continuation) as a0).invokeSuspend(Result.success(Unit))
            2 -> (create(value as b0, continuation) as a0).invokeSuspend(Result.success(Unit))
            else -> (create(value as b0, continuation) as a0).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after r.h suspended. getOrThrow rethrows the call's failure;
                    // otherwise the lambda completes with Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = subject as c3
                    val state = argument as e0
                    // Puts scope and state into an x with 0 as its third argument, then reads i
                    // from the s held in state.f.
                    val scrollScope = x(scope, state, 0)
                    val density = (state.f.getValue() as s).i
                    // Set before the call so that, if r.h suspends, the resume takes the label 1
                    // branch instead of starting the call again.
                    this.label = 1
                    if (r.h(scrollScope, index, 100, density, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val targetValue = subject as d_2
                    // Passes the b field of the bd, together with index, to d_2.b; the null, null
                    // and 12 arguments are passed unchanged.
                    val animationSpec = (argument as bd).b
                    this.label = 1
                    if (d_2.b(targetValue, index, animationSpec, null, null, this, 12) === suspended) {
                        return suspended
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
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val widget = (subject as y0).b()
                    val context = argument as Context
                    this.label = 1
                    if (m0.d(widget, context, index, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        // Unlike the other kinds, kind 3 completes with the value it was resumed
                        // with, not Unit.
                        return result.getOrThrow()
                    }
                    androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.getOrThrow()
                val webView = subject as DomWebView
                val script = argument as String
                this.label = 1
                // COROUTINE_SUSPENDED passes through so the caller waits for a resume into the
                // label 1 branch. Any other value becomes the lambda's result immediately.
                return webView.nativeJsiEvalSync(index, script, this)
            }
        }
    }
}
