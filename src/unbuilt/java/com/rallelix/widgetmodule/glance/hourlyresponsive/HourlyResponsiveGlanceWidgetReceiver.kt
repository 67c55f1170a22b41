/*
 * Handles the widget broadcasts for the hourly widget and ties each placed widget to a WorkManager
 * job. An update broadcast refreshes each given id through HourlyWidgetUpdater and then redraws
 * all instances. The custom start action or a restore schedules a network-constrained 15-minute
 * periodic worker per placed widget, and deletion cancels that widget's job by the same unique
 * name. All of this work runs in IO-dispatched coroutines launched from the broadcast.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.updateAll
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class HourlyResponsiveGlanceWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = HourlyResponsiveGlanceWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    // Schedules one periodic refresh per placed widget, replacing any existing schedule.
    private suspend fun enqueueWorkers(appContext: Context) {
        val manager = GlanceAppWidgetManager(appContext)
        // Lists every placed instance of this widget class, so widgets that are already on screen
        // get a schedule too.
        val managerIds = manager.getGlanceIds(HourlyResponsiveGlanceWidget::class.java)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        managerIds.forEach { id ->
            val appWidgetId: Int = manager.getAppWidgetId(id)
            // The worker reads this key to know which widget it refreshes.
            val inputData = workDataOf("appWidgetId" to appWidgetId)
            val workRequest =
                PeriodicWorkRequestBuilder<ResponsiveWeatherUpdateWorker>(15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()
            // The name contains the widget id, so enqueueing again replaces that widget's job
            // instead of adding a second one.
            WorkManager.getInstance(appContext)
                .enqueueUniquePeriodicWork(
                    "hourly_responsive_work_$appWidgetId",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        super.onUpdate(context, manager, ids)
        // The per-id updates run one after another before updateAll, so the redraw happens only
        // after every listed id has been updated.
        CoroutineScope(Dispatchers.IO).launch {
            ids.forEach { appWidgetId ->
                HourlyWidgetUpdater.updateHourlyWidget(context, appWidgetId)
            }

            HourlyResponsiveGlanceWidget().updateAll(context)
        }
    }
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        CoroutineScope(Dispatchers.IO).launch {
            appWidgetIds.forEach { appWidgetId ->
                val manager = WorkManager.getInstance(context)
                // This name must match the one in enqueueWorkers, or the deleted widget's periodic
                // job keeps running.
                manager.cancelUniqueWork("hourly_responsive_work_$appWidgetId")
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appContext = context.applicationContext

        super.onReceive(context, intent)
        // Super runs first so Glance still handles the standard broadcasts. Only these two actions
        // schedule work; ordinary update broadcasts do not.
        if (intent.action == "com.rallelix.HOURLY_RESPONSIVE_START" || intent.action == AppWidgetManager.ACTION_APPWIDGET_RESTORED) {
            CoroutineScope(Dispatchers.IO).launch {
                enqueueWorkers(context)
            }
        }
    }
}
