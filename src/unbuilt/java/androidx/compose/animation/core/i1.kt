/*
 * Runs one of two callback bodies, chosen by the constructor that built it. Body 0 takes a Long
 * and passes it, with scale and the captures, to e.o, reading the first capture's a field at call
 * time. Body 1 takes a Boolean and hands a b1 body built from the captures, scale and that flag to
 * e0.v on the captured scope. Both return Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.animation.core

import androidx.compose.runtime.y2

// Two callback bodies share this class; switchCase selects the body that runs.
class i1 : Function1<Any?, Any?> {

    /**
     * Set to 0 or 1 by the constructor. Any value other than 0 runs body 1.
     */
    @JvmField
    val switchCase: Int

    /**
     * In body 0 this is a ref whose a field is read on each call, so a later change to a is seen
     * by the next call.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val scale: Float

    @JvmField
    val secondCapture: Any?

    @JvmField
    val thirdCapture: y2

    @JvmField
    val fourthCapture: Any?

    constructor(
        firstCapture: kotlin.jvm.internal.z,
        scale: Float,
        secondCapture: j_2,
        thirdCapture: o_2,
        fourthCapture: Function1<*, *>
    ) {
        this.switchCase = 0
        this.firstCapture = firstCapture
        this.scale = scale
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    constructor(
        firstCapture: kotlinx.coroutines.b0,
        secondCapture: androidx.compose.material3.q,
        scale: Float,
        thirdCapture: androidx.compose.runtime.c1,
        fourthCapture: androidx.compose.runtime.c1
    ) {
        this.switchCase = 1
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.scale = scale
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    override fun invoke(p1: Any?): Any? {
        if (switchCase == 0) {
            val ref = firstCapture as kotlin.jvm.internal.z
            // p1 must be a Long. Any other type makes this cast throw.
            val nanos = p1 as Long
            e.o(
                ref.a as m_2,
                nanos,
                scale,
                secondCapture as j_2,
                thirdCapture as o_2,
                fourthCapture as Function1<*, *>
            )
            return Unit
        }
        // p1 must be a Boolean for this body.
        val visible = p1 as Boolean
        val scope = firstCapture as kotlinx.coroutines.b0
        kotlinx.coroutines.e0.v(
            scope,
            null,
            null,
            androidx.compose.material3.b1(
                secondCapture as androidx.compose.material3.q,
                scale,
                visible,
                thirdCapture as androidx.compose.runtime.c1,
                fourthCapture as androidx.compose.runtime.c1,
                null,
                1
            ),
            3
        )
        return Unit
    }
}
