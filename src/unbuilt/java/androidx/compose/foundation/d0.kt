/*
 * Describes a clickable node element: b builds a fresh g0 from the stored settings, and d pushes
 * those same settings into an existing g0 through v1. equals and hashCode decide whether one
 * element counts as the same as another.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.m_2
import androidx.compose.ui.node.a1
import androidx.compose.ui.semantics.l_2

private class d0(
    val interactionSource: m_2?,
    val indication: q1?,
    val enabled: Boolean,
    val focusable: Boolean,
    val onClickLabel: String?,
    val role: l_2?,
    val onClick: () -> Unit
) : a1<g0>() {
    override fun b() =
        g0(interactionSource, indication, enabled, focusable, onClickLabel, role, onClick)

    override fun d(node: g0) =
        node.v1(
            interactionSource,
            indication,
            enabled,
            focusable,
            onClickLabel,
            role,
            onClick
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d0) return false
        // onClick is compared by identity, so two elements holding different lambda instances
        // never compare equal.
        return interactionSource == other.interactionSource &&
            indication == other.indication &&
            enabled == other.enabled &&
            focusable == other.focusable &&
            onClickLabel == other.onClickLabel &&
            role == other.role &&
            onClick === other.onClick
    }

    override fun hashCode(): Int {
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (indication?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + focusable.hashCode()
        result = 31 * result + (onClickLabel?.hashCode() ?: 0)
        // Only role's a field feeds the hash, so roles that are unequal but share a have the same
        // hash code.
        result = 31 * result + (role?.a?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}
