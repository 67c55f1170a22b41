package com.rallelix.widgetmodule.glance.daily

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The Worker to update one weather widget in the background.
 */
class WeatherUpdateWorker(private val appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    // value returned when no widget id was passed in the input data
    private val invalidWidgetId = 99999999

    override suspend fun doWork(): Result {
        //get the widget id from input data
        val appWidgetId = inputData.getInt("appWidgetId", invalidWidgetId)
        // Without an id there is nothing to refresh, so the work fails instead of retrying.
        if (appWidgetId == invalidWidgetId) {
            return Result.failure()
        }

        return try {
            //fetch data and update
            WidgetUpdateHelper.fetchWeatherForAppWidgetId(appContext, appWidgetId)

            // The fetch targets one id, but this redraws every DailyGlanceWidget instance.
            DailyGlanceWidget().updateAll(appContext)

            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
