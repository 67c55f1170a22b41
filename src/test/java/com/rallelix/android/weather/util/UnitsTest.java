/*
 * Checks the measure-unit choice and what MeasureUnitHelper and MeteogramViewHelper derive from
 * it. The first test clears the stored preferences and the Preferences singleton before each SIM
 * country, so that the first-start choice is made again each time. The other tests set "measure"
 * directly and compare fixed inputs with the expected texts and scale values. FreshApp.reset runs
 * before every test.
 */
package com.rallelix.android.weather.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.rallelix.android.weather.FreshApp;
import com.rallelix.android.weather.data.persistence.MeteogramData;
import com.rallelix.android.weather.preference.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Units: the first choice from the SIM's country, the unit words and signs shown, the meteogram's scales. */
@RunWith(RobolectricTestRunner.class)
public class UnitsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FreshApp.reset();
    }

    @Test
    public void firstStartTakesTheUnitsOfTheSimsCountry() {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Each pair is a SIM country code and the "measure" value expected to be stored for it,
        // e.g. "gb" gives "imperial".
        String[][] cases = {{"us", "us"}, {"gb", "imperial"}, {"de", "metrickmh"}, {"ru", "metricmmhg"}, {"fi", "metric"}};
        for (String[] c : cases) {
            // Both the stored file and the cached instance are dropped so that getInstance below
            // starts as on a first run.
            context.getSharedPreferences("Rallelix_prefs", Context.MODE_PRIVATE).edit().clear().commit();
            Preferences.clearInstance();
            shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
            shadowOf(phone).setSimCountryIso(c[0]);
            assertEquals(c[0], c[1], Preferences.getInstance(context).getPreference("measure"));
            // The URL fragment is "measure=" followed by the same stored value.
            assertEquals("measure=" + c[1], MeasureUnitHelper.getMeasureURLFragment(context));
        }
        // without a SIM the default of the resources holds
        context.getSharedPreferences("Rallelix_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        Preferences.clearInstance();
        // An absent SIM leaves the first choice to the resource default, which is "metric".
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("metric", Preferences.getInstance(context).getPreference("measure"));
    }

    @Test
    public void unitWordsAndSignsOfEachChoice() {
        Preferences prefs = Preferences.getInstance(context);
        // Columns are the measure value, then the shown text for temperature 5, wind 3, pressure
        // 1012.6 and the rain unit. Numbers are labelled, not converted: 5 stays 5 as "5°F" under
        // "us", and 1012.6 is rounded to 1013 in every row. Only "us" puts no '+' before a
        // positive temperature.
        String[][] expected = {
                {"metric", "+5°C", "3 m/s", "1013 hPa", "mm"},
                {"metrickmh", "+5°C", "3 km/h", "1013 hPa", "mm"},
                {"metricmmhg", "+5°C", "3 m/s", "1013 mmHg", "mm"},
                {"imperial", "+5°C", "3 mph", "1013 hPa", "in"},
                {"us", "5°F", "3 mph", "1013 inHg", "in"}};
        for (String[] e : expected) {
            prefs.setPreference("measure", e[0]);
            assertEquals(e[0], e[1], MeasureUnitHelper.getTemperatureString(context, 5));
            assertEquals(e[0], e[2], MeasureUnitHelper.getWindSpeedString(context, 3));
            assertEquals(e[0], e[3], MeasureUnitHelper.getAirPressureString(context, 1012.6));
            assertEquals(e[0], e[4], MeasureUnitHelper.getPrecipitationUnit(context));
        }
        prefs.setPreference("measure", "metric");
        // Zero gets no sign, negatives keep their '-', and a negative wind speed is shown as a
        // lone "-".
        assertEquals("0°C", MeasureUnitHelper.getTemperatureString(context, 0));
        assertEquals("-3°C", MeasureUnitHelper.getTemperatureString(context, -3));
        assertEquals("-", MeasureUnitHelper.getWindSpeedString(context, -1));
    }

    @Test
    public void meteogramScaleFitsRainUnderTheTemperatures() {
        Preferences.getInstance(context).setPreference("measure", "metric");
        // Temperatures -3 and 12 with rain up to 5 give a shift of 10, a rain scale of 8 and a
        // multiplier of 22 / 8 = 2.75.
        MeteogramViewHelper h = helper(new int[]{-3, 12}, new double[]{0, 5});
        assertEquals(10, h.getShift());
        assertEquals(8, h.getMaxPrecipScale(), 0);
        assertEquals(22 / 8.0, h.getPrecipMultiplier(), 1e-9);
        // With no rain the shift follows the temperatures alone: lowest -10 gives 20, lowest 5
        // gives 0, lowest 15 gives -10.
        assertEquals(20, helper(new int[]{-10, -2}, new double[]{0, 0}).getShift());
        assertEquals(0, helper(new int[]{5, 9}, new double[]{0, 0}).getShift());
        assertEquals(-10, helper(new int[]{15, 25}, new double[]{0, 0}).getShift());

        Preferences.getInstance(context).setPreference("measure", "us");
        // Under "us" a largest rain of 0.3 gives a scale of 0.4.
        assertEquals(0.4, helper(new int[]{30, 40}, new double[]{0, 0.3}).getMaxPrecipScale(), 0);
    }

    /**
     * Builds one MeteogramData per index from a '#'-separated line that varies only in its second
     * field (temps[i]) and fourth (rains[i]); rains must be at least as long as temps, or indexing
     * it throws.
     */
    private static MeteogramViewHelper helper(int[] temps, double[] rains) {
        ArrayList<MeteogramData> list = new ArrayList<>();
        for (int i = 0; i < temps.length; i++) {
            list.add(MeteogramData.parse("20261217030000:20261217050000#" + temps[i] + "#0#" + rains[i] + "#0#180#3#80#d000#x"));
        }
        return new MeteogramViewHelper(RuntimeEnvironment.getApplication(), list);
    }
}
