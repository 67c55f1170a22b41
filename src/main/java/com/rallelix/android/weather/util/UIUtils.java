/*
 * Converts between density-independent pixels and raw pixels, using the system display density
 * rather than any view's own configuration.
 */
package com.rallelix.android.weather.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class UIUtils {

	public static float convertDpToPixel(float dp){
	        Resources resources = Resources.getSystem();
	        DisplayMetrics metrics = resources.getDisplayMetrics();
	        // Adding 0.5 makes a later int cast round to nearest, e.g. 10dp at density 1.5 gives
	        // 15.5, which truncates to 15.
	        float px = dp * metrics.density + 0.5f;
	        return px;
	}
	public static float convertPixelsToDp(float px){
	      Resources resources = Resources.getSystem();
	      DisplayMetrics metrics = resources.getDisplayMetrics();
	      float dp = px / metrics.density;
	      return dp;
	}
}
