/*
 * Keeps the edited colour as an HSV triple plus a separate alpha. Every slider change writes one
 * component and redraws the new-colour panel from getColor, and OK sends getColor to the listener
 * before dismissing. The whole view tree is built in the constructor, so the sliders and panels
 * exist before any setter is called. While the alpha slider is hidden, getColor forces full
 * opacity, whatever alpha the initial colour had.
 */
package com.rallelix.android.weather.view.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rallelix.android.weather.R;

/**
 * Colour picker: hue, saturation, value and (optionally) alpha sliders, the initial and the new
 * colour side by side, and an OK button that reports the new colour to the listener.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private OnColorChangedListener mListener;

    /**
     * Hue in degrees, with saturation and value as 0..1 fractions, which is the layout
     * Color.HSVToColor expects.
     */
    private final float[] mHsv = new float[3];
    /**
     * Kept even while the slider is hidden, so showing the slider later brings back the initial
     * alpha.
     */
    private int mAlpha;
    private boolean mAlphaVisible;

    private ColorPickerPanelView mNewColorPanel;
    private SeekBar mHueBar;
    private SeekBar mSaturationBar;
    private SeekBar mValueBar;
    private SeekBar mAlphaBar;
    private TextView mAlphaLabel;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        Color.colorToHSV(initialColor, mHsv);
        mAlpha = Color.alpha(initialColor);

        setTitle(R.string.widget_colorpicker_title);

        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout panels = new LinearLayout(context);
        panels.setOrientation(LinearLayout.HORIZONTAL);
        ColorPickerPanelView oldColorPanel = new ColorPickerPanelView(context);
        oldColorPanel.setColor(initialColor);
        mNewColorPanel = new ColorPickerPanelView(context);
        mNewColorPanel.setColor(initialColor);
        LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(0, (int) (40 * density), 1);
        panelParams.setMargins(0, 0, padding / 2, padding / 2);
        panels.addView(oldColorPanel, panelParams);
        panels.addView(mNewColorPanel, new LinearLayout.LayoutParams(0, (int) (40 * density), 1));
        root.addView(panels);

        // Sliders hold whole numbers: hue runs 0..360 degrees, and saturation and value are scaled
        // to 0..100. The exact values from colorToHSV stay in mHsv until a bar is moved; for
        // example, a saturation of 0.456 shows as 46 and only becomes 0.46 when that bar changes.
        mHueBar = addSlider(root, R.string.widget_colorpicker_hue, 360, Math.round(mHsv[0]));
        mSaturationBar = addSlider(root, R.string.widget_colorpicker_saturation, 100, Math.round(mHsv[1] * 100));
        mValueBar = addSlider(root, R.string.widget_colorpicker_value, 100, Math.round(mHsv[2] * 100));
        mAlphaLabel = new TextView(context);
        mAlphaBar = addSlider(root, mAlphaLabel, R.string.widget_colorpicker_alpha, 255, mAlpha);
        // hidden until setAlphaSliderVisible(true); colours stay opaque while it is hidden
        mAlphaLabel.setVisibility(View.GONE);
        mAlphaBar.setVisibility(View.GONE);
        // Redraws the new panel without the initial alpha; for example, an initial 0x80FF0000
        // shows as 0xFFFF0000 while the slider is hidden.
        mNewColorPanel.setColor(getColor());

        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(this);
        root.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private SeekBar addSlider(LinearLayout root, int labelRes, int max, int progress) {
        return addSlider(root, new TextView(getContext()), labelRes, max, progress);
    }

    /**
     * The listener is set after setProgress, so filling the bars with their initial values does
     * not call onProgressChanged.
     */
    private SeekBar addSlider(LinearLayout root, TextView label, int labelRes, int max, int progress) {
        label.setText(labelRes);
        root.addView(label);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(this);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    public void setAlphaSliderVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mAlphaVisible = visible;
        mAlphaLabel.setVisibility(visibility);
        mAlphaBar.setVisibility(visibility);
        // The new panel switches between the kept alpha and full opacity right away.
        mNewColorPanel.setColor(getColor());
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    private int getColor() {
        return Color.HSVToColor(mAlphaVisible ? mAlpha : 255, mHsv);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each bar updates only its own component. A hue bar dragged to its maximum of 360 stores
        // a hue of 0.
        if (seekBar == mHueBar) {
            // 360 is the same hue as 0
            mHsv[0] = progress % 360;
        } else if (seekBar == mSaturationBar) {
            mHsv[1] = progress / 100f;
        } else if (seekBar == mValueBar) {
            mHsv[2] = progress / 100f;
        } else if (seekBar == mAlphaBar) {
            mAlpha = progress;
        }
        if (mNewColorPanel != null) {
            mNewColorPanel.setColor(getColor());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        // Without a listener, OK still closes the dialog.
        if (mListener != null) {
            mListener.onColorChanged(getColor());
        }
        dismiss();
    }
}
