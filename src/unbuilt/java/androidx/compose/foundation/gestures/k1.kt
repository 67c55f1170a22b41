@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension frame of [n1.j1]. */
class k1(
    @JvmField val d: n1,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var a: v0? = null
    @JvmField var b: androidx.compose.foundation.interaction.b? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the callee that this frame is being resumed.
        label = label or Integer.MIN_VALUE
        return n1.j1(d, null, this)
    }
}
