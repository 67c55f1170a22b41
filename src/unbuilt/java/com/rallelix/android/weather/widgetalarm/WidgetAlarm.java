/*
 * Schedules and cancels the periodic auto-update broadcast for each widget type. getAlarmClass
 * maps a type from 0 to 3 to its provider class. startAlarm takes a wake-up time from the
 * "interval" preference via setCalendar and sets a single alarm that sends ACTION_AUTO_UPDATE to
 * that provider. stopAlarm builds a matching PendingIntent with the same class, action and request
 * code and cancels it. Each alarm fires once, so a later alarm exists only if startAlarm is called
 * again. setWidgetRestartIntentForClass broadcasts a standard update carrying every placed id of
 * one provider.
 */
package com.rallelix.android.weather.widgetalarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.rallelix.android.weather.fixedcurrentconditionsonlywidget.FixedCurrentConditionsOnlyWidget;
import com.rallelix.android.weather.fixedcurrentconditionswidget.FixedCurrentConditionsWidget;
import com.rallelix.android.weather.legacywidget.LegacyWidget;
import com.rallelix.android.weather.newwidget.Widget;
import com.rallelix.android.weather.util.SharedNativePreferences;
import com.rallelix.android.weather.widget.WidgetBase;

import java.util.Calendar;
import java.util.HashMap;

public class WidgetAlarm {

    /**
     * The largest value, 3,600,000 ms, fits easily in an int.
     */
    private static final int HALF_HOUR_INTERVAL_MILLIS = 30 * 60 * 1000;
    private static final int HOUR_INTERVAL_MILLIS = 60 * 60 * 1000;
    private static final int QUARTER_HOUR_INTERVAL_MILLIS = 15 * 60 * 1000;

    public static Class getAlarmClass(int widgetType) {
        HashMap<Integer, Class> alarmClasses = new HashMap<>();
        alarmClasses.put(WidgetBase.LEGACY_WIDGET_TYPE, LegacyWidget.class);
        alarmClasses.put(WidgetBase.NEW_WIDGET_TYPE, Widget.class);
        alarmClasses.put(WidgetBase.FIXED_CURRENT_CONDITIONS_WIDGET_TYPE, FixedCurrentConditionsWidget.class);
        alarmClasses.put(WidgetBase.FIXED_CURRENT_CONDITIONS_ONLY_WIDGET_TYPE, FixedCurrentConditionsOnlyWidget.class);
        return alarmClasses.get(widgetType);
    }

    public static String getForecastIntervalUpdateIndex(Context context) {
        // Falls back to "M15" when no interval has been stored.
        return SharedNativePreferences.get(context, "interval", "M15");
    }

    public static Calendar setCalendar(Context context) {
        Calendar calendar = Calendar.getInstance();
        String timeIndex = WidgetAlarm.getForecastIntervalUpdateIndex(context);
        // "M30" adds 30 minutes and "H1" adds an hour; "M15" or any other value adds 15 minutes,
        // so at 10:00 with "H1" the result is 11:00.
        switch (timeIndex) {
            case "M30":
                calendar.add(Calendar.MILLISECOND, HALF_HOUR_INTERVAL_MILLIS);
                break;
            case "H1":
                calendar.add(Calendar.MILLISECOND, HOUR_INTERVAL_MILLIS);
                break;
            default:
                calendar.add(Calendar.MILLISECOND, QUARTER_HOUR_INTERVAL_MILLIS);
        }
        return calendar;
    }

    public static void setWidgetRestartIntentForClass(Context context, int widgetType) {
        Context appContext = context.getApplicationContext();
        // A widget type other than 0 to 3 makes getAlarmClass return null for both the intent and
        // the component name.
        Intent updateWidgetIntent = new Intent(appContext, WidgetAlarm.getAlarmClass(widgetType));
        updateWidgetIntent.setAction(WidgetBase.ACTION_WIDGET_UPDATED);
        // Carrying the ids of every placed instance of the provider makes its onUpdate redraw all
        // of them.
        updateWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, WidgetAlarm.getAlarmClass(widgetType))));
        appContext.sendBroadcast(updateWidgetIntent);
    }

    public static void startAlarm(Context context, int widgetType) {
        Calendar calendar = WidgetAlarm.setCalendar(context);
        Intent intent = new Intent(context, WidgetAlarm.getAlarmClass(widgetType));
        intent.setAction(WidgetBase.ACTION_AUTO_UPDATE);
        PendingIntent pendingIntent;
        int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        // The widget type is the request code, so each type has its own alarm. FLAG_CANCEL_CURRENT
        // replaces any existing matching PendingIntent, so a repeat call leaves one pending alarm,
        // not two.
        pendingIntent = PendingIntent.getBroadcast(context, widgetType, intent, flag);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device, and setAndAllowWhileIdle lets the
        // alarm fire in idle mode, though the system may delay it.
        alarm.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void stopAlarm(Context context, int widgetType) {
        Intent intent = new Intent(context, WidgetAlarm.getAlarmClass(widgetType));
        intent.setAction(WidgetBase.ACTION_AUTO_UPDATE);
        int flag;
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        // Matches startAlarm's class, action and request code, so cancel removes the alarm that
        // startAlarm set for this type.
        pendingIntent = PendingIntent.getBroadcast(context, widgetType, intent, flag);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pendingIntent);
    }
}
