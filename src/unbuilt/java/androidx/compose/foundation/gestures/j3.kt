/*
 * Exposes three shared companion instances and two extension helpers. The first helper is a
 * hand-built suspend state machine: it hands g a default-priority block built from the receiver,
 * amount and a fresh holder, then maps holder.a through the receiver's i and wraps the value with
 * geometry.b. Only the frame's label d, the receiver and the holder survive a suspension. The
 * second helper adds a d3 element to a modifier chain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class j3 {
    companion object {

        @JvmField val a_3: f3 = f3()

        @JvmField val b: e3 = e3()

        @JvmField val c: g3 = g3()

        /**
         * Runs a default-priority block on the receiver that fills a holder,
         * then maps the held value through [v3.i].
         */
        @JvmStatic
        fun v3.a(amount: Long, continuation: ContinuationImpl): Any? {
            // Reuses the caller's frame only if it is an h3 whose label has the sign bit set,
            // which marks a resume. Clearing that bit restores the plain state; otherwise a new
            // frame wraps the continuation.
            var frame: h3? = null
            if (continuation is h3) {
                val label = continuation.d
                if ((label and Integer.MIN_VALUE) != 0) {
                    continuation.d = label - Integer.MIN_VALUE
                    frame = continuation
                }
            }
            if (frame == null) {
                frame = h3(continuation)
            }
            val outcome = frame.c
            val suspended = COROUTINE_SUSPENDED
            val label = frame.d
            val holder: kotlin.jvm.internal.w
            val target: v3
            // State 1 means g suspended earlier, so the receiver and holder come back from the
            // frame rather than from this pass's locals.
            if (label != 0) {
                if (label != 1) {
                    androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                holder = frame.b
                target = frame.a
                com.google.common.util.concurrent.d0.Y(outcome)
            } else {
                com.google.common.util.concurrent.d0.Y(outcome)
                holder = kotlin.jvm.internal.w()
                val priority = androidx.compose.foundation.v1.Default
                val block = androidx.compose.foundation.d_2(this, amount, holder, null, 1)
                // Receiver, holder and state 1 are saved before calling g, because a suspension
                // re-enters this method through the frame with fresh locals.
                frame.a = this
                frame.b = holder
                frame.d = 1
                if (this.g(priority, block, frame) == suspended) {
                    return suspended
                }
                target = this
            }
            // Both paths meet here: the value in the holder that was passed into g's block is
            // read, mapped through i and wrapped by geometry.b.
            val position = target.i(holder.a)
            return androidx.compose.ui.geometry.b(position)
        }

        /**
         * Appends one d3 element, built from the five arguments in the same order, to the receiver
         * through j0.
         */
        @JvmStatic
        fun androidx.compose.ui.p_2.b(
            state: q3,
            orientation: v2,
            enabled: Boolean,
            reverseDirection: Boolean,
            interactionSource: androidx.compose.foundation.interaction.m_2
        ): androidx.compose.ui.p_2 =
            this.j0(
                d3(
                    state,
                    orientation,
                    enabled,
                    reverseDirection,
                    interactionSource
                )
            )
    }
}
