/*
 * Shows dialog fragments under a tag equal to the dialog id written as a decimal string. Before
 * each show it checks whether a dialog under that tag is already visible, so repeated calls do not
 * stack duplicates. Button presses are reported through DialogListener with the same id and extras
 * that were passed in.
 */
package com.rallelix.android.weather;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.rallelix.android.weather.fragment.BaseDialogFragment;
import com.rallelix.android.weather.view.colorpicker.ColorPickerDialogFragment;

public class Dialogs {

    /**
     * Both callbacks receive the dialog id and the Bundle supplied when the dialog was shown, so
     * one listener can tell several dialogs apart.
     */
    public interface DialogListener {
        void onNegativeButtonPressed(int dialogId, Bundle dialogExtra);

        void onPositiveButtonPressed(int dialogId, Bundle dialogExtra);
    }

    /**
     * Returns true at the first id whose fragment exists, has a dialog and is showing. It returns
     * false when no ids are given, or when a fragment is present but its dialog is hidden.
     */
    public static boolean isDialogShowing(Context context, FragmentManager fm,
                                          int... dialogIds) {
        boolean showingDialog = false;

        for (int dialogId : dialogIds) {
            // The cast assumes anything stored under such a tag is a DialogFragment. Any other
            // fragment type under that tag would throw ClassCastException.
            DialogFragment dFragment = (DialogFragment) fm
                    .findFragmentByTag(createDialogTagFromId(dialogId));
            if (dFragment != null && dFragment.getDialog() != null
                    && dFragment.getDialog().isShowing()) {
                showingDialog = true;
                break;
            }
        }
        return showingDialog;
    }

    public static void showValueChooser(Context context,
                                        DialogListener listener, FragmentManager fm, int dialogId, int titleId,
                                        Bundle dialogExtra) {
        if (isDialogShowing(context, fm, dialogId)) {
            return;
        }

        String title = null;
        // A titleId of 0 or below leaves the title null.
        if (titleId > 0) {
            title = context.getString(titleId);
        }

        // Passes only a cancel label, with null for the other two texts and 0 where showTCDialog
        // passes its raw resource.
        BaseDialogFragment dialog =
                BaseDialogFragment.newInstance(dialogId, title,
                        null, context.getString(R.string.cancel), null, 0,
                        dialogExtra, listener);
        dialog.show(fm, createDialogTagFromId(dialogId));
    }


    public static void showTCDialog(Context context, FragmentManager fm) {
        if (isDialogShowing(context, fm, R.id.dialog_tc)) {
            return;
        }

        // Gets an empty extras Bundle and a null listener.
        BaseDialogFragment dialog =
                BaseDialogFragment.newInstance(R.id.dialog_tc,
                        context.getString(R.string.dialog_title_tc), null,
                        context.getString(R.string.dialog_positive_button_tc),
                        context.getString(R.string.dialog_negative_button_tc),
                        R.raw.tc, new Bundle(), null);
        dialog.show(fm, createDialogTagFromId(R.id.dialog_tc));
    }


    public static void showColorPickerDialog(Context context, FragmentManager fm, int color) {
        if (isDialogShowing(context, fm, R.id.dialog_colorpicker)) {
            return;
        }

        ColorPickerDialogFragment dialog =
                ColorPickerDialogFragment.newInstance(color);

        dialog.show(fm, createDialogTagFromId(R.id.dialog_colorpicker));
    }

    /**
     * show and findFragmentByTag must both build the tag here, or the duplicate check would never
     * find a shown dialog.
     */
    private static String createDialogTagFromId(int dialogId) {
        return String.valueOf(dialogId);
    }


}
