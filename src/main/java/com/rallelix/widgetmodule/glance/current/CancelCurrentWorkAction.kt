/*
 * Cancels, for each given widget id, the unique WorkManager job whose name is "current_work_"
 * followed by that id.
 */
package com.rallelix.widgetmodule.glance.current

import android.content.Context
import androidx.work.WorkManager

class CancelCurrentWorkAction(
    private val workIds: IntArray,
    private val context: Context
) {
    suspend fun cancel() {
        workIds.forEach {
            WorkManager.getInstance(context).cancelUniqueWork("current_work_$it")
        }
    }
}
