/*
 * Gives JavaScript a single call that asks each of this app's home-screen widgets to refresh.
 * updateAllWidgets walks nine widget classes in a fixed order. For each class it asks
 * AppWidgetManager which widget ids are placed and, if there are any, sends that class an explicit
 * update broadcast carrying those ids. Each class is handled on its own, so a class with no
 * widgets does not stop the rest.
 */
package com.rallelix.android.weather;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.rallelix.android.weather.fixedcurrentconditionsonlywidget.FixedCurrentConditionsOnlyWidget;
import com.rallelix.android.weather.fixedcurrentconditionswidget.FixedCurrentConditionsWidget;
import com.rallelix.android.weather.legacywidget.LegacyWidget;
import com.rallelix.android.weather.newwidget.Widget;
import com.rallelix.widgetmodule.glance.current.CurrentGlanceWidgetReceiver;
import com.rallelix.widgetmodule.glance.daily.DailyGlanceWidgetReceiver;
import com.rallelix.widgetmodule.glance.hourly.HourlyGlanceWidgetReceiver;
import com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider;
import com.rallelix.widgetmodule.glance.radar.RadarGlanceWidgetReceiver;

public class NativeWidgetUpdateModule extends NativeWidgetUpdateSpec {

  public static final String NAME = "NativeWidgetUpdate";

  public NativeWidgetUpdateModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  @ReactMethod
  public void updateAllWidgets() {
    // The application context serves both the manager lookup and sendBroadcast below.
    Context context = getReactApplicationContext();
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    // Every block below reuses both variables but reassigns them before use, so no ids or intent
    // carry over from one widget class to the next.
    int[] allWidgetIds;
    Intent updateIntent;
    // The ComponentName is built from the same class the intent targets, so the ids returned are
    // exactly those bound to that provider.
    allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CurrentGlanceWidgetReceiver.class));
    // Empty arrays are skipped, so a class with no placed widgets gets no broadcast at all.
    if (allWidgetIds.length>0) {
      // An explicit intent: only the named receiver class gets it, not other apps' providers.
      updateIntent = new Intent(context, CurrentGlanceWidgetReceiver.class);
      // In a receiver built on AppWidgetProvider, this action together with the ids extra below is
      // routed to onUpdate.
      updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      // The ids passed are the ones just queried, so only widgets placed at this moment are told
      // to update.
      updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
      context.sendBroadcast(updateIntent);
    }

    // Example: two daily widgets placed with ids 12 and 40 give allWidgetIds = [12, 40], so one
    // broadcast goes to DailyGlanceWidgetReceiver carrying both ids.
    allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DailyGlanceWidgetReceiver.class));
    if (allWidgetIds.length>0) {
      updateIntent = new Intent(context, DailyGlanceWidgetReceiver.class);
      updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
      context.sendBroadcast(updateIntent);
    }

    allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, HourlyGlanceWidgetReceiver.class));
    if (allWidgetIds.length>0) {
      updateIntent = new Intent(context, HourlyGlanceWidgetReceiver.class);
      updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
      context.sendBroadcast(updateIntent);
    }

    allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, RadarGlanceWidgetReceiver.class));
    if (allWidgetIds.length>0) {
      updateIntent = new Intent(context, RadarGlanceWidgetReceiver.class);
      updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
      context.sendBroadcast(updateIntent);
    }

    // MeteogramWidgetProvider goes through the same query-and-broadcast steps as the receivers
    // above.
    allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MeteogramWidgetProvider.class));
    if (allWidgetIds.length>0) {
      updateIntent = new Intent(context, MeteogramWidgetProvider.class);
      updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
      context.sendBroadcast(updateIntent);
    }

    allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, FixedCurrentConditionsWidget.class));
    if (allWidgetIds.length>0) {
      updateIntent = new Intent(context, FixedCurrentConditionsWidget.class);
      updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
      context.sendBroadcast(updateIntent);
    }

    allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, FixedCurrentConditionsOnlyWidget.class));
    if (allWidgetIds.length>0) {
      updateIntent = new Intent(context, FixedCurrentConditionsOnlyWidget.class);
      updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
      context.sendBroadcast(updateIntent);
    }

    // A new widget class needs another block like this one; classes not listed here are never
    // refreshed by this call.
    allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, LegacyWidget.class));
    if (allWidgetIds.length>0) {
      updateIntent = new Intent(context, LegacyWidget.class);
      updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
      context.sendBroadcast(updateIntent);
    }

    // This is the last class in the sequence. sendBroadcast does not wait for receivers, so the
    // method returns before any of them run.
    allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget.class));
    if (allWidgetIds.length>0) {
      updateIntent = new Intent(context, Widget.class);
      updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
      context.sendBroadcast(updateIntent);
    }
  }
}
