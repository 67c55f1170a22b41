/*
 * Implements a three-argument function whose behaviour is picked by kind, which each constructor
 * fixes, while first, second and packedValue carry that branch's captured values and invoke casts
 * them back. Kinds 0 and 1 emit a layout node in the same order: build a measure policy, read the
 * composer's hash and local map, materialize a modifier, call k with the node factory or k0, then
 * write policy, locals, key hash and modifier through the f_2 setters before emitting children.
 * Kind 2 draws an entry's name with a fixed style. Any other kind picks status text and a refresh
 * control from the two halves of packedValue.
 */
package androidx.compose.material3

import com.rallelix.widgetmodule.glance.WidgetEntry

class f2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 and 1 emit layout nodes and 2 draws an entry name. Any other
     * value, such as the 3 set by the status constructor, takes the else branch.
     */
    @JvmField val kind: Int
    /**
     * Its meaning depends on kind: a content lambda for 0 and 1, a WidgetEntry for 2, the status
     * string otherwise. second likewise holds another lambda, a style, a color or the refresh
     * callback.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val packedValue: Long

    /**
     * Builds a kind 1 instance. Content goes into first and style into second, the reverse of the
     * parameter order, because that is the order invoke reads them back.
     */
    constructor(packedValue: Long, style: androidx.compose.ui.text.r0, content: Function2<*, *, *>) {
        kind = 1
        this.packedValue = packedValue
        second = style
        first = content
    }

    /**
     * This constructor is used for kinds with no dedicated constructor, such as 0 and 2. The
     * caller must pass first and second of the types that branch casts to, or invoke throws
     * ClassCastException.
     */
    constructor(kind: Int, packedValue: Long, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.packedValue = packedValue
    }

    /**
     * Builds a kind 3 instance. packedValue holds the size whose two halves choose the text and
     * button layout in invoke.
     */
    constructor(status: String, packedValue: Long, onRefresh: Function0<*>) {
        kind = 3
        this.packedValue = packedValue
        first = status
        second = onRefresh
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The setters and node factory are read once up front and shared by the two branches that
        // emit a node.
        val setModifier = androidx.compose.ui.node.f_2.c
        val setKeyHash = androidx.compose.ui.node.f_2.f
        val setLocalMap = androidx.compose.ui.node.f_2.d
        val setMeasurePolicy = androidx.compose.ui.node.f_2.e
        val nodeFactory = androidx.compose.ui.node.e0.z0
        when (kind) {
            0 -> {
                val content = first as Function2<*, *, *>
                val other = second as Function2<*, *, *>
                val changed = changedArg as Int
                val composer = composerArg as androidx.compose.runtime.i0
                // Children are emitted only when this check passes; otherwise the else branch
                // calls composer.Q(). The check receives the low bit of changed and whether the
                // bits under mask 0x11 differ from 16.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val resolved = n2.j(content, other, packedValue, composer)
                    // The value from n2.j is kept in a remembered holder. On first composition the
                    // slot returns the l_2.a sentinel, so a holder is created from resolved and
                    // stored with h0, and later compositions reuse it.
                    var remembered = composer.K()
                    if (remembered === androidx.compose.runtime.l_2.a) {
                        remembered = androidx.compose.runtime.h_2.A(resolved)
                        composer.h0(remembered)
                    }
                    val state = remembered as androidx.compose.runtime.c1
                    // A null result does not overwrite the holder, so the last non-null content
                    // stays in state.
                    if (resolved != null) {
                        state.value = resolved
                    }
                    val measurePolicy = androidx.compose.foundation.layout.s.d(androidx.compose.ui.b.e, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = androidx.compose.ui.a.c(composer, androidx.compose.ui.m_2.a)
                    composer.b0()
                    // composer.S selects between calling k with the node factory and calling k0.
                    // The setters below run in both cases.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    androidx.compose.runtime.h_2.H(composer, measurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.h_2.H(composer, localMap, setLocalMap)
                    androidx.compose.runtime.h_2.H(composer, keyHash, setKeyHash)
                    androidx.compose.runtime.h_2.D(composer)
                    androidx.compose.runtime.h_2.H(composer, modifier, setModifier)
                    // While no content has been resolved, only the group key is passed and nothing
                    // is invoked inside the node.
                    val value = state.value as Function2<Any?, Any?, Any?>?
                    if (value == null) {
                        composer.X(2094511935)
                    } else {
                        composer.X(1037396226)
                        value.invoke(composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
            1 -> {
                val style = second as androidx.compose.ui.text.r0
                val content = first as Function2<*, *, *>
                val modifier = scope as androidx.compose.ui.p_2
                val composer = composerArg as androidx.compose.runtime.i0
                var changed = changedArg as Int
                // When bits 1-2 of changed are clear, the modifier's status is filled in here: 4
                // if composer.f(modifier) returns true, otherwise 2. For example, changed 0
                // becomes 4 or 2, while changed 6 is left as it is.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(modifier)) 4 else 2)
                }
                // This is the same check as in kind 0, but with mask 0x13 and 18, because bits 1-2
                // now also carry the modifier status.
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val measurePolicy = androidx.compose.foundation.layout.s.d(androidx.compose.ui.b.a, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    // Unlike kind 0, this branch materializes the modifier passed in as scope, and
                    // its policy uses b.a instead of b.e.
                    val materialized = androidx.compose.ui.a.c(composer, modifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    androidx.compose.runtime.h_2.H(composer, measurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.h_2.H(composer, localMap, setLocalMap)
                    androidx.compose.runtime.h_2.H(composer, keyHash, setKeyHash)
                    androidx.compose.runtime.h_2.D(composer)
                    androidx.compose.runtime.h_2.H(composer, materialized, setModifier)
                    // Children come from o0.g with the captured packed value, style and content,
                    // so this branch never reads a remembered holder.
                    androidx.compose.material3.internal.o0.g(packedValue, style, content, composer, 0)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
            2 -> {
                val entry = first as WidgetEntry
                val color = second as androidx.glance.unit.a
                // This branch casts the composer to m_2 rather than i0 and ignores both scope and
                // changedArg.
                val composer = composerArg as androidx.compose.runtime.m_2
                val name = entry.name
                // packedValue goes through o_2 as the font size. The weight is fixed at 500 and
                // the name gets a null modifier.
                val fontSize = androidx.compose.ui.unit.o_2(packedValue)
                val fontWeight = androidx.glance.text.b(500)
                org.maplibre.android.b.b(
                    name, null, androidx.glance.text.g_2(color, fontSize, fontWeight, null, 120), 1, composer,
                    3072, 2
                )
                return Unit
            }
            else -> {
                val status = first as String
                val onRefresh = second as Function0<*>
                val composer = composerArg as androidx.compose.runtime.i0
                val glanceModifier = androidx.glance.s.a
                // Status text is shown only when the width is at least 100
                if (androidx.compose.ui.unit.f_2.a(androidx.compose.ui.unit.h_2.c(packedValue), 100.0f) >= 0) {
                    composer.X(1259662697)
                    // Any status other than the two known codes gets the generic message.
                    val text = if (status == "permissionError") "Location permission missing"
                    else if (status == "locationError") "Location not available"
                    else "Data not available"
                    // The text is padded by 5 on the base glance modifier and uses a fixed size of
                    // 14 passed through z and o_2, with weight 400.
                    val padded = dev.hyo.openiap.helpers.x.G(glanceModifier, 5.0f)
                    val textColor = androidx.glance.unit.h_2(androidx.compose.ui.graphics.t.d)
                    val fontSize = androidx.compose.ui.unit.o_2(com.google.android.gms.common.wrappers.b.z(14))
                    val fontWeight = androidx.glance.text.b(400)
                    org.maplibre.android.b.b(
                        text, padded, androidx.glance.text.g_2(textColor, fontSize, fontWeight, null, 120), 0,
                        composer, 0, 8
                    )
                } else {
                    composer.X(1252065248)
                }
                composer.p(false)
                // A labelled refresh button when the height is at least 70, otherwise a compact one
                if (androidx.compose.ui.unit.f_2.a(androidx.compose.ui.unit.h_2.d(packedValue), 70.0f) >= 0) {
                    composer.X(1260383447)
                    p.j_2.a("Refresh", onRefresh, null, false, null, 0, composer, 6, 124)
                    composer.p(false)
                } else {
                    // For example, width 120 and height 60 draw the status text and then take this
                    // compact branch, while height 80 would take the labelled "Refresh" call
                    // instead.
                    composer.X(1260511632)
                    val filled = androidx.glance.layout.i_2.a(glanceModifier)
                    // onRefresh is wrapped in an l1 of kind 4 and turned into content keyed by
                    // -924006455. That content is then passed to b2.a with the i_2.a modifier and
                    // c_2.d.
                    val content = androidx.compose.runtime.internal.d_2.f(
                        -924006455,
                        androidx.compose.ui.platform.l1(4, onRefresh), composer
                    )
                    com.google.firebase.crashlytics.internal.model.b2.a(
                        filled, androidx.glance.layout.c_2.d, content, composer,
                        384, 0
                    )
                    composer.p(false)
                }
                return Unit
            }
        }
    }
}
