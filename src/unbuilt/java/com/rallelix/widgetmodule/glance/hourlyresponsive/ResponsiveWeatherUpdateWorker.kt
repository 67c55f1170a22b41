/*
 * WorkManager job that refreshes one widget's hourly data from its input id and then redraws every
 * widget instance.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class ResponsiveWeatherUpdateWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    // Sentinel returned when no widget id was passed in the input data.
    private val invalidWidgetId: Int = 99999999

    override suspend fun doWork(): Result {
        val appWidgetId = inputData.getInt("appWidgetId", invalidWidgetId)
        // Without an id there is nothing to refresh, so the run ends as failure.
        if (appWidgetId == invalidWidgetId) {
            return Result.failure()
        }
        return try {
            HourlyWidgetUpdater.updateHourlyWidget(appContext, appWidgetId)
            HourlyResponsiveGlanceWidget().updateAll(appContext)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

}
