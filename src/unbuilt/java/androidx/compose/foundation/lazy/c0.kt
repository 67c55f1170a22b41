@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.v1
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

// Continuation of the suspending e0.c call; the high bit of label marks a resumed call.
class c0(
    @JvmField val state: e0,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var savedValue: v1? = null

    @JvmField
    var savedBlock: SuspendLambda? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result is stored on this object before re-entry so the resumed e0.c can read the awaited
        // outcome from here.
        this.result = result
        label = label or -2147483648
        // Re-enters e0.c with null arguments. The flagged label and this continuation identify the
        // call as a resume.
        return state.c(null, null, this)
    }
}
