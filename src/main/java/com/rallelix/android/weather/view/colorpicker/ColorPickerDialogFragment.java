/*
 * Hosts a ColorPickerDialog inside a dialog fragment. newInstance stores the starting color in the
 * fragment arguments, and onCreateDialog reads it back to build the dialog with the alpha slider
 * shown and any registered listener attached.
 */
package com.rallelix.android.weather.view.colorpicker;

import android.app.Dialog;
import android.os.Bundle;

import com.rallelix.android.weather.fragment.BaseDialogFragment;

public class ColorPickerDialogFragment extends BaseDialogFragment {

    private static final String TAG = ColorPickerDialogFragment.class.getSimpleName();

    private static final String ARG_INIT_COLOR = "INIT_COLOR";

    private ColorPickerDialog.OnColorChangedListener mColorChangedListener;
    
    /**
     * The starting color travels in the arguments bundle rather than a field, so onCreateDialog
     * can always read it.
     */
    public static ColorPickerDialogFragment newInstance(int initColor) {
        ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_INIT_COLOR, initColor);

        fragment.setArguments(args);

        return fragment;
    }

    public ColorPickerDialogFragment() { }

    /**
     * Call this before the dialog is created. onCreateDialog only passes on a non-null listener,
     * and the listener is kept in a field, not in the arguments.
     */
    public void setOnColorChangeListener(ColorPickerDialog.OnColorChangedListener listener) {
        mColorChangedListener = listener;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int initColor = getArguments().getInt(ARG_INIT_COLOR);

        ColorPickerDialog dialog = new ColorPickerDialog(getActivity(), initColor);

        dialog.setAlphaSliderVisible(true);
        if (mColorChangedListener != null) {
            dialog.setOnColorChangedListener(mColorChangedListener);
        }
        
        return dialog;
    }

}
