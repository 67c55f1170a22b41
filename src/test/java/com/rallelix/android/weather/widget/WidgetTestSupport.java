package com.rallelix.android.weather.widget;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.FreshApp;
import com.rallelix.android.weather.NativeRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.activity.LocationsActivity;
import com.rallelix.android.weather.activity.SelectLocationActivity;
import com.rallelix.android.weather.data.provider.AnimationDataProvider;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.data.provider.LocationsDataProvider;
import com.rallelix.android.weather.data.provider.MeteogramDataProvider;
import com.rallelix.android.weather.preference.ActiveGeofence;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.ActiveWidgetConfig;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.GeofenceServiceProvider;
import com.rallelix.android.weather.service.LocationServiceProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/**
 * Test helpers for the home-screen widget: they do the parts of the launcher (binding a widget of
 * a size, opening its configure screen, deleting it) and of the user (picking a city in the
 * location search), and read what the widget shows.
 */
public final class WidgetTestSupport {

    /** Dp of one cell in the size options given to a bound widget (WidgetUpdateRequest counts 72 dp cells). */
    private static final int CELL_DP = 72;

    private static int nextWidgetId = 100;

    private WidgetTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static ComponentName provider() {
        return new ComponentName(app(), WeatherWidget.class);
    }

    public static ShadowAppWidgetManager widgetManager() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    /** For @Rule: reset() before each test, and the spinner setting put back after it. */
    public static TestRule rule() {
        return new ExternalResource() {
            @Override
            protected void before() {
                reset();
            }

            @Override
            protected void after() {
                System.clearProperty("robolectric.useRealSpinnerSelection");
            }
        };
    }

    /**
     * A fresh start for each test: the app's singletons and caches outlive Robolectric's new
     * Application between tests of one sandbox, so they are dropped here; the local weather server
     * runs, Play services are the stand-ins and location access is granted.
     */
    public static void reset() {
        FreshApp.reset();
        PlayServicesStandIn.install();
        // as granted at install (and by the user for location)
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        // spinners report a selection after layout, as on a device, not inside setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRunner.startServer();
    }

