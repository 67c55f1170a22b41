package com.rallelix.android.weather.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.preference.ActiveWidgetConfig;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.util.UIUtils;

/**
 * Static helpers for WeatherWidget: size categories and paddings for the RemoteViews, the view ids
 * of the forecast day cells, widget lookups, the refresh broadcasts and the refresh alarm.
 */
public class WidgetHelper {

    private static final String TAG = WidgetHelper.class.getSimpleName();

    /**
     * Extra of the alarm broadcast, so WeatherWidget can tell an alarm tick from other refreshes.
     */
    public static final String EXTRA_ALARM_TICK = "EXTRA_ALARM_TICK";

    /**
     * Size class of one widget cell, from its height in dp (see WidgetUpdateRequest.getBasicLayout).
     */
    public enum ECellSizeCategory {VERY_SMALL, SMALL, MEDIUM, LARGE, XLARGE}

    /**
     * View ids of the forecast day cells in the widget_WxH layouts, by day offset. Each entry is
     * {symbol image, max/min text, day label}.
     */
    private static final int[][] DAY_FIELD_CODES = {
            {R.id.widget_day0_symbol, R.id.widget_day0_temp, R.id.widget_day0_name},
            {R.id.widget_day1_symbol, R.id.widget_day1_temp, R.id.widget_day1_name},
            {R.id.widget_day2_symbol, R.id.widget_day2_temp, R.id.widget_day2_name},
            {R.id.widget_day3_symbol, R.id.widget_day3_temp, R.id.widget_day3_name},
            {R.id.widget_day4_symbol, R.id.widget_day4_temp, R.id.widget_day4_name},
            {R.id.widget_day5_symbol, R.id.widget_day5_temp, R.id.widget_day5_name},
            {R.id.widget_day6_symbol, R.id.widget_day6_temp, R.id.widget_day6_name},
            {R.id.widget_day7_symbol, R.id.widget_day7_temp, R.id.widget_day7_name},
            {R.id.widget_day8_symbol, R.id.widget_day8_temp, R.id.widget_day8_name},
            {R.id.widget_day9_symbol, R.id.widget_day9_temp, R.id.widget_day9_name},
            {R.id.widget_day10_symbol, R.id.widget_day10_temp, R.id.widget_day10_name}
    };

    private WidgetHelper() {
    }

    /**
     * Basic padding in px.
     */
    public static int getBasePadding(ECellSizeCategory cat) {
        int dp;
        switch (cat) {
            case VERY_SMALL:
                dp = 2;
                break;
            case SMALL:
                dp = 3;
                break;
            case MEDIUM:
                dp = 4;
                break;
            case LARGE:
                dp = 6;
                break;
            default:
                dp = 8;
                break;
        }
        return (int) UIUtils.convertDpToPixel(dp);
    }

    /**
     * Right padding of the root layout in px: a widget one cell wide keeps the basic padding,
     * wider ones get twice as much.
     */
    public static int getRootRightPadding(ECellSizeCategory cat, int cellWidth) {
        if (cellWidth > 1) {
            return 2 * getBasePadding(cat);
        }
        return getBasePadding(cat);
    }

    /**
     * Bottom padding of the current weather symbol in px: none on a widget one cell wide.
     */
    public static int getSymbolBottomPadding(ECellSizeCategory cat, int cellWidth) {
        if (cellWidth > 1) {
            return getBasePadding(cat);
        }
        return 0;
    }

    /**
     * Size of the current temperature in sp.
     */
    public static float getTextSize(ECellSizeCategory cat) {
        switch (cat) {
            case VERY_SMALL:
                return 18;
            case SMALL:
                return 22;
            case MEDIUM:
                return 26;
            case LARGE:
                return 30;
            default:
                return 34;
        }
    }

    /**
     * Size of the day cell temperatures in sp.
     */
    public static float getSecondaryTextSize(ECellSizeCategory cat) {
        switch (cat) {
            case VERY_SMALL:
                return 10;
            case SMALL:
                return 11;
            case MEDIUM:
                return 12;
            case LARGE:
                return 13;
            default:
                return 14;
        }
    }

    /**
     * Returns the view ids {symbol, max/min text, day label} of the day cell for the given day
     * offset, or null when no layout has a cell for it.
     */
    public static int[] getFieldCodesForDayOffset(int dayOffset) {
        if (dayOffset < 0 || dayOffset >= DAY_FIELD_CODES.length) {
            return null;
        }
        return DAY_FIELD_CODES[dayOffset];
    }

