/*
 * Provides a two-argument suspend lambda that animates one of owner's two animatables toward
 * target, following the create/invokeSuspend pattern. invoke builds a fresh copy for the given
 * continuation and runs it from label 0. If the chosen animatable is null, nothing is animated and
 * Unit is returned at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.material3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class fg(
    @JvmField val owner: gg,
    @JvmField val target: Float,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Records where to resume: 0 before the animation call, 1 after that call has suspended and
     * been resumed.
     */
    @JvmField var label = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            // Each call copies owner, target and kind into a new instance, so every invocation
            // starts with label 0.
            0 -> fg(owner, target, completion as Continuation<Any?>, 0) as Continuation<Unit>
            else -> fg(owner, target, completion as Continuation<Any?>, 1) as Continuation<Unit>
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as fg).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Kind 0 animates owner.Y, any other kind animates owner.X
                val animatable = if (kind == 0) owner.Y else owner.X
                if (animatable != null) {
                    // When owner.y is set, the spec comes from e0.k instead of owner.x.
                    val spec = if (owner.y) e0.k else owner.x
                    // label is set before the call so that a resume after suspension lands in
                    // branch 1, which only rethrows a failure carried by the result.
                    label = 1
                    val outcome = androidx.compose.animation.core.d_2.b(animatable, target, spec, null, null, this, 12)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> result.getOrThrow()
            else -> {
                androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
