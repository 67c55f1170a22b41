/*
 * Receives the widget's broadcasts and keeps its data refreshed. System updates call
 * DailyWidgetUpdater for each id passed in. A custom start action or a restore enqueues a
 * network-constrained periodic worker for every placed widget. Deleting a widget cancels its work.
 * The unique work name "daily_responsive_work_" plus the app widget id links scheduling to
 * cancellation.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.GlanceAppWidgetManager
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

class DailyResponsiveGlanceWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = DailyResponsiveGlanceWidget()

    /**
     * Suspends because getGlanceIds does. With no placed widgets nothing is enqueued, and REPLACE
     * swaps out an existing request for the same widget instead of adding a second one.
     */
    suspend fun scheduleWork(context: Context) {
        val mGlanceAppWidgetManager = GlanceAppWidgetManager(context)
        val widgetIds = mGlanceAppWidgetManager.getGlanceIds(DailyResponsiveGlanceWidget::class.java)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        widgetIds.forEach { glanceId ->
            val appWidgetId = mGlanceAppWidgetManager.getAppWidgetId(glanceId)

            // Fifteen minutes is the shortest period WorkManager accepts; the widget id travels in
            // the input data under "appWidgetId", which the worker reads back.
            val workRequest = PeriodicWorkRequestBuilder<ResponsiveDailyWeatherUpdateWorker>(
                15, TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .setInputData(workDataOf("appWidgetId" to appWidgetId))
                .build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "daily_responsive_work_$appWidgetId",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so Glance can handle the standard widget broadcasts before the custom
        // actions are checked.
        super.onReceive(context, intent)
        when (intent.action) {
            "com.rallelix.DAILY_RESPONSIVE_START" ,
            AppWidgetManager.ACTION_APPWIDGET_RESTORED -> {
                // scheduleWork is a suspend function, so it is launched on an IO coroutine rather
                // than run inside onReceive.
                CoroutineScope(Dispatchers.IO).launch {
                    scheduleWork(context)
                }
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Widgets are updated one after another within a single coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            appWidgetIds.forEach { appWidgetId ->
                DailyWidgetUpdater.updateWidget(context, appWidgetId)
            }
        }

    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // The name must match the one built in scheduleWork, or cancelUniqueWork finds nothing to
        // cancel.
        CoroutineScope(Dispatchers.IO).launch {
            appWidgetIds.forEach { widgetId ->
                WorkManager.getInstance(context).cancelUniqueWork("daily_responsive_work_$widgetId")
            }
        }
    }
}