    /**
     * Size of the placed widget: SIZE_1x1 when it is one cell wide, SIZE_4x1 when wider, UNKNOWN
     * when neither the widget options nor the provider info give a width.
     */
    public static WidgetConfigParcelable.WidgetSize getWidgetSize(Context context, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // width in dp reported by the host
        int minWidth = 0;
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        if (options != null) {
            minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        }
        // the host has not reported a size yet, use the provider's minimum (px)
        if (minWidth <= 0) {
            AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(appWidgetId);
            if (info != null) {
                minWidth = (int) UIUtils.convertPixelsToDp(info.minWidth);
            }
        }
        Log.d(TAG, "getWidgetSize widgetId:" + appWidgetId + " minWidth:" + minWidth);

        if (minWidth <= 0) {
            return WidgetConfigParcelable.WidgetSize.UNKNOWN;
        }
        // same 72 dp cells as WidgetUpdateRequest
        if (minWidth < 2 * 72) {
            return WidgetConfigParcelable.WidgetSize.SIZE_1x1;
        }
        return WidgetConfigParcelable.WidgetSize.SIZE_4x1;
    }

    private static int[] getWidgetIds(Context context) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context.getPackageName(), WeatherWidget.class.getName()));
    }

    /**
     * True when at least one WeatherWidget is placed.
     */
    public static boolean hasWidget(Context context) {
        int[] appWidgetIds = getWidgetIds(context);
        return appWidgetIds != null && appWidgetIds.length > 0;
    }

    /**
     * True when a placed WeatherWidget follows the device location.
     */
    public static boolean hasTrackingWidget(Context context) {
        int[] appWidgetIds = getWidgetIds(context);
        if (appWidgetIds != null) {
            for (int appWidgetId : appWidgetIds) {
                WidgetConfigParcelable config = ActiveWidgetConfig.getWidgetConfig(appWidgetId);
                if (config != null && config.getWidgetLocationType() == WidgetConfigParcelable.WidgetLocationType.TRACKING) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends a broadcast requesting a forced network update of the widget data.
     *
     * @param context Android context
     */
    public static void notifyWidgetNetForced(Context context) {
        // This is an implicit broadcast, so a receiver must declare exactly this action string to
        // get it.
        Intent widgetRefreshIntent = new Intent("com.rallelix.weather.android.widget.NET_UPDATE_FORCED");
        // limited to this app, so manifest receivers get it on Android 8 and later
        widgetRefreshIntent.setPackage(context.getPackageName());
        context.sendBroadcast(widgetRefreshIntent);
    }

    /**
     * Sends a broadcast requesting a network update of the widget data.
     *
     * @param context Android context
     */
    public static void notifyWidgetNet(Context context) {
        Intent widgetRefreshIntent = new Intent("com.rallelix.weather.android.widget.NET_UPDATE");
        widgetRefreshIntent.setPackage(context.getPackageName());
        context.sendBroadcast(widgetRefreshIntent);
    }

    /**
     * Sends a broadcast requesting a UI update of the widget.
     *
     * @param context Android context
     */
    public static void notifyWidgetUI(Context context) {
        Intent widgetRefreshIntent = new Intent("com.rallelix.weather.android.widget.UI_UPDATE");
        widgetRefreshIntent.setPackage(context.getPackageName());
        context.sendBroadcast(widgetRefreshIntent);
    }

    /**
     * Sets the repeating widget refresh alarm from the "widget_refresh_interval" preference
     * (minutes), or cancels it when no widget is placed or the interval is not positive. Records
     * the outcome in "alarm_enabled".
     */
    public static void scheduleRefreshAlarm(Context context) {
        Preferences preferences = Preferences.getInstance(context);

        long intervalMinutes = 0;
        try {
            intervalMinutes = Long.parseLong((String) preferences.getPreference("widget_refresh_interval"));
        } catch (NumberFormatException e) {
            Log.e(TAG, "invalid widget_refresh_interval", e);
        }

        Intent intent = new Intent(context, WeatherWidget.class);
        intent.setAction("com.rallelix.weather.android.widget.NET_UPDATE");
        intent.putExtra(EXTRA_ALARM_TICK, true);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent);

        if (intervalMinutes > 0 && hasWidget(context)) {
            long interval = intervalMinutes * 60 * 1000;
            // RTC does not wake the device; a tick missed while asleep comes on wake-up
            alarmManager.setInexactRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + interval, interval, alarmIntent);
            preferences.setPreference("alarm_enabled", true);
            Log.d(TAG, "refresh alarm set, interval " + intervalMinutes + " min");
        } else {
            preferences.setPreference("alarm_enabled", false);
            Log.d(TAG, "refresh alarm cancelled");
        }
    }
}
