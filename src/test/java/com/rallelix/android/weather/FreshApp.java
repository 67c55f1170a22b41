package com.rallelix.android.weather;

import android.util.SparseArray;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new Application but keeps the app's static singletons, which hold
 * the previous test's context, preferences and data. reset() empties them as a new process would
 * have them; call it first in a test that uses them.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void reset() {
        String base = "com.rallelix.android.weather.";
        String[] singletons = {"data.provider.ForecastDataProvider#mInstance", "data.provider.AnimationDataProvider#mInstance",
                "data.provider.MeteogramDataProvider#mInstance", "data.provider.LocationsDataProvider#mInstance",
                "service.LocationServiceProvider#mInstance", "service.GeofenceServiceProvider#mInstance",
                "preference.Preferences#instance", "preference.ActiveGeofence#deviceGeofence", "Controller#instance"};
        try {
            for (String s : singletons) {
                String[] cf = s.split("#");
                setStatic(Class.forName(base + cf[0]), cf[1], null);
            }
            setStatic(Class.forName(base + "preference.ActiveLocation"), "widgetLocations", new SparseArray<Object>());
            setStatic(Class.forName(base + "preference.ActiveWidgetConfig"), "widgetConfigs", new SparseArray<Object>());
            setStatic(de.greenrobot.event.EventBus.class, "defaultInstance", null);
            // the Application of this test registered itself on the old bus in onCreate
            de.greenrobot.event.EventBus.getDefault().register(org.robolectric.RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
