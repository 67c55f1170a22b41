/*
 * Computes a widget's background color as an int from a theme index and a transparency percentage.
 * It builds a "#AA" alpha prefix from the percentage, appends the six-digit RGB base of the dark
 * or light theme, and parses the result with Color.parseColor. The transparent theme, and any
 * string that fails to parse, yields a fully transparent color.
 */
package com.rallelix.android.weather.widget;

import android.graphics.Color;

import java.util.HashMap;

public class WidgetBackgroundUtil {

    /**
     * Holds entries for only the dark and light themes; the transparent index has no entry and is
     * handled before any lookup.
     */
    private HashMap<Integer, String> backgroundBaseValue = new HashMap<>();
    private int DARK_THEME = 0;
    private int LIGHT_THEME = 1;
    private int TRANSPARENT_THEME = 2;
    private String DARK_THEME_COLOR_BASE = "000000";
    private String LIGHT_THEME_COLOR_BASE = "FFFFFF";
    private String TRANSPARENT_THEME_COLOR = "#00000000";
    private int themeIndex;
    private int transparency;

    public WidgetBackgroundUtil(int themeIndex, int transparency) {
        this.themeIndex = themeIndex;
        this.transparency = transparency;
        backgroundBaseValue.put(DARK_THEME, DARK_THEME_COLOR_BASE);
        backgroundBaseValue.put(LIGHT_THEME, LIGHT_THEME_COLOR_BASE);
    }

    /*
       RGB base color for the selected theme
    */
    private String getBackgroundColorBase() {
        return backgroundBaseValue.get(themeIndex);
    }

    /*
      Determined the hex color based on theme and transparency user choses.
    */
    private String getCurrentColorHex() {

        String hexTransparent;
        String hexColor;

        hexTransparent = parseTransparencyToString();
        hexColor = getBackgroundColorBase();

        return hexTransparent + hexColor;
    }

    /*
       Parse transparency percentage to a two-digit hex alpha string
    */
    private String parseTransparencyToString() {
        // The multiply and divide are integer arithmetic before rounding, so 50 gives 12750 / 100
        // = 127, which becomes "7f".
        int alpha = Math.round(255 * transparency / 100);
        String transparency = Integer.toString(alpha, 16);

        // Pads a one-digit value: alpha 10 becomes "a", which is returned as "#0a".
        if (alpha < 16) {
            return "#0" + transparency;
        }
        return "#" + transparency;
    }

    public int getWidgetBackgroundColor() {
        if (themeIndex == TRANSPARENT_THEME) {
            return Color.parseColor(TRANSPARENT_THEME_COLOR);
        }
        try {
            // Dark theme at 50 gives "#7f000000". A theme with no base ("#7fnull") or a percentage
            // outside 0 to 100 (150 gives "#17e000000") makes parseColor throw, so the catch
            // returns transparent.
            return Color.parseColor(getCurrentColorHex());
        } catch (Exception e) {
            return Color.parseColor(TRANSPARENT_THEME_COLOR);
        }
    }
}
