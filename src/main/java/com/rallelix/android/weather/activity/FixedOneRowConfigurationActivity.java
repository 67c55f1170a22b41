/*
 * Configuration screen variant that replaces loadWidgetSettings. Theme labels, theme restore and
 * the linked theme groups work as in ConfigurationActivity, but the forecast-mode label, buttons,
 * group and spacer are hidden and no saved mode is restored. ConfigurationActivity.onCreate calls
 * loadWidgetSettings, so this override runs in its place. The location list and the buttons behave
 * the same.
 */
package com.rallelix.android.weather.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.StringIds;

public class FixedOneRowConfigurationActivity extends ConfigurationActivity {
    @Override
    public final void loadWidgetSettings(int widgetId) {
        ((TextView)findViewById(R.id.theme_text)).setText(StringIds.theme);
        ((RadioButton)findViewById(R.id.radio_theme_dark)).setText(StringIds.theme_dark);
        ((RadioButton)findViewById(R.id.radio_theme_light)).setText(StringIds.theme_light);
        ((RadioButton)findViewById(R.id.radio_theme_transparent)).setText(StringIds.theme_transparent);

        RadioGroup themeGroup = findViewById(R.id.radio_theme);
        RadioGroup themeGroup2 = findViewById(R.id.radio_theme_2);
        LinearLayout transparencyContainer = findViewById(R.id.transparency_container);
        // The shared one-element flag lets each theme listener clear the other group without the
        // cleared group's listener acting on it.
        final boolean[] isUpdating = {false};

        themeGroup.setOnCheckedChangeListener(new ThemeRadioListener(isUpdating, themeGroup2, transparencyContainer, 0));
        themeGroup2.setOnCheckedChangeListener(new ThemeRadioListener(isUpdating, themeGroup, transparencyContainer, 1));

        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int savedTheme = p.getInt("widgetTheme" + widgetId, 0);

        // 0 and 1 check dark and light in the first group and 2 checks transparent in the second;
        // other values leave both unchecked.
        switch (savedTheme) {
            case 0:
                themeGroup.check(R.id.radio_theme_dark);
                break;
            case 1:
                themeGroup.check(R.id.radio_theme_light);
                break;
            case 2:
                themeGroup2.check(R.id.radio_theme_transparent);
                break;
        }

        ((TextView)findViewById(R.id.transparency_text)).setText(StringIds.backgroundOpacity);

        TextView mode = findViewById(R.id.mode_text);
        RadioButton hourly = findViewById(R.id.radio_mode_hourly);
        RadioButton daily = findViewById(R.id.radio_mode_daily);
        RadioGroup modeGroup = findViewById(R.id.radio_mode);
        View forecastSpace = findViewById(R.id.forecast_space);

        // GONE rather than INVISIBLE, so the mode controls take no space. The mode group keeps
        // whatever check the layout gives it, and the finish button still reads it.
        mode.setVisibility(View.GONE);
        hourly.setVisibility(View.GONE);
        daily.setVisibility(View.GONE);
        modeGroup.setVisibility(View.GONE);
        forecastSpace.setVisibility(View.GONE);

        ((TextView)findViewById(R.id.location_text)).setText(StringIds.location);
    }

}
