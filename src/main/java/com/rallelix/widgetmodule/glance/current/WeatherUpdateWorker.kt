/*
 * Runs as a background job that fetches weather for one widget id taken from its input data, then
 * redraws every CurrentGlanceWidget instance; a missing id or any thrown exception ends the job as
 * a failure.
 */
package com.rallelix.widgetmodule.glance.current

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class WeatherUpdateWorker(
    val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    // Default returned when the input carries no widget id
    val invalidWidgetId = 99999999
    override suspend fun doWork(): Result {
        val appWidgetId = inputData.getInt("appWidgetId", invalidWidgetId)

        if (appWidgetId == invalidWidgetId) return Result.failure()

        // A failure result rather than a retry, so the job is not run again after an error.
        return try {
            WidgetUpdateHelper.fetchWeatherForAppWidgetId(appContext, appWidgetId)
            CurrentGlanceWidget().updateAll(appContext)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

}
