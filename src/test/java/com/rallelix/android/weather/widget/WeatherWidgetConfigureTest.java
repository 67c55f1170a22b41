/*
 * Drives WeatherWidgetConfigureActivity under Robolectric for a widget placed through
 * WidgetTestSupport: the terms dialog, the location step, the theme and colour choices, and then
 * apply, cancel or decline. The apply path checks the activity result, the config stored under the
 * widget id, the widget's location and the colour drawn on the widget. The cancel path checks that
 * no per-widget keys remain once the widget is removed. A tablet qualifier checks the floating
 * window.
 */
package com.rallelix.android.weather.widget;

import static com.rallelix.android.weather.widget.WidgetTestSupport.app;
import static com.rallelix.android.weather.widget.WidgetTestSupport.awaitStation;
import static com.rallelix.android.weather.widget.WidgetTestSupport.dialog;
import static com.rallelix.android.weather.widget.WidgetTestSupport.openConfigure;
import static com.rallelix.android.weather.widget.WidgetTestSupport.passTermsAndLocation;
import static com.rallelix.android.weather.widget.WidgetTestSupport.placeWidget;
import static com.rallelix.android.weather.widget.WidgetTestSupport.pressDialogButton;
import static com.rallelix.android.weather.widget.WidgetTestSupport.removeWidget;
import static com.rallelix.android.weather.widget.WidgetTestSupport.settle;
import static com.rallelix.android.weather.widget.WidgetTestSupport.widgetView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.LocationsActivity;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetProfile;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetTheme;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The configure screen the launcher opens for a new widget. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PlayServicesStandIn.ShadowPlayServicesUtil.class,
        PlayServicesStandIn.ShadowApiClientBuilder.class, PlayServicesStandIn.ShadowLocationServices.class})
public class WeatherWidgetConfigureTest {

    // The same rule from WidgetTestSupport wraps the other widget test classes.
    @Rule
    public final TestRule widgetRule = WidgetTestSupport.rule();

    private static WidgetConfigParcelable storedConfig(int id) {
        // The config is a String stored under the id + "_" prefix and the "active_widget_config"
        // name. The other tests check this same entry as the key id + "_active_widget_config".
        return WidgetConfigParcelable.parse((String) Preferences.getInstance(app()).getPreference(id + "_", "active_widget_config"));
    }

    private static int previewBackground(Activity a) {
        View preview = a.findViewById(R.id.widget_preview_layout);
        // The preview's widget_layout must have a ColorDrawable background; any other drawable
        // makes the cast throw.
        return ((ColorDrawable) preview.findViewById(R.id.widget_layout).getBackground()).getColor();
    }

    // Collects, depth-first and parent before children, every view of the given type, starting
    // with the root itself. The picker's seek bars are indexed by this order, so bars.get(0) is
    // the first one in the view tree.
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    @Test
    public void configuringACityWithCustomColoursSavesTheConfigAndDrawsTheWidget() {
        // A 4x1 placement, which the saved config later reports as SIZE_4x1.
        int id = placeWidget(4, 1);
        ActivityController<WeatherWidgetConfigureActivity> c = openConfigure(id);
        WeatherWidgetConfigureActivity a = c.get();
        // The terms dialog must be showing before the location step.
        assertNotNull("terms first", dialog(a, R.id.dialog_tc));

        passTermsAndLocation(c, "Tampere");

        assertEquals(true, Preferences.getInstance(app()).getPreference("tc_accepted"));
        assertNotNull(a.findViewById(R.id.widget_preview_layout).findViewById(R.id.widget_layout));
        ((Spinner) a.findViewById(R.id.widgetconfig_theme_spinner)).setSelection(WidgetTheme.CUSTOMIZED.ordinal());
        // Gives the spinner's selection callback time to run, so the custom colour section becomes
        // visible.
        settle(300, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_custom).getVisibility());

