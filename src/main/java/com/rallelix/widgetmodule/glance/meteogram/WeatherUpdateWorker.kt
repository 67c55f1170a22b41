/*
 * Background job that refreshes one meteogram widget, whose ID comes from the work input, by
 * calling the provider's refreshWidget.
 */
package com.rallelix.widgetmodule.glance.meteogram

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class WeatherUpdateWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val appWidgetId = inputData.getInt("appWidgetId", -1)
        // A missing ID fails the work for good, with no retry.
        if (appWidgetId == -1) return Result.failure()

        return try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val provider = MeteogramWidgetProvider()
            provider.refreshWidget(context, appWidgetManager, appWidgetId)
            Result.success()
        } catch (e: Exception) {
            // Any exception makes WorkManager reschedule this work with its backoff.
            Result.retry()
        }
    }

    companion object
}
