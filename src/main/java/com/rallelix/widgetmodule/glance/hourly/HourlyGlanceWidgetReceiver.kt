package com.rallelix.widgetmodule.glance.hourly

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receiver of the hourly forecast widget: an update fetches the weather of each widget through
 * WidgetUpdateHelper, the start action sent by the configuration screen (or a restore) schedules a
 * periodic refresh per widget, and deleting a widget cancels its refresh.
 */
class HourlyGlanceWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = HourlyGlanceWidget()

    /**
     * One unique periodic work per placed widget, named "hourly_work_<appWidgetId>" as
     * CancelHourlyWorkAction cancels it. REPLACE restarts a schedule instead of adding a second one.
     */
    suspend fun scheduleWork(context: Context) {
        val manager = GlanceAppWidgetManager(context)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        manager.getGlanceIds(HourlyGlanceWidget::class.java).forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val workRequest = PeriodicWorkRequestBuilder<WeatherUpdateWorker>(15, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(workDataOf("appWidgetId" to appWidgetId))
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("hourly_work_$appWidgetId", ExistingPeriodicWorkPolicy.REPLACE, workRequest)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "com.rallelix.HOURLY_START",
            AppWidgetManager.ACTION_APPWIDGET_RESTORED -> {
                CoroutineScope(Dispatchers.IO).launch {
                    scheduleWork(context)
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        CoroutineScope(Dispatchers.IO).launch {
            appWidgetIds.forEach { appWidgetId ->
                WidgetUpdateHelper.fetchWeatherForAppWidgetId(context, appWidgetId)
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        CoroutineScope(Dispatchers.IO).launch {
            CancelHourlyWorkAction(appWidgetIds, context).invoke(this)
        }
    }
}
