/*
 * Handles the configuration screen's buttons, picked by the action code given at construction.
 * Finish (0) reads the theme, opacity and forecast-mode controls and the activity's chosen
 * location, and writes them to default shared preferences under keys suffixed with the widget id.
 * It then broadcasts an update to the widget's provider class and returns RESULT_OK. Cancel (1)
 * just finishes, and any other code shows an info dialog. Finish needs the activity's
 * permissionGranted flag, which ConfigurationActivity sets when a location row is selected or a
 * permission is granted.
 */
package com.rallelix.android.weather.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.StringIds;
import com.rallelix.android.weather.fixedcurrentconditionsonlywidget.FixedCurrentConditionsOnlyWidget;
import com.rallelix.android.weather.fixedcurrentconditionswidget.FixedCurrentConditionsWidget;
import com.rallelix.android.weather.legacywidget.LegacyWidget;
import com.rallelix.android.weather.newwidget.Widget;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Action code: 0 finish, 1 cancel, anything else info. ConfigurationActivity passes 0, 1 and
     * 2.
     */
    public final int action;
    public final ConfigurationActivity activity;

    public ButtonClickListener(ConfigurationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConfigurationActivity activity = this.activity;

        switch (this.action) {
            case 0:
                // Until a location is chosen, and location access is held when that location is
                // "GPS", finish only shows a hint and leaves the activity open.
                if (!activity.permissionGranted) {
                    View anchor = activity.findViewById(R.id.snackbarText);
                    // shows the "select location" hint as a snackbar above the bottom buttons
                    // the support library's Snackbar has no anchor view: it shows at the bottom
                    final Snackbar snackBar = Snackbar.make(anchor, anchor.getResources().getText(StringIds.selectLocation), 5000);
                    ((TextView) snackBar.getView().findViewById(R.id.snackbar_text)).setMaxLines(5);
                    snackBar.show();
                    break;
                }

                if (activity.permissionGranted) {
                    RadioGroup themeGroup1 = activity.findViewById(R.id.radio_theme);
                    RadioGroup themeGroup2 = activity.findViewById(R.id.radio_theme_2);

                    // The two theme groups act as one choice, so at most one of them has a checked
                    // button; -1 from the first group means the choice is in the second.
                    int checkedRadioButtonId = themeGroup1.getCheckedRadioButtonId();
                    if (checkedRadioButtonId == -1) {
                        checkedRadioButtonId = themeGroup2.getCheckedRadioButtonId();
                    }

                    // Themes are stored as 0 dark, 1 light and 2 transparent; if neither group has
                    // a checked button the value stays 0.
                    int theme = 0;

                    if (checkedRadioButtonId == R.id.radio_theme_dark) {
                        theme = 0;
                    } else if (checkedRadioButtonId == R.id.radio_theme_light) {
                        theme = 1;
                    } else if (checkedRadioButtonId == R.id.radio_theme_transparent) {
                        theme = 2;
                    }

                    SeekBar transparencySlider = activity.findViewById(R.id.transparency_slider);
                    // Slider progress is stored as is, e.g. the default of 85 is saved as 85.
                    int transparency = transparencySlider.getProgress();

                    RadioGroup radioGroupMode = activity.findViewById(R.id.radio_mode);
                    RadioButton radioButton = activity.findViewById(radioGroupMode.getCheckedRadioButtonId());
                    // The mode is saved as the checked button's position in its group, so hourly
                    // and daily become 0 and 1 only while the layout keeps that child order;
                    // loadWidgetSettings restores by the same numbers.
                    int index = radioGroupMode.indexOfChild(radioButton);

                    Context context = activity.getApplicationContext();
                    int widgetId = activity.appWidgetId;

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    // Keys carry the widget id so each widget instance keeps its own settings; for
                    // widget 42 the theme lands under "widgetTheme42". apply() writes to disk in
                    // the background.
                    editor.putString("widgetPreference" + widgetId, activity.preferenceValue)
                            .putInt("widgetTheme" + widgetId, theme)
                            .putInt("widgetMode" + widgetId, index)
                            .putInt("widgetThemeTransparency" + widgetId, transparency)
                            .apply();

                    // The update must reach the provider class that owns this widget id, so its
                    // class name is matched against three widget classes, and any other name goes
                    // to Widget.
                    AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId);
                    Intent intent;

                    try {
                        String className = appWidgetInfo.provider.getClassName();

                        if (className.equals(LegacyWidget.class.getName())) {
                            intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, activity, LegacyWidget.class);
                        } else if (className.equals(FixedCurrentConditionsWidget.class.getName())) {
                            intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, activity, FixedCurrentConditionsWidget.class);
                        } else if (className.equals(FixedCurrentConditionsOnlyWidget.class.getName())) {
                            intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, activity, FixedCurrentConditionsOnlyWidget.class);
                        } else {
                            intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, activity, Widget.class);
                        }

                        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        // EXTRA_APPWIDGET_IDS limits the update to this one widget.
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
                        activity.sendBroadcast(intent);
                    } catch (Exception e) {
                        // Any failure in the lookup, such as getAppWidgetInfo returning null for
                        // an id the manager does not know, still sends the update, addressed to
                        // Widget.
                        Intent fallbackUpdate = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, activity, Widget.class);
                        fallbackUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        fallbackUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
                        activity.sendBroadcast(fallbackUpdate);
                    }

                    // The widget host reads EXTRA_APPWIDGET_ID from a RESULT_OK result to keep the
                    // newly placed widget.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId);
                    activity.setResult(Activity.RESULT_OK, resultIntent);
                    activity.finish();
                }
                break;
            case 1:
                // Finishing with the RESULT_CANCELED set in onCreate tells the host that
                // configuration was abandoned.
                activity.finish();
                break;
            default:
                int selectedLocation = ConfigurationActivity.selectedLocation;
                // The dialog joins the in-app settings note and the battery-optimisation warning
                // with a blank line between them.
                String infoText = activity.getString(StringIds.inAppSettingsInfo) + "\n\n" + activity.getString(StringIds.batteryOptimisationWarning);
                new AlertDialog.Builder(activity).setTitle(StringIds.info).setMessage(infoText).create().show();
                break;
        }
    }
}
