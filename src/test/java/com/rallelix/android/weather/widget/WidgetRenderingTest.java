/*
 * Checks what WidgetUpdateRequest draws: the layout chosen for each cell size, including sizes
 * clamped to the largest layouts, the colours each theme gives, and the waiting layout when the
 * server is down. Widgets are placed through WidgetTestSupport and given the app's chosen city.
 * The tests wait until every widget shows the station name and then inspect the views, or read the
 * layout id by reflection.
 */
package com.rallelix.android.weather.widget;

import static com.rallelix.android.weather.widget.WidgetTestSupport.app;
import static com.rallelix.android.weather.widget.WidgetTestSupport.chooseCity;
import static com.rallelix.android.weather.widget.WidgetTestSupport.placeWidget;
import static com.rallelix.android.weather.widget.WidgetTestSupport.settle;
import static com.rallelix.android.weather.widget.WidgetTestSupport.systemUpdate;
import static com.rallelix.android.weather.widget.WidgetTestSupport.widgetView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.ActiveWidgetConfig;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetLocationType;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetProfile;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetSize;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetTheme;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** WidgetUpdateRequest's rendering: the layout for each size, the themes, no data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PlayServicesStandIn.ShadowPlayServicesUtil.class,
        PlayServicesStandIn.ShadowApiClientBuilder.class, PlayServicesStandIn.ShadowLocationServices.class})
public class WidgetRenderingTest {

    @Rule
    public final TestRule widgetRule = WidgetTestSupport.rule();

    /** The layout the widget was last drawn with. */
    private static String layoutName(int id) {
        // Reads the private widgetInfos map by reflection from the object
        // WidgetTestSupport.widgetManager() returns, keyed by widget id. Its layoutId is the
        // layout of the widget's last drawn views.
        Map<Integer, ?> infos = ReflectionHelpers.getField(WidgetTestSupport.widgetManager(), "widgetInfos");
        int layoutId = ReflectionHelpers.getField(infos.get(id), "layoutId");
        // Turns the id into a name such as "widget_4x1".
        return app().getResources().getResourceEntryName(layoutId);
    }

    @Test
    public void everySizeIsDrawnWithItsLayoutAndMoreCellsAreClamped() {
        String city = chooseCity("Stockholm");
        Map<Integer, String> expected = new LinkedHashMap<>();
        // Height 1 covers widths 1 to 13 and height 2 covers widths 1 to 11, 24 widgets, each
        // expecting its own widget_WxH layout.
        for (int h = 1; h <= 2; h++) {
            for (int w = 1; w <= (h == 1 ? 13 : 11); w++) {
                expected.put(placeWidget(w, h), "widget_" + w + "x" + h);
            }
        }
        // Each dimension is clamped on its own: 15x1 gives 13x1, 5x3 gives 5x2, and 12x4 gives
        // 11x2.
        expected.put(placeWidget(15, 1), "widget_13x1");
        expected.put(placeWidget(5, 3), "widget_5x2");
        expected.put(placeWidget(12, 4), "widget_11x2");
        int[] ids = new int[expected.size()];
        int i = 0;
        for (int id : expected.keySet()) {
            ActiveLocation.set(id, ActiveLocation.getLocation());
            ids[i++] = id;
        }

        // One update call covers all the ids.
        systemUpdate(ids);

        // Waits up to 60,000 ms until every widget shows the city. Only then are the layouts read.
        assertTrue(settle(60000, () -> expected.keySet().stream().allMatch(
                id -> city.equals(WidgetTestSupport.widgetText(id, R.id.widget_station_name)))));
        for (Map.Entry<Integer, String> e : expected.entrySet()) {
            assertEquals(e.getValue(), layoutName(e.getKey()));
        }
    }

    @Test
    public void eachThemeColoursTheWidgetItsOwnWay() throws Exception {
        String city = chooseCity("London");
        // An opaque custom background; the transparent theme is given 0 instead.
        int custom = 0xFF204080;
        Map<WidgetTheme, Integer> ids = new LinkedHashMap<>();
        for (WidgetTheme theme : WidgetTheme.values()) {
            int id = placeWidget(4, 2);
            ActiveLocation.set(id, ActiveLocation.getLocation());
            boolean transparent = theme == WidgetTheme.TRANSPARENT;
            // 0xFFFFFF00 is the text colour the CUSTOMIZED assertion expects on the station name.
            ActiveWidgetConfig.set(id, new WidgetConfigParcelable(id, WidgetSize.SIZE_4x1, WidgetLocationType.STATIC, theme,
                    WidgetProfile.DARK, transparent ? 0 : custom, 0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF));
            ids.put(theme, id);
        }

        systemUpdate(ids.values().stream().mapToInt(Integer::intValue).toArray());
        assertTrue(settle(30000, () -> ids.values().stream().allMatch(
                id -> city.equals(WidgetTestSupport.widgetText(id, R.id.widget_station_name)))));

        Set<Integer> backgrounds = new HashSet<>();
        for (Map.Entry<WidgetTheme, Integer> e : ids.entrySet()) {
            View root = widgetView(e.getValue());
            backgrounds.add(((ColorDrawable) root.findViewById(R.id.widget_layout).getBackground()).getColor());
            // Saves a PNG of each themed widget for inspection.
            WidgetTestSupport.png(e.getValue(), 4, 2, "WeatherWidget-4x2-" + e.getKey().name().toLowerCase());
        }
        // Four distinct colours, so no two of the four themes share a background.
        assertEquals(4, backgrounds.size());
        // The two original themes ignore the custom colour passed to them and use their colour
        // resources.
        assertEquals(app().getResources().getColor(R.color.light_widget_bg_color), background(ids.get(WidgetTheme.ORIGINAL_LIGHT)));
        assertEquals(app().getResources().getColor(R.color.dark_widget_bg_color), background(ids.get(WidgetTheme.ORIGINAL_DARK)));
        // A transparent background is exactly 0, so alpha is zero as well.
        assertEquals(0, background(ids.get(WidgetTheme.TRANSPARENT)));
        assertEquals(custom, background(ids.get(WidgetTheme.CUSTOMIZED)));
        assertEquals(0xFFFFFF00, stationColour(ids.get(WidgetTheme.CUSTOMIZED)));
        // The dark theme writes station text in opaque white; the light theme uses the primary
        // text colour resource.
        assertEquals(0xFFFFFFFF, stationColour(ids.get(WidgetTheme.ORIGINAL_DARK)));
        assertEquals(app().getResources().getColor(R.color.text_color_primary), stationColour(ids.get(WidgetTheme.ORIGINAL_LIGHT)));
    }

    @Test
    public void withoutDataTheWidgetShowsTheWaitingScreen() {
        int id = placeWidget(4, 1);
        chooseCity("Helsinki");
        ActiveLocation.set(id, ActiveLocation.getLocation());
        // With the server down, no data can arrive, so the update can only draw a layout without
        // weather.
        AppRunner.serverDown();

        systemUpdate(id);

        // Any drawn view is enough here, since the station name never appears.
        assertTrue(settle(45000, () -> widgetView(id) != null));
        // widget_init is the layout drawn while there is no data.
        assertEquals("widget_init", layoutName(id));
    }

    private static int background(int id) {
        // Reads the colour of widget_layout's ColorDrawable background; any other drawable makes
        // the cast throw.
        return ((ColorDrawable) widgetView(id).findViewById(R.id.widget_layout).getBackground()).getColor();
    }

    private static int stationColour(int id) {
        return ((TextView) widgetView(id).findViewById(R.id.widget_station_name)).getCurrentTextColor();
    }
}
