/*
 * Runs as a WorkManager coroutine job that reads a widget id from its input data, fetches weather
 * for that id through WidgetUpdateHelper, and then redraws the hourly Glance widgets. An exception
 * from either the fetch or the redraw becomes a failure result.
 */
package com.rallelix.widgetmodule.glance.hourly

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class WeatherUpdateWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    // Marks a missing widget id in the input data
    private val invalidWidgetId = 99999999


    override suspend fun doWork(): Result {
        val appWidgetId = inputData.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, invalidWidgetId)

        // A job enqueued without the id extra gets the sentinel back and fails at once, before any
        // fetch.
        if (appWidgetId == invalidWidgetId) {
            return Result.failure()
        }

        return try {
            WidgetUpdateHelper.fetchWeatherForAppWidgetId(appContext, appWidgetId)
            // updateAll redraws every HourlyGlanceWidget instance, not only this id.
            HourlyGlanceWidget().run {
                updateAll(appContext)
            }
            Result.success()
        } catch (e: Exception) {

            Result.failure()
        }
    }
}
