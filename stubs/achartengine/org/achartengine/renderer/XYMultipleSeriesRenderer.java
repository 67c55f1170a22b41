/*
 * Stand-in for the achartengine charting library, which is not served by the package registry:
 * only the members this app calls.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing settings of a whole chart plus one {@link XYSeriesRenderer} per series. The chart view
 * has no touch handling, so the zoom, pan, click and scroll settings are only kept.
 */
public class XYMultipleSeriesRenderer {

    private final List<XYSeriesRenderer> mRenderers = new ArrayList<XYSeriesRenderer>();

    private boolean mApplyBackgroundColor;
    private int mBackgroundColor = Color.BLACK;
    private int mMarginsColor = Color.TRANSPARENT;
    private int mAxesColor = Color.LTGRAY;
    private int mLabelsColor = Color.LTGRAY;
    // top, left, bottom, right in pixels
    private int[] mMargins = new int[]{20, 30, 10, 20};
    private float mPointSize = 3;
    private boolean mShowLabels = true;
    private boolean mShowGrid;
    private boolean mShowLegend = true;
    private int mXLabels = 5;
    private int mYLabels = 5;
    // NaN means the minimum is taken from the data
    private double mXAxisMin = Double.NaN;
    private double mBarSpacing;

    private boolean mZoomXEnabled = true;
    private boolean mZoomYEnabled = true;
    private boolean mZoomButtonsVisible;
    private boolean mExternalZoomEnabled;
    private boolean mPanXEnabled = true;
    private boolean mPanYEnabled = true;
    private boolean mClickEnabled;
    private boolean mInScroll;
    private int mSelectableBuffer;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        mRenderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return mRenderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return mRenderers.get(index);
    }

    public boolean isApplyBackgroundColor() {
        return mApplyBackgroundColor;
    }

    public void setApplyBackgroundColor(boolean apply) {
        mApplyBackgroundColor = apply;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public int getMarginsColor() {
        return mMarginsColor;
    }

    public void setMarginsColor(int color) {
        mMarginsColor = color;
    }

    public int getAxesColor() {
        return mAxesColor;
    }

    public void setAxesColor(int color) {
        mAxesColor = color;
    }

    public int getLabelsColor() {
        return mLabelsColor;
    }

    public void setLabelsColor(int color) {
        mLabelsColor = color;
    }

    /** @return top, left, bottom and right margin in pixels */
    public int[] getMargins() {
        return mMargins;
    }

    /** @param margins top, left, bottom and right margin in pixels; a negative margin moves the plot past the view edge */
    public void setMargins(int[] margins) {
        mMargins = margins;
    }

    public float getPointSize() {
        return mPointSize;
    }

    public void setPointSize(float size) {
        mPointSize = size;
    }

    public boolean isShowLabels() {
        return mShowLabels;
    }

    public void setShowLabels(boolean show) {
        mShowLabels = show;
    }

    public boolean isShowGrid() {
        return mShowGrid;
    }

    public void setShowGrid(boolean show) {
        mShowGrid = show;
    }

    /** No legend is ever drawn by this stand-in. */
    public void setShowLegend(boolean show) {
        mShowLegend = show;
    }

    public int getXLabels() {
        return mXLabels;
    }

    /** @param count number of x labels and vertical grid lines, spread evenly over the x range */
    public void setXLabels(int count) {
        mXLabels = count;
    }

    public int getYLabels() {
        return mYLabels;
    }

    /** @param count number of y labels and horizontal grid lines, spread evenly over the y range */
    public void setYLabels(int count) {
        mYLabels = count;
    }

    public double getXAxisMin() {
        return mXAxisMin;
    }

    public void setXAxisMin(double min) {
        mXAxisMin = min;
    }

    public double getBarSpacing() {
        return mBarSpacing;
    }

    /** @param spacing gap between neighbouring bars as a fraction of the bar width */
    public void setBarSpacing(double spacing) {
        mBarSpacing = spacing;
    }

    public void setZoomEnabled(boolean enabled) {
        mZoomXEnabled = enabled;
        mZoomYEnabled = enabled;
    }

    public void setZoomEnabled(boolean enabledX, boolean enabledY) {
        mZoomXEnabled = enabledX;
        mZoomYEnabled = enabledY;
    }

    public void setZoomButtonsVisible(boolean visible) {
        mZoomButtonsVisible = visible;
    }

    public void setExternalZoomEnabled(boolean enabled) {
        mExternalZoomEnabled = enabled;
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
        mPanXEnabled = enabledX;
        mPanYEnabled = enabledY;
    }

    public void setClickEnabled(boolean enabled) {
        mClickEnabled = enabled;
    }

    public void setInScroll(boolean inScroll) {
        mInScroll = inScroll;
    }

    public void setSelectableBuffer(int buffer) {
        mSelectableBuffer = buffer;
    }
}
