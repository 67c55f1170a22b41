/*
 * A single test checks that periodic work refreshes a placed widget. It places a Widget for the
 * favourite 100634963 named Tampere and waits for its first fetch to store weatherData100634963.
 * Then it picks the interval "H1" in settings and checks that the unique work
 * rallelix_widget_update_worker repeats every hour. Finally, it deletes the stored data and has
 * WorkManager's test driver meet the work's constraints. It expects the data to be stored again
 * and the widget to show Tampere.
 */
package com.rallelix.android.weather.widgetalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.NativeRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.ConfigurationActivity;
import com.rallelix.android.weather.newwidget.Widget;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Placed widgets are refreshed by periodic work at the interval chosen in the app. */
@RunWith(RobolectricTestRunner.class)
public class WidgetUpdateSchedulerTest {

    @Test
    public void periodicWorkAtTheChosenIntervalRefreshesThePlacedWidget() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        AppRunner.startServer();
        NativeRunner.initWorkManager();
        NativeRunner.addFavourite("100634963", "Tampere", "fi");
        int id = NativeRunner.placeWidget(Widget.class, R.layout.empty_widget_layout, 250, 110);
        NativeRunner.configureWidget(ConfigurationActivity.class, id, "Tampere");
        // The stored weather key appearing marks that the first fetch has finished.
        assertTrue(AppRunner.settle(45000, () -> prefs.contains("weatherData100634963")));

        NativeRunner.settings().setData("interval", "H1");
        AppRunner.settle(500, null);
        // get(0) throws if no work is enqueued under that unique name.
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("rallelix_widget_update_worker").get().get(0);
        assertEquals(TimeUnit.HOURS.toMillis(1), work.getPeriodicityInfo().getRepeatIntervalMillis());

        AppRunner.settle(45000, () -> prefs.contains("weatherData100634963"));
        // With the key removed, its return below can only come from the periodic work; commit
        // writes synchronously before the driver is used.
        prefs.edit().remove("weatherData100634963").commit();
        // Once the constraints are met, WorkManager can run the work, and the check then needs
        // both the key back and Tampere among the widget's texts.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
        assertTrue(AppRunner.settle(45000, () -> prefs.contains("weatherData100634963")
                && AppRunner.texts(NativeRunner.widgetView(id)).contains("Tampere")));
    }
}
