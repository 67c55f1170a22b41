/*
 * Keeps the opacity label in step with the slider, formatting each progress value, from the user
 * or from code, through LocaleFormatter.formatPercent. The touch start and stop callbacks do
 * nothing.
 */
package com.rallelix.android.weather.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import com.rallelix.widgetmodule.util.LocaleFormatter;

public final class OpacityLabelListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;

    public OpacityLabelListener(TextView label) {
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.label.setText(LocaleFormatter.INSTANCE.formatPercent(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