        // background colour through the picker: hue 120, full saturation, half brightness
        a.findViewById(R.id.layout_custom_background_color).performClick();
        settle(300, null);
        Dialog picker = dialog(a, R.id.dialog_colorpicker).getDialog();
        List<SeekBar> bars = find(picker.getWindow().getDecorView(), SeekBar.class, new ArrayList<>());
        // Per the comment above: hue 120 on the first bar, saturation 100 for full, brightness 50
        // for half. The fourth bar is set to 255.
        bars.get(0).setProgress(120);
        bars.get(1).setProgress(100);
        bars.get(2).setProgress(50);
        bars.get(3).setProgress(255);
        // Clicks each button found in the picker's view tree, in tree order.
        for (Button b : find(picker.getWindow().getDecorView(), Button.class, new ArrayList<>())) {
            b.performClick();
        }
        // The expected colour is computed the same way from hue 120, saturation 1 and value 0.5,
        // so the test does not depend on how those values round to bytes.
        int picked = Color.HSVToColor(new float[] {120, 1f, 0.5f});
        ((Spinner) a.findViewById(R.id.widgetconfig_profile_spinner)).setSelection(WidgetProfile.DARK.ordinal());
        settle(300, null);
        assertEquals("the preview shows the picked colour", picked, previewBackground(a));

        a.findViewById(R.id.btn_widget_configure_apply).performClick();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The -1 default fails the check if the result intent lacks the widget id.
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        WidgetConfigParcelable saved = storedConfig(id);
        assertEquals(WidgetTheme.CUSTOMIZED, saved.getWidgetTheme());
        assertEquals(WidgetProfile.DARK, saved.getWidgetProfile());
        assertEquals(picked, saved.getCustomBackgroundColor());
        assertEquals(WidgetConfigParcelable.WidgetSize.SIZE_4x1, saved.getWidgetSize());
        assertEquals("Tampere", ActiveLocation.getLocationName(id));
        // Waits until the widget shows the Tampere station, so the drawn background below comes
        // from a real update.
        assertTrue(awaitStation(id, "Tampere"));
        assertEquals(picked, ((ColorDrawable) widgetView(id).findViewById(R.id.widget_layout).getBackground()).getColor());
    }

    @Test
    public void cancellingLeavesNoConfigOnceTheLauncherDropsTheWidget() {
        int id = placeWidget(2, 2);
        ActivityController<WeatherWidgetConfigureActivity> c = openConfigure(id);
        WeatherWidgetConfigureActivity a = c.get();
        passTermsAndLocation(c, "Helsinki");

        // "change location" goes back to the locations screen; the user backs out of it
        a.findViewById(R.id.btn_widget_configure_cancel).performClick();
        // Pressing cancel starts the locations screen; nextStarted returns its intent, or null if
        // it was not started.
        android.content.Intent locations = WidgetTestSupport.nextStarted(a, LocationsActivity.class);
        assertNotNull(locations);
        // Feeds a cancelled result back, as if the user backed out of the locations screen.
        shadowOf(a).receiveResult(locations, Activity.RESULT_CANCELED, null);
        // and leaves the configure screen
        a.onBackPressed();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // The activity is torn down and the queue settled before the launcher removes the widget.
        // Both per-widget keys must then be gone.
        c.pause().stop().destroy();
        settle(300, null);
        removeWidget(id);
        Preferences prefs = Preferences.getInstance(app());
        assertFalse(prefs.isKeyExists(id + "_active_widget_config"));
        assertFalse(prefs.isKeyExists(id + "_active_location"));
    }

    @Test
    public void decliningTheTermsEndsTheConfiguration() {
        int id = placeWidget(4, 1);
        WeatherWidgetConfigureActivity a = openConfigure(id).get();

        // Presses the negative button of the terms dialog, which declines the terms.
        pressDialogButton(a, R.id.dialog_tc, DialogInterface.BUTTON_NEGATIVE);

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // A declined start never reaches the locations screen.
        assertNull(WidgetTestSupport.nextStarted(a, LocationsActivity.class));
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-mdpi")
    public void onATabletTheConfigureScreenIsADialog() {
        int id = placeWidget(4, 1);
        ActivityController<WeatherWidgetConfigureActivity> c = openConfigure(id);

        passTermsAndLocation(c, "Oulu");

        assertTrue(c.get().getWindow().isFloating());
        assertNotNull(c.get().findViewById(R.id.btn_widget_configure_apply));
    }
}
