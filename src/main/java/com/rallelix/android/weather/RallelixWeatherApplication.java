package com.rallelix.android.weather;

import android.app.Application;
import android.content.Context;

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
    }

    public static RallelixWeatherApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
