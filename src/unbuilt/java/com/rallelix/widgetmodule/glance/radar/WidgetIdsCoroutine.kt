package com.rallelix.widgetmodule.glance.radar

import android.content.Context

// Refreshes the radar of the given widgets, then updates the widgets
suspend fun refreshWidgetIds(
    receiver: RadarGlanceWidgetReceiver,
    context: Context,
    appWidgetIds: IntArray,
) {
    for (appWidgetId in appWidgetIds) {
        RadarWidgetUpdater.refreshRadar(context, appWidgetId)
    }
    // The widgets are redrawn once, after all listed radars refresh, even when the array is empty.
    RadarGlanceWidgetReceiver.refreshWidgets(receiver, context)
}
