/*
 * Reads whole text resources and turns country codes into names, using two string arrays that must
 * be aligned by index.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.content.res.Resources;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;

import java.util.Scanner;

public class ResourcesUtil {

    public static String readStringFromRawResource(int resourceId, Context context) {
        String returnString = "";
        Scanner scanner = null;
        try {
            scanner = new Scanner(context.getResources().openRawResource(resourceId), "UTF-8");
            // The "\\A" delimiter matches only the start of input, so the single token is the
            // whole resource. An empty resource makes next throw, which is caught, and "" is
            // returned.
            returnString = scanner.useDelimiter("\\A").next();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }

        return returnString;
    }


    public static String getCountryName(String code) {

        Resources res = RallelixWeatherApplication.getAppContext().getResources();
        String[] countryCodes = res.getStringArray(R.array.country_codes);
        String[] countryNames = res.getStringArray(R.array.country_names);

        int countryIndex = getValueIndex(code, countryCodes);

        // A code that is not in the list is returned unchanged as its own display name.
        if (countryIndex < 0) return code;

        return countryNames[countryIndex];
    }

    /**
     * Returns the first matching position or -1, so any later duplicate entries are never reached.
     */
    public static int getValueIndex(String value, String[] values) {
        for (int i = 0; i < values.length; ++i) {
            if (value.equals(values[i])) {
                return i;
            }
        }
        return -1;
    }
}