    /** Size options of a widget of w x h cells, in dp, as a launcher reports them. */
    public static Bundle sizeOptions(int w, int h) {
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, w * CELL_DP + CELL_DP / 2);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, w * CELL_DP + CELL_DP / 2);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, h * CELL_DP + CELL_DP / 2);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, h * CELL_DP + CELL_DP / 2);
        return options;
    }

    /**
     * The launcher places a WeatherWidget of w x h cells: it binds a new widget id with the size
     * options, and the system tells the provider that its first widget is enabled.
     */
    public static int placeWidget(int w, int h) {
        NativeRunner.onlyWidgetProvider(WeatherWidget.class);
        int id = nextWidgetId++;
        boolean first = AppWidgetManager.getInstance(app()).getAppWidgetIds(provider()).length == 0;
        widgetManager().setAllowedToBindAppWidgets(true);
        AppWidgetManager.getInstance(app()).bindAppWidgetIdIfAllowed(id, provider(), sizeOptions(w, h));
        if (first) {
            app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider()));
        }
        return id;
    }

    /** The system's update broadcast to the provider for these widget ids. */
    public static void systemUpdate(int... ids) {
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    /**
     * The launcher removes the widget: the system deletes its id and tells the provider, and when
     * it was the last one, that the provider is disabled.
     */
    public static void removeWidget(int id) {
        Map<Integer, ?> bound = ReflectionHelpers.getField(widgetManager(), "widgetInfos");
        bound.remove(id);
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(provider())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        if (AppWidgetManager.getInstance(app()).getAppWidgetIds(provider()).length == 0) {
            app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(provider()));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the launcher shows for the widget: its RemoteViews applied, or null before any update. */
    public static View widgetView(int id) {
        return widgetManager().getViewFor(id);
    }

    /** The text of a view of the widget, or null. */
    public static String widgetText(int id, int viewId) {
        View root = widgetView(id);
        TextView t = root == null ? null : (TextView) root.findViewById(viewId);
        return t == null ? null : t.getText().toString();
    }

    /** Runs the app (main looper, started services) until the widget shows this location name. */
    public static boolean awaitStation(int id, String name) {
        return settle(45000, () -> name.equals(widgetText(id, R.id.widget_station_name)));
    }

    public static boolean settle(long millis, BooleanSupplier done) {
        return AppRunner.settle(millis, done);
    }

    /**
     * The user picks a city: types it into the location search (SelectLocationActivity, which the
     * locations screen opens) and taps the first hit. Returns the name the app stored as the active
     * location.
     */
    public static String chooseCity(String city) {
        try (ActivityController<SelectLocationActivity> c = Robolectric.buildActivity(SelectLocationActivity.class).setup()) {
            Activity a = c.get();
            EditText input = a.findViewById(R.id.inputSearch);
            input.setText(city);
            RecyclerView list = a.findViewById(R.id.recyclerViewSelectLocation);
            if (!settle(45000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0)) {
                throw new AssertionError("no search hit for " + city);
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            list.getChildAt(0).performClick();
            if (!a.isFinishing()) {
                throw new AssertionError("picking " + city + " did not close the search");
            }
            c.pause().stop();
        }
        return ActiveLocation.getLocationName();
    }

    /** The launcher opens the configure screen of the widget. */
    public static ActivityController<WeatherWidgetConfigureActivity> openConfigure(int id) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(
                new ComponentName(app(), WeatherWidgetConfigureActivity.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityController<WeatherWidgetConfigureActivity> c = Robolectric.buildActivity(WeatherWidgetConfigureActivity.class, intent).setup();
        settle(200, null);
        return c;
    }

    /** The dialog fragment shown under the dialog id (Dialogs tags them with the id), or null. */
    public static DialogFragment dialog(FragmentActivity a, int dialogId) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(String.valueOf(dialogId));
    }

    /** Presses a button of the AlertDialog shown under the dialog id. */
    public static void pressDialogButton(FragmentActivity a, int dialogId, int which) {
        ((AlertDialog) dialog(a, dialogId).getDialog()).getButton(which).performClick();
        settle(200, null);
    }

    /**
     * The user goes through the configure screen up to its settings: accepts the terms if asked,
     * then picks the city in the location screen the configure screen opened (or, with city null,
     * returns from it with the active location unchanged).
     */
    public static void passTermsAndLocation(ActivityController<WeatherWidgetConfigureActivity> c, String city) {
        WeatherWidgetConfigureActivity a = c.get();
        if (dialog(a, R.id.dialog_tc) != null) {
            pressDialogButton(a, R.id.dialog_tc, DialogInterface.BUTTON_POSITIVE);
        }
        Intent locations = nextStarted(a, LocationsActivity.class);
        if (city != null) {
            chooseCity(city);
        }
        shadowOf(a).receiveResult(locations, Activity.RESULT_OK, null);
        settle(300, null);
    }

    /** The next activity the screen started for a result that is of this class, or null. */
    public static Intent nextStarted(Activity a, Class<? extends Activity> cls) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(a).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && cls.getName().equals(next.intent.getComponent().getClassName())) {
                return next.intent;
            }
        }
        return null;
    }

    /** Puts the device at the coordinates (Robolectric's location manager; the fused stand-in reads it). */
    public static void deviceAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
    }

    /**
     * Draws the widget as the launcher shows it, in a frame of its size in cells, to
     * target/screens/NAME.png.
     */
    public static Bitmap png(int id, int w, int h, String name) throws Exception {
        View view = widgetView(id);
        float density = app().getResources().getDisplayMetrics().density;
        int width = (int) ((w * CELL_DP + CELL_DP / 2) * density);
        int height = (int) ((h * CELL_DP + CELL_DP / 2) * density);
        FrameLayout frame = new FrameLayout(app());
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        frame.addView(view, new FrameLayout.LayoutParams(width, height));
        frame.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, width, height);
        return AppRunner.png(frame, name);
    }

    /** The texts the widget shows. */
    public static List<String> texts(int id) {
        return AppRunner.texts(widgetView(id));
    }
}
