package com.rallelix.widgetmodule.glance.radar

import android.content.Context
import androidx.work.WorkManager

/**
 * Utility to cancel any scheduled radar update WorkManager tasks for given widget IDs.
 */
class CancelRadarWorkAction(private val appWidgetIds: IntArray, private val context: Context) {

    /**
     * Cancels scheduled WorkManager jobs associated with the provided app widget IDs.
     */
    suspend operator fun invoke() {
        for (appWidgetId in appWidgetIds) {
            // The name must match the unique name used when scheduling; cancelling a name with no
            // queued work does nothing.
            WorkManager.getInstance(context).cancelUniqueWork("radar_work_$appWidgetId")
        }
    }
}
