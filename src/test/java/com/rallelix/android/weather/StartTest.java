package com.rallelix.android.weather;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallelix.android.weather.widget.PlayServicesStandIn;
import com.rallelix.android.weather.widget.WeatherWidget;
import com.rallelix.android.weather.widget.WidgetStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The start command (see README): starts the local weather server, launches the activity named by
 * -Dstart (default activity.MainActivity, names relative to com.rallelix.android.weather), saves
 * target/screens/NAME.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PlayServicesStandIn.ShadowPlayServicesUtil.class,
        PlayServicesStandIn.ShadowApiClientBuilder.class, PlayServicesStandIn.ShadowLocationServices.class})
public class StartTest {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "activity.MainActivity");
        Class<?> cls = Class.forName(name.startsWith("com.") ? name : "com.rallelix.android.weather." + name);
        if (Boolean.getBoolean("start.log")) {
            ShadowLog.stream = System.out;
        }
        // the app's process starts with its manifest's providers, which set WorkManager up
        AppRunner.startProviders();
        // the newer native parts: RemoteViews widgets and workers (NativeStart)
        if (NativeStart.handles(cls)) {
            NativeStart.start(cls);
            return;
        }
        AppRunner.startServer();
        if (androidx.glance.appwidget.GlanceAppWidgetReceiver.class.isAssignableFrom(cls)
                || cls == com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider.class) {
            // a widget of com.rallelix.widgetmodule: placed, configured and updated, each size saved (see WidgetRunner.start)
            com.rallelix.widgetmodule.glance.WidgetRunner.start(cls);
            return;
        }
        if (cls == WeatherWidget.class) {
            // the home-screen widget: placed, configured, drawn and printed by WidgetStart
            WidgetStart.start();
            return;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
        try {
            AppRunner.settle(Long.getLong("start.wait", 4000), null);
            View root = c.get().getWindow().getDecorView();
            AppRunner.png(root, cls.getSimpleName());
            List<String> texts = AppRunner.texts(c.get());
            System.out.println("== " + cls.getName() + " (target/screens/" + cls.getSimpleName() + ".png)");
            for (String t : texts) {
                System.out.println(t);
            }
            assertTrue(root.getWidth() > 0);
            assertFalse(c.get().isFinishing() && texts.isEmpty());
        } finally {
            c.pause().stop().destroy();
        }
    }
}
