package com.rallelix.android.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.rallelix.android.weather.activity.ConfigurationActivity;
import com.rallelix.android.weather.activity.FixedOneRowConfigurationActivity;
import com.rallelix.android.weather.fixedcurrentconditionsonlywidget.FixedCurrentConditionsOnlyWidget;
import com.rallelix.android.weather.legacywidget.LegacyWidget;
import com.rallelix.android.weather.newwidget.Widget;
import com.rallelix.android.weather.util.SharedNativePreferences;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

/**
 * Test helpers for the newer native parts: WorkManager, the React Native settings module as the
 * JavaScript side calls it, home-screen widgets placed and configured as a user does.
 */
public final class NativeRunner {

    private NativeRunner() {
    }

    /** A WorkManager that runs work on the calling thread when the test driver says so. */
    public static void initWorkManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).setMinimumLoggingLevel(Log.INFO).build());
    }

    /** The settings module that the JavaScript screens write through. */
    public static SharedNativePreferences settings() {
        return new SharedNativePreferences(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
    }

    /** A location the JavaScript side keeps as a favourite, so the widget configuration lists it. */
    public static void addFavourite(String id, String name, String country) {
        settings().setItem("favorite", "[{\"location_id\":\"" + id + "\",\"name\":\"" + name + "\",\"country_name\":\"" + country + "\"}]");
    }

    /** GET of a path on the local weather server. */
    public static String serverText(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("rallelix.weather.server") + path).openStream();
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /**
     * Robolectric hands a broadcast that names one receiver class to every receiver whose filter
     * matches (a device hands it to the named one only), so a widget update meant for one provider
     * would redraw the widget with every widget provider of the manifest. This unregisters the
     * other widget providers for the rest of the test.
     */
    public static void onlyWidgetProvider(Class<?> provider) {
        Context app = RuntimeEnvironment.getApplication();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof AppWidgetProvider && w.getBroadcastReceiver().getClass() != provider) {
                app.unregisterReceiver(w.getBroadcastReceiver());
            }
        }
    }

    /** Places a widget of the provider on the home screen, sized widthDp x heightDp; returns its id. */
    public static int placeWidget(Class<? extends AppWidgetProvider> provider, int initialLayout, int widthDp, int heightDp) {
        Context app = RuntimeEnvironment.getApplication();
        onlyWidgetProvider(provider);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadow = shadowOf(manager);
        int id = shadow.createWidget(provider, initialLayout);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        info.initialLayout = initialLayout;
        shadow.putWidgetInfo(id, info);
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, widthDp);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, heightDp);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, heightDp);
        manager.updateAppWidgetOptions(id, size);
        return id;
    }

    /**
     * Opens the widget's configuration screen as the launcher does, picks the location row with
     * this name and presses the finish button. Returns the screen (finished when saved).
     */
    public static Activity configureWidget(Class<? extends Activity> screen, int widgetId, String locationName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, intent).setup();
        Activity a = c.get();
        ListView list = a.findViewById(R.id.locations_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppRunner.texts(row).contains(locationName)) {
                list.performItemClick(row, i, i);
            }
        }
        View finish = a.findViewById(R.id.setupFinishButton);
        if (finish != null) {
            finish.performClick();
        }
        return a;
    }

    /**
     * Places a widget of the provider (widthDp x heightDp), configures it for the city (a favourite
     * of the app) through its configuration screen, waits until it shows the city's data, and saves
     * target/screens/PROVIDER.png. Returns the widget's view.
     */
    public static View showConfiguredWidget(Class<? extends AppWidgetProvider> provider, int widthDp, int heightDp, String city) throws Exception {
        boolean oneRow = provider == FixedCurrentConditionsOnlyWidget.class;
        int layout = provider == LegacyWidget.class ? R.layout.legacy_widget_layout
                : provider == Widget.class ? R.layout.empty_widget_layout : R.layout.fixed_current_conditions_widget;
        int id = placeWidget(provider, layout, widthDp, heightDp);
        configureWidget(oneRow ? FixedOneRowConfigurationActivity.class : ConfigurationActivity.class, id, city);
        AppRunner.settle(45000, () -> AppRunner.texts(widgetView(id)).contains(city));
        View view = widgetView(id);
        float density = view.getResources().getDisplayMetrics().density;
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.round(widthDp * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(heightDp * density), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        AppRunner.png(view, provider.getSimpleName());
        return view;
    }

    /** The widget as the home screen shows it. */
    public static View widgetView(int widgetId) {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId);
    }
}
