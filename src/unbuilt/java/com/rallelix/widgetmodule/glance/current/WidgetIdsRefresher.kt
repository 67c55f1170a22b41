/*
 * Hands each widget id, in array order, to the updater picked by the variant given at
 * construction, running inside whichever coroutine scope invokes it.
 */
package com.rallelix.widgetmodule.glance.current

import android.content.Context
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyWidgetUpdater
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyWidgetUpdater
import kotlinx.coroutines.CoroutineScope

class WidgetIdsRefresher(private val ids: IntArray, private val context: Context,
  private val variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ids.forEach { id ->
            // variant selects which widget type's updater handles the ids
            when(variant) {
                2 -> DailyWidgetUpdater.updateWidget(context, id)
                // Example: variant 3 uses the current updater, while 4 or -1 falls through to the
                // hourly one.
                0, 1, 3 -> CurrentWidgetUpdater.updateWidget(context, id)
                else -> HourlyWidgetUpdater.updateHourlyWidget(context, id)
            }
        }
    }
}
