package com.rallelix.android.weather.widget;

import static com.rallelix.android.weather.widget.WidgetTestSupport.deviceAt;
import static com.rallelix.android.weather.widget.WidgetTestSupport.openConfigure;
import static com.rallelix.android.weather.widget.WidgetTestSupport.passTermsAndLocation;
import static com.rallelix.android.weather.widget.WidgetTestSupport.placeWidget;
import static com.rallelix.android.weather.widget.WidgetTestSupport.settle;
import static com.rallelix.android.weather.widget.WidgetTestSupport.widgetText;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetTheme;

import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The start command's widget branch (StartTest with -Dstart=widget.WeatherWidget): a new user
 * places a WeatherWidget and goes through its configure screen; the widget is then drawn from the
 * local weather server into target/screens/WeatherWidget-WxH.png and its texts are printed.
 * <ul>
 * <li>-Dstart.size=WxH cells (default 4x1; WidgetUpdateRequest has layouts up to 13x1 and 11x2)</li>
 * <li>-Dstart.location=city to search for (default Helsinki), or "tracking": the widget follows the
 * device, which is at -Dstart.device=lat,lon (default 61.50,23.78, near Tampere)</li>
 * <li>-Dstart.theme=light|dark|transparent|custom (default light)</li>
 * </ul>
 */
public final class WidgetStart {

    private WidgetStart() {
    }

    public static void start() throws Exception {
        String[] size = System.getProperty("start.size", "4x1").split("x");
        int w = Integer.parseInt(size[0]);
        int h = Integer.parseInt(size[1]);
        String location = System.getProperty("start.location", "Helsinki");
        boolean tracking = "tracking".equalsIgnoreCase(location);
        String theme = System.getProperty("start.theme", "light");

        WidgetTestSupport.reset();
        if (tracking) {
            String[] device = System.getProperty("start.device", "61.50,23.78").split(",");
            deviceAt(Double.parseDouble(device[0]), Double.parseDouble(device[1]));
        }
        int id = placeWidget(w, h);
        ActivityController<WeatherWidgetConfigureActivity> c = openConfigure(id);
        WeatherWidgetConfigureActivity a = c.get();
        // a tracking widget still asks for a location first: the search's default city
        passTermsAndLocation(c, tracking ? "Helsinki" : location);
        if (tracking) {
            ((CheckBox) a.findViewById(R.id.widgetconfig_tracking_checkbox)).setChecked(true);
        }
        ((Spinner) a.findViewById(R.id.widgetconfig_theme_spinner)).setSelection(themePosition(theme));
        settle(300, null);
        a.findViewById(R.id.btn_widget_configure_apply).performClick();
        c.pause().stop().destroy();

        settle(Long.getLong("start.wait", 15000), () -> !TextUtils.isEmpty(widgetText(id, R.id.widget_station_name)));
        String name = "WeatherWidget-" + w + "x" + h;
        WidgetTestSupport.png(id, w, h, name);
        List<String> texts = WidgetTestSupport.texts(id);
        System.out.println("== " + WeatherWidget.class.getName() + " " + w + "x" + h + " " + location + " " + theme
                + " (target/screens/" + name + ".png)");
        for (String t : texts) {
            System.out.println(t);
        }
        if (TextUtils.isEmpty(widgetText(id, R.id.widget_station_name))) {
            throw new AssertionError("the widget shows no weather");
        }
    }

    private static int themePosition(String theme) {
        switch (theme.toLowerCase()) {
            case "dark":
                return WidgetTheme.ORIGINAL_DARK.ordinal();
            case "transparent":
                return WidgetTheme.TRANSPARENT.ordinal();
            case "custom":
                return WidgetTheme.CUSTOMIZED.ordinal();
            default:
                return WidgetTheme.ORIGINAL_LIGHT.ordinal();
        }
    }
}
