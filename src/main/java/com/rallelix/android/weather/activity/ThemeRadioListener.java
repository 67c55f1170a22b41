/*
 * Links two radio groups so they act as one theme choice: checking a button in one group clears
 * the other. The opacity row is shown for the first group's choices and hidden for the transparent
 * theme. Both listeners share one busy flag so that the clear does not bounce back.
 */
package com.rallelix.android.weather.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.rallelix.android.weather.R;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 0 marks the first group (dark, light), which shows the opacity row; any other value marks
     * the second group.
     */
    public final int kind;
    public final boolean[] busy;
    public final RadioGroup otherGroup;
    public final LinearLayout transparencyContainer;

    public ThemeRadioListener(boolean[] busy, RadioGroup otherGroup, LinearLayout transparencyContainer, int kind) {
        this.kind = kind;
        this.busy = busy;
        this.otherGroup = otherGroup;
        this.transparencyContainer = transparencyContainer;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.kind) {
            case 0:
                // clearCheck on the other group fires that group's listener with -1, and both the
                // -1 test and the busy flag make it ignore the call.
                if (checkedId != -1 && !busy[0]) {
                    busy[0] = true;
                    otherGroup.clearCheck();
                    busy[0] = false;

                    if (transparencyContainer != null) {
                        transparencyContainer.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                if (checkedId != -1 && !busy[0]) {
                    busy[0] = true;
                    otherGroup.clearCheck();
                    busy[0] = false;

                    // A null container is skipped; in the second group only the transparent button
                    // hides the opacity row.
                    if (transparencyContainer != null && checkedId == R.id.radio_theme_transparent) {
                        transparencyContainer.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
