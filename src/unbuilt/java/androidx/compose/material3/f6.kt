/*
 * Handles either a Float delta (kind 0) or a layout coordinates callback (other kinds) for owner.
 * Both paths share owner's side value a_3 and its s7 state b, and mirrored flips the direction for
 * sides 2 and 3. The delta path adds to or subtracts from state.d. The coordinates path finds
 * where the node's edge sits for that side and stores the gap from state.d in state.b.
 */
package androidx.compose.material3

import kotlin.jvm.internal.Ref

class f6(
    @JvmField val owner: i6,
    @JvmField val mirrored: Ref.BooleanRef,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                var delta = p1 as Float
                // Sides 2 and 3 form the set checked against mirrored, so only those sides can
                // have the delta negated.
                val horizontalSides = expo.modules.filesystem.fsops.k_2.P(i7(2), i7(3))
                val side = owner.a_3
                val state = owner.b
                if (horizontalSides.contains(i7(side)) && mirrored.element) {
                    delta = -delta
                }
                // Sides 1 and 2 grow d by the delta and sides 0 and 3 shrink it; any other side
                // leaves state untouched. Example: side 3, mirrored, delta 10 is negated to -10,
                // so d 50 becomes 60.
                if (side == 2 || side == 1) {
                    val updated = (state as s7).d.floatValue + delta
                    state.a(updated)
                } else if (side == 3 || side == 0) {
                    val updated = (state as s7).d.floatValue - delta
                    state.a(updated)
                }
                return Unit
            }
            else -> {
                val coordinates = p1 as androidx.compose.ui.layout.w
                val parent = coordinates.R()
                // Without a parent, both offset and parentSize stay 0, so the position falls back
                // to the node's own size.
                var parentSize = 0L
                val offset = if (parent != null) {
                    parent.c(coordinates, 0L)
                } else {
                    0L
                }
                val parentForSize = coordinates.R()
                if (parentForSize != null) {
                    parentSize = parentForSize.h()
                }
                // Packed values: high 32 bits hold x, low 32 bits hold y
                val width = (coordinates.h() shr 32).toInt()
                val height = (coordinates.h() and 0xffffffffL).toInt()
                val side = owner.a_3
                // Example for side 2, not mirrored: width 40 at x offset 15 gives 55. Mirrored,
                // with a parent width of 200, it gives 185 instead.
                val position: Float = if (side == 2) {
                    if (mirrored.element) {
                        (parentSize shr 32).toInt().toFloat() - Float.fromBits((offset shr 32).toInt())
                    } else {
                        width.toFloat() + Float.fromBits((offset shr 32).toInt())
                    }
                } else if (side == 3) {
                    if (!mirrored.element) {
                        (parentSize shr 32).toInt().toFloat() - Float.fromBits((offset shr 32).toInt())
                    } else {
                        width.toFloat() + Float.fromBits((offset shr 32).toInt())
                    }
                } else if (side != 1) {
                    (parentSize and 0xffffffffL).toInt().toFloat() - Float.fromBits((offset and 0xffffffffL).toInt())
                } else {
                    // Side 1 uses height plus the y offset. Every side other than 1, 2 and 3 uses
                    // parent height minus the y offset.
                    height.toFloat() + Float.fromBits((offset and 0xffffffffL).toInt())
                }
                val state = owner.b as s7
                // Stores the negated gap between position and d. For example, position 55 with d
                // 70 gives b = 15.
                state.b.floatValue = -(position - state.d.floatValue)
                return Unit
            }
        }
    }
}
