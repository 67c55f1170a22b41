/*
 * Callback pair for one app widget's background work: one call when it starts, and one when it
 * finishes carrying the raw API response text.
 */
package com.rallelix.android.weather.interfaces;

import android.content.Context;

public interface OnAsyncTaskStateChange {

    void onTaskStarted (Context context, int appWidgetId);

    void onTaskCompleted (Context context, int appWidgetId, String apiResponse);

}
