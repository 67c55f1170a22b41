@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension frame of [l3.n]. */
class k3(
    @JvmField val c: l3,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var a: Long = 0L
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the callee that this frame is being resumed.
        label = label or Integer.MIN_VALUE
        return c.n(0L, 0L, this)
    }
}
