/*
 * Picks an error message from the error kind, then passes it, and a "Refresh" label with the
 * caller's callback, to two calls sharing the composer given to invoke.
 */
package com.rallelix.widgetmodule.glance.daily

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.i_2
import dev.hyo.openiap.helpers.x

class ErrorMessageContent(
    private val errorKind: String,
    private val onRefresh: () -> Unit,
    private val variant: Int
) : Function3<i_2, Composer, Int, Unit> {
    override fun invoke(
        scope: i_2,
        composer: Composer,
        changed: Int
    ) {
        // Only the exact kinds "permissionError" and "locationError" get their own text; every
        // other kind shows the generic message.
        val message = when (errorKind) {
            "permissionError" -> "Location permission missing"
            "locationError" -> "Location not available"
            else -> "Data not available"
        }
        org.maplibre.android.b.b(
            message,
            x.G(GlanceModifier, 5.0f),
            androidx.glance.text.g_2(
                androidx.glance.unit.h_2(androidx.compose.ui.graphics.t.d),
                androidx.compose.ui.unit.o_2(com.google.android.gms.common.wrappers.b.z(14)),
                androidx.glance.text.b(400),
                null,
                120
            ),
            0,
            composer,
            0,
            8
        )
        // The callback is handed on unchanged; this class never calls it itself.
        p.j_2.a("Refresh", onRefresh, null, false, null, 0, composer, 6, 124)
    }
}
