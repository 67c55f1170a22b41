/*
 * Static Android helpers that convert pixels to density-independent units, resolve a theme color
 * attribute and map a font weight to a Typeface style.
 */
package com.dalvetro

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue

import android.support.v7.content.res.AppCompatResources

class Utils {
    companion object {
        fun convertPixelsToDp(
            context: Context,
            value: Int,
        ): Double {
            val resources = context.resources
            val metrics = resources.displayMetrics
            // The Int is divided by the Float density and then widened, so 300 px at density 2.0
            // gives 150.0.
            return (value / metrics.density).toDouble()
        }

        fun getDefaultColorFor(
            context: Context,
            baseColorThemeAttr: Int,
        ): Int? {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(baseColorThemeAttr, value, true)) {
                return null
            }
            // A resourceId of 0 means the attribute held a literal color in data; otherwise the
            // referenced color list's default color is returned.
            if (value.resourceId == 0) {
                return value.data
            }
            val colorStateList: ColorStateList =
                AppCompatResources.getColorStateList(context, value.resourceId)
            return colorStateList.defaultColor
        }

        /**
         * Only weight 700 is bold; null and every other weight, 600 or 800 included, map to
         * NORMAL.
         */
        fun getTypefaceStyle(weight: Int?): Int =
            when (weight) {
                700 -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
    }
}
