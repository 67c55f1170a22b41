/*
 * Two groups of suspend helpers. One refreshes the radar data of each placed radar widget, then
 * asks the receiver to redraw them. The other runs a block, or the closing of a billing
 * connection, while holding a caller-supplied Mutex, so calls sharing that Mutex never overlap.
 */
package com.rallelix.widgetmodule.glance.radar

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import dev.hyo.openiap.OpenIapError
import expo.modules.iap.i_2
import expo.modules.kotlin.Promise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// region Radar widget refresh

// Refreshes the radar of every placed radar widget, then updates the widgets
suspend fun refreshAllRadarWidgets(
    receiver: RadarGlanceWidgetReceiver,
    context: Context
): Unit {
    val glanceAppWidgetManager = GlanceAppWidgetManager(context)
    val glanceIds = glanceAppWidgetManager.getGlanceIds(RadarGlanceWidget::class.java)
    // Each Glance id is mapped back to its platform appWidgetId, the form that refreshRadar takes.
    for (glanceId in glanceIds) {
        val appWidgetId = glanceAppWidgetManager.getAppWidgetId(glanceId)
        RadarWidgetUpdater.refreshRadar(context, appWidgetId)
    }
    // Runs once, after the loop has handled every widget, rather than once per widget.
    RadarGlanceWidgetReceiver.refreshWidgets(receiver, context)
}
// endregion

// region Mutex-guarded billing calls

suspend fun CoroutineScope.runLocked(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) {
    mutex.withLock {
        block()
    }
}

suspend fun endConnectionLocked(
    mutex: Mutex,
    client: Lazy<*>,
    cleanup: () -> Unit,
    disconnect: suspend (() -> Unit) -> Boolean,
    promise: Promise,
) {
    // The promise is settled inside the lock, so a second caller waits until this one has resolved
    // or rejected.
    mutex.withLock {
        try {
            // Nothing to disconnect when the client was never created
            val result = if (!client.isInitialized()) {
                cleanup()
                true
            } else {
                // Here disconnect is handed cleanup to run itself, and its Boolean becomes the
                // promise's result.
                disconnect(cleanup)
            }
            i_2.d(result, "endConnection")
            promise.resolve(result)
        } catch (e: Exception) {
            i_2.b("endConnection", e)
            // Exceptions that are not an OpenIapError fall back to the ServiceDisconnected code.
            val code = (e as? OpenIapError)?.a() ?: OpenIapError.ServiceDisconnected.g
            promise.reject(code, e.message, e)
        }
    }
}
// endregion
