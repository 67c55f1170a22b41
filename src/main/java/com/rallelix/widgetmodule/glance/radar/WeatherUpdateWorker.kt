package com.rallelix.widgetmodule.glance.radar

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Background worker that refreshes the radar data of the widget whose id is passed
 * in the input data. Failed or throwing refreshes are retried.
 */
class WeatherUpdateWorker(
    val appContext: Context, params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    /**
     * Sentinel meaning no id was supplied; a widget whose real id equals this value would also be
     * rejected.
     */
    private val noWidgetId = 99999999

    override suspend fun doWork(): Result {
        val widgetId = inputData.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, noWidgetId)

        // Failure, not retry: with no widget id, a later attempt cannot succeed.
        if (widgetId == noWidgetId) return Result.failure()

        return try {
            WidgetUpdateHelper.fetchWeatherForAppWidgetId(appContext, widgetId)
            RadarGlanceWidget().updateAll(appContext)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
