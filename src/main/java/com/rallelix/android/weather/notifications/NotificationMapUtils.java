/*
 * Maps setting keys to refresh intervals in minutes, and unique worker names to the worker class
 * that NotificationBaseUtils schedules.
 */
package com.rallelix.android.weather.notifications;

import java.util.HashMap;
import java.util.Map;

public class NotificationMapUtils {
    public static final String HOUR = "H1";
    public static final String HALF_HOUR = "M30";
    public static final String QUARTER_HOUR = "M15";

    public static int getForecastRefreshInterval(String key) {
        Map<String, Integer> map = new HashMap<>();
        map.put(HOUR, 60);
        map.put(HALF_HOUR, 30);
        map.put(QUARTER_HOUR, 15);

        // For an unknown key, map.get returns null, and unboxing that null to int throws
        // NullPointerException.
        return map.get(key);
    }

    public static Class getWorkRequestClass(String key) {
        HashMap<String, Class> map = new HashMap<>();
        map.put(NotificationBaseUtils.GPS_LOCATION_FETCH_WORKER, NotificationGPSWorker.class);
        map.put(NotificationBaseUtils.NOTIFICATION_WORKER, NotificationWorker.class);

        // An unknown worker name yields null.
        return map.get(key);
    }
}
