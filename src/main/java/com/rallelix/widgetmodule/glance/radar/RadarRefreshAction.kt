package com.rallelix.widgetmodule.glance.radar

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

/**
 * Refresh action of the radar widget. It does no work.
 */
class RadarRefreshAction : ActionCallback {
    /**
     * Empty body, so a control bound to this callback leaves the widget and its data unchanged.
     */
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
    }
}
