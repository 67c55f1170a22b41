package com.rallelix.android.weather;

import android.app.Application;
import android.content.Context;

import com.rallelix.android.weather.widget.WidgetHelper;

import de.greenrobot.event.EventBus;

/**
 * Application class. It keeps its own instance, so code without a context of its own (data
 * providers, preferences, request threads) can reach the application context.
 */
public class RallelixWeatherApplication extends Application {

    /**
     * Set in onCreate, which runs before any activity, service or receiver of the app is created.
     */
    private static RallelixWeatherApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // lives as long as the process, so widget requests posted by screens that finish right
        // after posting (the widget configure screen) still reach the widget
        EventBus.getDefault().register(this);
    }

    public static RallelixWeatherApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public void onEventMainThread(Event event) {
        if (event.code == Event.EventCode.NOTIFY_WIDGET_NET_FORCED) {
            WidgetHelper.notifyWidgetNetForced(this);
        }
    }
}
