/*
 * Periodic worker that refreshes one widget's data through DailyWidgetUpdater for the id in its
 * input data. It then asks Glance to recompose every DailyResponsiveGlanceWidget instance.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class ResponsiveDailyWeatherUpdateWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    // Returned by getInt when no widget id was passed in the input data
    private val invalidWidgetId: Int = 99999999

    override suspend fun doWork(): Result {
        try {
            val widgetId = inputData.getInt("appWidgetId", invalidWidgetId)
            if (widgetId == invalidWidgetId) return Result.failure()

            DailyWidgetUpdater.updateWidget(appContext, widgetId)
            // updateAll redraws every placed instance of the widget, not only the one whose data
            // was just refreshed.
            DailyResponsiveGlanceWidget().updateAll(appContext)

            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }
}
