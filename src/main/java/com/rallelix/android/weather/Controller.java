/*
 * Lazily created process-wide singleton that holds the locale captured from a Context and an
 * analytics tool created on first request.
 */
package com.rallelix.android.weather;

import android.content.Context;

import com.rallelix.android.weather.util.AnalyticsTool;

import java.util.Locale;

/**
 * Global controller.
 *
 */
public class Controller {

    private static Controller instance = null;

    private Locale locale;

    private AnalyticsTool mAnalyticsTool;

    private Controller(){}

    public static Controller getInstance(){

        if(instance == null)
            instance = new Controller();

        return instance;
    }

    public void setupLocale(Context context){

        locale = context.getResources().getConfiguration().locale;
    }


    /**
     * Null until setupLocale has run. Each later call to setupLocale replaces the stored value.
     */
    public Locale getLocale(){
        return locale;
    }

    public AnalyticsTool getAnalyticsTool(){

        if(mAnalyticsTool == null){
            mAnalyticsTool = new AnalyticsTool();
        }
        return mAnalyticsTool;
    }
}
