/*
 * Formats weather values into display strings and picks unit labels and colors from the user's
 * measurement preference. Every unit choice goes through getMeasureIndex, which maps the stored
 * "measure" preference to its position in the preference values array, or else uses the default
 * index resource. The unit getters then switch on that index against the Config unit constants.
 * Each call reads the preference again, so a changed setting applies on the next call.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.util.Log;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.preference.Preferences;

public class MeasureUnitHelper {
    private static final String TAG = MeasureUnitHelper.class.getSimpleName();

    public static String getTemperatureString(Context context, Integer temperature) {
        StringBuilder sb = new StringBuilder();
        if (temperature != null) {
            int index = getMeasureIndex(context);
            // A plus sign is added for positive values except in US units. Zero gets no sign, so
            // 5 gives "+5°C" but "5°F" in US units. A null value shows "-".
            if (temperature > 0 && index != Config.CONFIG_UNIT_US) {
                sb.append('+');
            }
            sb.append(Integer.toString(temperature));
            sb.append(getTemperatureUnit(context));
        } else {
            sb.append("-");
        }
        return sb.toString();
    }

    /*
        EXAMPLE: 0°
         */

    public static String getTemperatureStringWithoutUnit(Context context, Integer temperature) {
        // Same sign rule as getTemperatureString but with a bare degree sign, giving "+5°" in
        // metric and "5°" in US units.
        StringBuilder sb = new StringBuilder();
        if (temperature != null) {
            int index = getMeasureIndex(context);
            if (temperature > 0 && index != Config.CONFIG_UNIT_US) {
                sb.append('+');
            }
            sb.append(Integer.toString(temperature)).append("°");
        } else {
            sb.append("-");
        }
        return sb.toString();
    }

    /*
          EXAMPLE: 17°
           */

    public static String getTemperatureStringWithoutUnitAndPlusSign(Integer temperature) {
        // Never adds a plus sign and needs no context, since the unit setting is not read.
        StringBuilder sb = new StringBuilder();
        if (temperature != null) {
            sb.append(Integer.toString(temperature)).append("°");
        } else {
            sb.append("-");
        }
        return sb.toString();
    }

    /**
     * For example, 65 gives "65%".
     */
    public static String getHumidityString(Integer humidity) {
        StringBuilder sb = new StringBuilder();
        if (humidity != null) {
            sb.append(humidity).append("%");
        } else {
            sb.append("-");
        }
        return sb.toString();
    }

    public static String getAirPressureString(Context context, Double airPressure) {
        StringBuilder sb = new StringBuilder();
        if (airPressure != null) {
            // "%.0f" rounds to whole numbers, so 1013.6 gives "1014" followed by a space and the
            // unit label.
            sb.append(String.format("%.0f", airPressure)).append(" ").append(getAirPressureUnit(context));
        } else {
            sb.append("-");
        }
        return sb.toString();
    }

    public static String getWindSpeedString(Context context, Integer windSpeed) {
        StringBuilder sb = new StringBuilder();
        // Negative speeds show "-" just like null, while zero shows as "0".
        if (windSpeed != null && windSpeed > -1) {
            sb.append(Integer.toString(windSpeed)).append(" ").append(getSpeedUnit(context));
        } else {
            sb.append("-");
        }
        return sb.toString();
    }

    public static String getWindSpeedStringWithoutUnit(Integer windSpeed) {
        StringBuilder sb = new StringBuilder();
        if (windSpeed != null && windSpeed > -1) {
            sb.append(Integer.toString(windSpeed));
        } else {
            sb.append("-");
        }
        return sb.toString();
    }

    /**
     * "%.0f" rounds half up, so 37.5 becomes "38%".
     */
    public static String getRainProbabilityString(Double rainP) {
        StringBuilder sb = new StringBuilder();
        if (rainP != null) {
            sb.append(String.format("%.0f", rainP)).append("%");
        } else {
            sb.append("-");
        }
        return sb.toString();
    }

    /**
     * Gives "measure=" followed by the stored preference value, or the default units string when
     * nothing is stored.
     */
    public static String getMeasureURLFragment(Context context) {
        String units = (String) Preferences.getInstance(context).getPreference("measure");
        String measureValue = "measure" + "=";
        if (units == null) {
            measureValue += context.getString(R.string.defaultUnits);
        } else {
            measureValue += units;
        }
        return measureValue;
    }

    /**
     * Returns the position of the first equal entry, or -1 when there is none. equals is called on
     * value, so value must not be null.
     */
    public static int getValueIndex(String value, String[] values) {
        for (int i = 0; i < values.length; ++i) {
            if (value.equals(values[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A stored value that is not in the values array yields -1. With no stored preference the
     * default index string is parsed, and if it cannot be parsed the index stays 0.
     */
    public static int getMeasureIndex(Context context) {
        int index = 0;
        String units = (String) Preferences.getInstance(context).getPreference("measure");
        if (units != null) {
            String[] values = context.getResources().getStringArray(R.array.preference_measure_values);
            index = getValueIndex(units, values);
        } else {
            String indexString = context.getString(R.string.defaultUnitsIndex);
            try {
                index = Integer.parseInt(indexString);
            } catch (NumberFormatException ex) {
                Log.e(TAG, "", ex);
            }
        }
        return index;
    }

    public static boolean isConfigUS(Context context) {
        return getMeasureIndex(context) == Config.CONFIG_UNIT_US;
    }

    public static String getTemperatureUnit(Context context) {
        return getMeasureIndex(context) == Config.CONFIG_UNIT_US ? "°F" : "°C";
    }

    /**
     * US units always use the primary text color. Otherwise negatives are blue and zero or above
     * is red, and a null temperature uses the primary color. Colors are read through the
     * application context, not the one passed in.
     */
    public static int getTemperatureColor(Context context, Integer temperature) {
        return temperature != null ?
                (isConfigUS(context)) ? RallelixWeatherApplication.getAppContext().getResources().getColor(R.color.text_color_primary) :
                        (temperature < 0) ? RallelixWeatherApplication.getAppContext().getResources().getColor(R.color.temperature_blue) : RallelixWeatherApplication.getAppContext().getResources().getColor(R.color.temperature_red)
                : RallelixWeatherApplication.getAppContext().getResources().getColor(R.color.text_color_primary);
    }

    /**
     * Plain metric and mmHg metric both use m/s, km/h metric uses km/h, and US and imperial use
     * mph. Any other index returns an empty string.
     */
    public static String getSpeedUnit(Context context) {
        int index = getMeasureIndex(context);
        String speedUnit = "";
        switch (index) {
            case Config.CONFIG_UNIT_METRIC:
            case Config.CONFIG_UNIT_METRICMMHG:
                speedUnit = context.getString(R.string.unit_mps);
                break;
            case Config.CONFIG_UNIT_METRICKMH:
                speedUnit = context.getString(R.string.unit_kmh);
                break;
            case Config.CONFIG_UNIT_US:
            case Config.CONFIG_UNIT_IMPERIAL:
                speedUnit = context.getString(R.string.unit_mph);
                break;
            default:
                break;
        }
        return speedUnit;
    }

    /**
     * Imperial shares hPa with the metric settings. Only the mmHg setting uses mmHg and only US
     * uses inHg, and other indices return "".
     */
    public static String getAirPressureUnit(Context context) {
        int index = getMeasureIndex(context);
        String airPressureUnit = "";
        switch (index) {
            case Config.CONFIG_UNIT_METRIC:
            case Config.CONFIG_UNIT_METRICKMH:
            case Config.CONFIG_UNIT_IMPERIAL:
                airPressureUnit = context.getString(R.string.unit_hpa);
                break;
            case Config.CONFIG_UNIT_METRICMMHG:
                airPressureUnit = context.getString(R.string.unit_mmhg);
                break;
            case Config.CONFIG_UNIT_US:
                airPressureUnit = context.getString(R.string.unit_inhg);
                break;
            default:
                break;
        }
        return airPressureUnit;
    }

    /**
     * Metric settings use millimetres, and US and imperial use inches. MeteogramViewHelper
     * compares this label with the mm string to choose its precipitation scale.
     */
    public static String getPrecipitationUnit(Context context) {
        int index = getMeasureIndex(context);
        String precipitationUnit = "";
        switch (index) {
            case Config.CONFIG_UNIT_METRIC:
            case Config.CONFIG_UNIT_METRICKMH:
            case Config.CONFIG_UNIT_METRICMMHG:
                precipitationUnit = context.getString(R.string.unit_mm);
                break;
            case Config.CONFIG_UNIT_IMPERIAL:
            case Config.CONFIG_UNIT_US:
                precipitationUnit = context.getString(R.string.unit_inch);
                break;
            default:
                break;
        }
        return precipitationUnit;
    }
}
