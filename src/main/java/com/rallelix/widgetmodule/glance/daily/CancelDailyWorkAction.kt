/*
 * Cancels, for each app widget id given, the unique WorkManager work named daily_work_ followed by
 * that id; an empty array cancels nothing.
 */
package com.rallelix.widgetmodule.glance.daily

import android.content.Context
import androidx.work.WorkManager

class CancelDailyWorkAction(
    private val widgetIds: IntArray,
    private val context: Context,
) {
    fun invoke() {
        widgetIds.forEach { widgetId ->
            val uniqueWorkName = "daily_work_$widgetId"
            WorkManager.getInstance(context)
                .cancelUniqueWork(uniqueWorkName)
        }
    }
}
