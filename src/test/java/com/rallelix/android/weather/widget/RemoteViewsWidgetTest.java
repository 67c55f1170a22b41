package com.rallelix.android.weather.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetProvider;
import android.view.View;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.NativeRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.ConfigurationActivity;
import com.rallelix.android.weather.activity.FixedOneRowConfigurationActivity;
import com.rallelix.android.weather.fixedcurrentconditionsonlywidget.FixedCurrentConditionsOnlyWidget;
import com.rallelix.android.weather.fixedcurrentconditionswidget.FixedCurrentConditionsWidget;
import com.rallelix.android.weather.legacywidget.LegacyWidget;
import com.rallelix.android.weather.newwidget.Widget;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each RemoteViews widget placed on the home screen and configured for a city shows that city's
 * weather from the server (PNGs in target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RemoteViewsWidgetTest {

    @Before
    public void setUp() {
        AppRunner.startServer();
        NativeRunner.initWorkManager();
        NativeRunner.addFavourite("100658225", "Helsinki", "fi");
    }

    private static String temperature() throws Exception {
        return new JSONObject(NativeRunner.serverText("/mobile/100658225.json")).getJSONObject("nowcast").getInt("temp") + "°";
    }

    /** Places, configures and waits for the widget to show Helsinki's current temperature. */
    private static List<String> shown(Class<? extends AppWidgetProvider> provider, int layout, int widthDp, int heightDp,
                                      Class<? extends Activity> screen) throws Exception {
        int id = NativeRunner.placeWidget(provider, layout, widthDp, heightDp);
        Activity configuration = NativeRunner.configureWidget(screen, id, "Helsinki");
        assertTrue(configuration.isFinishing());
        String before = temperature();
        AppRunner.settle(15000, () -> {
            List<String> texts = AppRunner.texts(NativeRunner.widgetView(id));
            return texts.contains("Helsinki") && texts.contains(before);
        });
        View view = NativeRunner.widgetView(id);
        float density = view.getResources().getDisplayMetrics().density;
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.round(widthDp * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(heightDp * density), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        AppRunner.png(view, provider.getSimpleName());
        List<String> texts = AppRunner.texts(view);
        assertTrue(texts.toString(), texts.contains("Helsinki"));
        assertTrue(texts.toString(), texts.contains(before) || texts.contains(temperature()));
        return texts;
    }

    @Test
    public void gridWidgetShowsTheCity() throws Exception {
        shown(LegacyWidget.class, R.layout.legacy_widget_layout, 320, 180, ConfigurationActivity.class);
    }

    @Test
    public void resizableWidgetShowsTheCity() throws Exception {
        shown(Widget.class, R.layout.empty_widget_layout, 320, 180, ConfigurationActivity.class);
    }

    @Test
    public void currentConditionsAndForecastWidgetShowsTheCity() throws Exception {
        shown(FixedCurrentConditionsWidget.class, R.layout.fixed_current_conditions_widget, 320, 180, ConfigurationActivity.class);
    }

    @Test
    public void currentConditionsWidgetShowsTheCity() throws Exception {
        shown(FixedCurrentConditionsOnlyWidget.class, R.layout.fixed_current_conditions_widget, 320, 110,
                FixedOneRowConfigurationActivity.class);
    }
}
