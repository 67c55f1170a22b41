/*
 * Refreshes every placed Glance widget of one kind, chosen by an integer code, then has the
 * matching receiver schedule more work. The constructor fixes the code, context and receiver. run
 * asks GlanceAppWidgetManager for the Glance ids of the chosen widget class, turns each into an
 * app widget id, and passes it to that kind's updater. It then casts the shared receiver to that
 * kind's receiver class to schedule work.
 */
package com.rallelix.widgetmodule.glance.current

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.rallelix.widgetmodule.glance.daily.DailyGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.daily.DailyWeatherUpdater
import com.rallelix.widgetmodule.glance.daily.DailyGlanceWidget
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveGlanceWidget
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyWidgetUpdater
import com.rallelix.widgetmodule.glance.hourly.HourlyGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.hourly.HourlyWeatherWidget
import com.rallelix.widgetmodule.glance.hourly.HourlyWidgetUpdater
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveGlanceWidget
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveWidgetUpdater

/**
 * The caller must pass a widgetReceiver whose class matches widgetType. The cast happens only
 * inside the loop, so a mismatch surfaces only when at least one widget of that kind is placed.
 */
class WidgetRefreshCoroutine(
    private val widgetType: Int,
    private val context: Context,
    private val widgetReceiver: GlanceAppWidgetReceiver
) {

    /**
     * Updates every placed widget of the given type and schedules the
     * receiver's work after each update.
     */
    suspend fun run() {
        // Codes 0 to 3 pick the CurrentWeatherWidget, DailyGlanceWidget,
        // DailyResponsiveGlanceWidget and HourlyWeatherWidget classes. Any other value, such as 4
        // or -1, falls to the last branch.
        if (widgetType == 0) {
            val gm = GlanceAppWidgetManager(context)
            val glanceIds = gm.getGlanceIds(CurrentWeatherWidget::class.java)
            // Updating and scheduling alternate per id, so three placed widgets mean three
            // scheduleWork calls. With no placed widgets, nothing is updated and the receiver is
            // never cast.
            glanceIds.forEach {
                val appWidgetId = gm.getAppWidgetId(it)
                CurrentWidgetUpdater.updateWidget(context, appWidgetId)
                // This local name shadows the field. The cast throws ClassCastException if the
                // supplied receiver is not of this class.
                val widgetReceiver = widgetReceiver as CurrentGlanceWidgetReceiver
                widgetReceiver.scheduleWork(context)
            }
        } else if (widgetType == 1) {
            val gm = GlanceAppWidgetManager(context)
            val glanceIds = gm.getGlanceIds(DailyGlanceWidget::class.java)
            glanceIds.forEach {
                val appWidgetId = gm.getAppWidgetId(it)
                DailyWeatherUpdater.updateWidget(context, appWidgetId)
                val widgetReceiver = widgetReceiver as DailyGlanceWidgetReceiver
                widgetReceiver.scheduleWork(context)
            }
        } else if (widgetType == 2) {
            val gm = GlanceAppWidgetManager(context)
            val glanceIds = gm.getGlanceIds(DailyResponsiveGlanceWidget::class.java)
            glanceIds.forEach {
                val appWidgetId = gm.getAppWidgetId(it)
                DailyWidgetUpdater.updateWidget(context, appWidgetId)
                val widgetReceiver = widgetReceiver as DailyResponsiveGlanceWidgetReceiver
                widgetReceiver.scheduleWork(context)
            }
        } else if (widgetType == 3) {
            val gm = GlanceAppWidgetManager(context)
            val glanceIds = gm.getGlanceIds(HourlyWeatherWidget::class.java)
            glanceIds.forEach {
                val appWidgetId = gm.getAppWidgetId(it)
                HourlyWidgetUpdater.updateWidget(context, appWidgetId)
                val widgetReceiver = widgetReceiver as HourlyGlanceWidgetReceiver
                widgetReceiver.scheduleWork(context)
            }
        } else {
            val gm = GlanceAppWidgetManager(context)
            val glanceIds = gm.getGlanceIds(HourlyResponsiveGlanceWidget::class.java)
            glanceIds.forEach {
                val appWidgetId = gm.getAppWidgetId(it)
                HourlyResponsiveWidgetUpdater.updateWidget(context, appWidgetId)
                val widgetReceiver = widgetReceiver as HourlyResponsiveGlanceWidgetReceiver
                // This kind calls enqueueWorkers rather than scheduleWork.
                widgetReceiver.enqueueWorkers(context)
            }
        }
    }

}
