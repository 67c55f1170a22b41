@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension frame of [n_2.A1]. */
class k_2(
    @JvmField val c: n_2,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var a: kotlin.jvm.internal.w? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the callee that this frame is being resumed.
        label = label or Integer.MIN_VALUE
        return n_2.A1(c, 0f, this)
    }
}
