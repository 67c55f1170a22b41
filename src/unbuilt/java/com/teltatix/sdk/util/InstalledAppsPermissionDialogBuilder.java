/*
 * AlertDialog builder that asks the user, in Polish, to allow collection of which apps they use on
 * the device, and stores the answer in SdkPreferences. Both constructors store the context and
 * then call configureButtons. configureButtons sets the default message and attaches listeners:
 * the positive button saves true and the negative button saves false. The message and listener
 * getters are public, so callers can reuse them, and the builder's normal setters can still
 * replace them before the dialog is created.
 */
package com.teltatix.sdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.teltatix.sdk.preferences.SdkPreferences;

public class InstalledAppsPermissionDialogBuilder extends AlertDialog.Builder {

    private Context context;

    public InstalledAppsPermissionDialogBuilder(Context context) {
        super(context);
        // The listeners read this field when a button is clicked, so it must be assigned;
        // configureButtons runs only after this.
        this.context = context;
        configureButtons();
    }

    /**
     * Dokonfiguruj przyciski
     */
    private void configureButtons() {
        this.setMessage(getDefaultMessage())
                .setPositiveButton("Pozwól", getDefaultPositiveButtonListener())
                .setNegativeButton("Nie pozwalaj", getDefaultNegativeButtonListener());
    }

    /**
     * Zwróc domyślny komunikat dla dialogu
     */
    public CharSequence getDefaultMessage() {
        String message = "Prośba o wyrażenie zgody na zbieranie informacji " +
                "jakich aplikacji używasz na tym urządzeniu. Informacja ta, w pełni " +
                "anonimowa, pozwoli nam lepiej dopasowywać treści do Twoich zainteresowań " +
                "i preferencji. Dziękujemy.";

        return message;
    }

    /**
     * Zwróc domyślny kod obsługi zaznaczenia negatywnego przycisku
     */
    public DialogInterface.OnClickListener getDefaultNegativeButtonListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing the dialog without pressing a button calls neither listener, so the
                // stored preference keeps its previous value.
                SdkPreferences.WifiScanPreferences.setCollectingInstalledApps(context, false);
            }
        };
    }

    /**
     * Zwróc domyślny kod obsługi zaznaczenia pozytywnego przycisku
     */
    public DialogInterface.OnClickListener getDefaultPositiveButtonListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SdkPreferences.WifiScanPreferences.setCollectingInstalledApps(context, true);
            }
        };
    }

    public InstalledAppsPermissionDialogBuilder(Context context, int theme) {
        super(context, theme);
        // Same setup as the one-argument constructor, except that the theme resource is passed on
        // to AlertDialog.Builder.
        this.context = context;
        configureButtons();
    }
}
