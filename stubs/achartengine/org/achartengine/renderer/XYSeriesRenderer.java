/*
 * Stand-in for the achartengine charting library, which is not served by the package registry:
 * only the members this app calls.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import org.achartengine.chart.PointStyle;

/**
 * Drawing settings of one series.
 */
public class XYSeriesRenderer {

    private int mColor = Color.BLUE;
    private float mLineWidth = 1;
    private PointStyle mPointStyle;
    private boolean mFillPoints;
    private boolean mFillBelowLine;
    private int mFillBelowLineColor = Color.argb(125, 0, 0, 200);

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    /** Null means no point marks are drawn. */
    public PointStyle getPointStyle() {
        return mPointStyle;
    }

    public void setPointStyle(PointStyle style) {
        mPointStyle = style;
    }

    public boolean isFillPoints() {
        return mFillPoints;
    }

    public void setFillPoints(boolean fill) {
        mFillPoints = fill;
    }

    /** Only line series are filled below; bars are always filled. */
    public boolean isFillBelowLine() {
        return mFillBelowLine;
    }

    public void setFillBelowLine(boolean fill) {
        mFillBelowLine = fill;
    }

    public int getFillBelowLineColor() {
        return mFillBelowLineColor;
    }

    public void setFillBelowLineColor(int color) {
        mFillBelowLineColor = color;
    }
}
