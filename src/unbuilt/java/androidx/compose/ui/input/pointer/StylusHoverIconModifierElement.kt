/*
 * Modifier element that builds a c0 node from the shared value e1.c and an optional touch-bounds
 * expansion. On recomposition it copies both values into the existing node instead of rebuilding
 * it. The icon slot is written only when it differs, and h1 is then called only while the node's x
 * flag is set.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.foundation.text.e1
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.TouchBoundsExpansion

class StylusHoverIconModifierElement(
    val touchBoundsExpansion: TouchBoundsExpansion?,
) : ModifierNodeElement<c0>() {
    override fun create(): c0 {
        return c0(e1.c, touchBoundsExpansion)
    }


    override fun update(node: c0) {
        val icon = e1.c
        if (node.r_2 != icon) {
            node.r_2 = icon
            if (node.x) {
                node.h1()
            }
        }
        node.o = touchBoundsExpansion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHoverIconModifierElement) return false
        if (e1.c != e1.c) return false
        if (touchBoundsExpansion != other.touchBoundsExpansion) return false
        return true
    }

    override fun hashCode(): Int {
        var result = e1.c.hashCode()
        // overrideDescendants is always false
        result = 31 * result + false.hashCode()
        // touchBoundsExpansion may be null; Kotlin's nullable hashCode extension returns 0 for
        // null, so the hash is still defined.
        result = 31 * result + touchBoundsExpansion.hashCode()
        return result
    }

    override fun toString(): String {
        return "StylusHoverIconModifierElement(icon=${e1.c}, overrideDescendants=false, touchBoundsExpansion=$touchBoundsExpansion)"
    }
}
