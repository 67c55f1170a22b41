/*
 * Runs the refresh for one widget instance by handing its context and id to the updater chosen by
 * widgetType. execute returns once that updater's call returns.
 */
package com.rallelix.widgetmodule.glance.current

import android.content.Context
import com.rallelix.widgetmodule.glance.daily.DailyWeatherUpdater
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyWidgetUpdater
import com.rallelix.widgetmodule.glance.hourly.HourlyWidgetUpdater
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveUpdater

class WidgetUpdateCoroutine(
    private val context: Context,
    private val appWidgetId: Int,
    private val widgetType: Int
) {
    // widgetType: 0 current, 1 daily, 2 daily responsive, 3 hourly, otherwise hourly responsive
    suspend fun execute() {
        // Only 0 through 3 are matched. Any other value, negatives included, goes to
        // HourlyResponsiveUpdater, which is called through updateHourlyWidget rather than
        // updateWidget.
        when (widgetType) {
            0 -> CurrentWidgetUpdater.updateWidget(
                context,
                appWidgetId
            )
            1 ->  DailyWeatherUpdater.updateWidget(
                context,
                appWidgetId
            )
            2 -> DailyWidgetUpdater.updateWidget(
                context,
                appWidgetId
            )
            3 ->  HourlyWidgetUpdater.updateWidget(
                context,
                appWidgetId
            )
            else -> HourlyResponsiveUpdater.updateHourlyWidget(context, appWidgetId)
        }
    }
}
