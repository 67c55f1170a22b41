package com.rallelix.widgetmodule.glance.hourly

import android.content.Context
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope

// Cancels the unique work queued under "hourly_work_<id>" for each given id.
class CancelHourlyWorkAction(private val appWidgetIds: IntArray, private val context: Context) : suspend (CoroutineScope) -> Unit {
    /**
     * An empty array cancels nothing, and ids with no queued work are left untouched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        appWidgetIds.forEach { appWidgetId ->
            WorkManager.getInstance(context)
                .cancelUniqueWork("hourly_work_$appWidgetId")
        }
    }
}
