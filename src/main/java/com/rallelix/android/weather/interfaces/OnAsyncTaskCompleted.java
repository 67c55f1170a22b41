/*
 * Lets a caller learn, with a context and app widget id, that background work has finished.
 */
package com.rallelix.android.weather.interfaces;

import android.content.Context;

/**
 * Callback interface for AsyncTasks.
 *
 */
public interface OnAsyncTaskCompleted {

    void onTaskCompleted(Context context, int appWidgetId);

}
