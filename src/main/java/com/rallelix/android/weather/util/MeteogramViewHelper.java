/*
 * Works out, from a list of MeteogramData, the temperature extremes, a shift that lifts the lowest
 * temperature to between 0 and 10, and a multiplier that maps precipitation onto the shifted
 * temperature scale. All values are computed once in the constructor and then only read through
 * getters.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.util.Log;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.persistence.MeteogramData;

import java.util.ArrayList;

/** Calculates scale values for drawing meteogram data **/

public class MeteogramViewHelper {

    private static final String TAG = MeteogramViewHelper.class.getSimpleName();

    ArrayList<MeteogramData> meteogramDataList;

    /**
     * Starting values that any real reading replaces. With no usable entries they stay as they
     * are.
     */
    private int mMaxTemp = -1000;
    private int mMinTemp = 1000;
    private double mMaxPrecip = -1000;
    private double mMaxPrecipScale = -1000;

    private int mShift = 0;
    private double mPrecipMultiplier = 1;

    public MeteogramViewHelper(Context context, ArrayList<MeteogramData> meteogramDataList) {
        this.meteogramDataList = meteogramDataList;
        // The order matters: the shift needs the minimum temperature, and the multiplier needs
        // both the maximum temperature and the shift.
        calculateEdgeValues();
        calculateShift();
        calculateMultiplier(context);
    }

    private void calculateEdgeValues() {

        for (MeteogramData metData : meteogramDataList) {

            Integer temp = metData.getTemperature();
            Double rain = metData.getRain();

            // An entry counts only when both temperature and rain are present, so a reading with a
            // null rain value does not affect the temperature range either.
            if (temp != null && rain != null) {
                if (temp > mMaxTemp) mMaxTemp = temp;
                if (temp < mMinTemp) mMinTemp = temp;
                if (rain > mMaxPrecip) mMaxPrecip = rain;
            }
        }
    }

    private void calculateShift() {
        // The shift is a multiple of ten that brings the minimum into 0 to 10. For example, -7
        // gives 10 (shifted to 3), -13 gives 20 (shifted to 7), and 14 gives -10 (shifted to 4).
        if (mMinTemp < 0) {
            mShift = (-mMinTemp / 10 + 1) * 10;
        } else {
            mShift = (-mMinTemp / 10) * 10;
        }
    }

    private void calculateMultiplier(Context context) {
        // The scale is the smallest doubling step above the maximum precipitation: 4 up to 64 for
        // millimetres and 0.2 up to 3.2 otherwise. For example, 5 mm gives a scale of 8.
        if (MeasureUnitHelper.getPrecipitationUnit(context).equalsIgnoreCase(context.getString(R.string.unit_mm))) {
            if (mMaxPrecip < 4)
                mMaxPrecipScale = 4;
            else if (mMaxPrecip < 8)
                mMaxPrecipScale = 8;
            else if (mMaxPrecip < 16)
                mMaxPrecipScale = 16;
            else if (mMaxPrecip < 32)
                mMaxPrecipScale = 32;
            else if (mMaxPrecip < 64)
                mMaxPrecipScale = 64;
        } else {
            if (mMaxPrecip < 0.2)
                mMaxPrecipScale = 0.2;
            else if (mMaxPrecip < 0.4)
                mMaxPrecipScale = 0.4;
            else if (mMaxPrecip < 0.8)
                mMaxPrecipScale = 0.8;
            else if (mMaxPrecip < 1.6)
                mMaxPrecipScale = 1.6;
            else if (mMaxPrecip < 3.2)
                mMaxPrecipScale = 3.2;
        }

        // Maps the top of the precipitation scale to the shifted maximum temperature. For example,
        // maximum 22, shift -10 and scale 8 give 12 / 8 = 1.5. A result of zero or below falls
        // back to 1.
        double multiplier = (mMaxTemp + mShift) / mMaxPrecipScale;
        mPrecipMultiplier = (multiplier > 0) ? multiplier : 1;
    }

    private void logResult() {

        final String minT = "min temp: " + mMinTemp;
        final String maxT = "max temp: " + mMaxTemp;
        final String maxP = "max precip: " + mMaxPrecip;
        final String shift = "shift: " + mShift;
        final String precipMul = "precip multiplier: " + mPrecipMultiplier;

        Log.e(TAG, "\n" + minT + "\n" + maxT + "\n" + maxP + "\n" + shift + "\n" + precipMul);
    }

    public int getMinTemp() {
        return mMinTemp;
    }

    public int getMaxTemp() {
        return mMaxTemp;
    }

    public double getMaxPrecip() {
        return mMaxPrecip;
    }

    public int getShift() {
        return mShift;
    }

    public double getPrecipMultiplier() {
        return mPrecipMultiplier;
    }

    public double getMaxPrecipScale() {
        return mMaxPrecipScale;
    }
}
