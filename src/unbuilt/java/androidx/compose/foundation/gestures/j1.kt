@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension frame of [n1.i1]. */
class j1(
    @JvmField val b: n1,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the callee that this frame is being resumed.
        label = label or Integer.MIN_VALUE
        return n1.i1(b, this)
    }
}
