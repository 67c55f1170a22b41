/*
 * Keeps each widget's configuration in an in-memory cache keyed by widget ID, backed by the shared
 * preferences store under a per-widget key. Reads go through getWidgetConfig, which loads from
 * preferences only when the cache has no entry. A widget with nothing stored gets a default
 * configuration, which is written to preferences at once. Writes serialize the configuration with
 * toString, store it, and then cache the value parsed back from the stored string.
 */
package com.rallelix.android.weather.preference;

import android.content.Context;
import android.util.SparseArray;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.widget.WidgetConfigParcelable;

/**
 * Utility class for application/widget active configuration. By default every
 * widget stores its configuration separately based on the widget ID key prefix.
 *
 */
public class ActiveWidgetConfig {

    private static final String TAG = ActiveWidgetConfig.class.getSimpleName();

    public static final String PREF_KEY_ACTIVE_WIDGET_CONFIG = "active_widget_config";

    /**
     * A missing or null entry means the config is not loaded yet, so the next read goes back to
     * preferences.
     */
    private static SparseArray<WidgetConfigParcelable> widgetConfigs = new SparseArray<WidgetConfigParcelable>();

    /***
     * Loads active widget config if not initialized.
     *
     * @param widgetId
     *            widget ID
     * @return current active {@link WidgetConfigParcelable}
     */
    public static WidgetConfigParcelable getWidgetConfig(int widgetId) {
        if (widgetConfigs.get(widgetId) == null) {
            loadActiveWidgetConfig(widgetId);
        }
        return widgetConfigs.get(widgetId);
    }

    private static void loadActiveWidgetConfig(int widgetId) {
        Preferences pref = Preferences.getInstance(RallelixWeatherApplication
                .getAppContext());
        WidgetConfigParcelable widgetConfig = null;
        // The prefix is always applied, even for -1, so widget 12 reads "12_active_widget_config".
        // The two-argument getPreference picks the key's type from the suffix alone, and here that
        // type is String.
        String prefKeyPrefix = widgetId + "_";

        if (pref.isKeyExists(prefKeyPrefix + PREF_KEY_ACTIVE_WIDGET_CONFIG)) {
            widgetConfig = WidgetConfigParcelable.parse((String) pref
                    .getPreference(prefKeyPrefix,
                            PREF_KEY_ACTIVE_WIDGET_CONFIG));
        } else {
            // new widget - set default configuration
            widgetConfig = new WidgetConfigParcelable(widgetId,
                    WidgetConfigParcelable.WidgetSize.UNKNOWN,
                    WidgetConfigParcelable.WidgetLocationType.STATIC,
                    WidgetConfigParcelable.WidgetTheme.ORIGINAL_LIGHT,
                    WidgetConfigParcelable.WidgetProfile.LIGHT, 0, 0, 0, 0);
            set(widgetId, widgetConfig);
        }
        // In the default branch, set has already cached a parsed copy; this put replaces it with
        // the default object itself.
        widgetConfigs.put(widgetId, widgetConfig);
    }

    /***
     * Sets new Active widget config and saves it
     *
     * @param widgetId
     *            widget ID
     * @param newWidgetConfig
     *            active {@link WidgetConfigParcelable}
     */
    public static void set(int widgetId, WidgetConfigParcelable newWidgetConfig) {
        // A null config is ignored, so the cache and preferences stay unchanged.
        if (newWidgetConfig != null) {
            String prefKeyPrefix = widgetId + "_";
            Context context = RallelixWeatherApplication.getAppContext();

            if (context != null) {
                Preferences pref = Preferences.getInstance(context);

                if (pref != null) {
                    pref.setPreference(prefKeyPrefix
                            + PREF_KEY_ACTIVE_WIDGET_CONFIG, newWidgetConfig
                            .toString());
                    // The string just written is read back and parsed, so the cache matches what a
                    // later load from preferences would return.
                    widgetConfigs
                            .put(widgetId,
                                    WidgetConfigParcelable
                                            .parse((String) pref
                                                    .getPreference(
                                                            prefKeyPrefix,
                                                            PREF_KEY_ACTIVE_WIDGET_CONFIG)));
                }
            }
        }
    }

}
