/*
 * Stand-in for the achartengine charting library, which is not served by the package registry:
 * only the members this app calls.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Creates chart views.
 */
public class ChartFactory {

    /** Chart type drawn as vertical bars; any other type is drawn as a line. */
    static final String TYPE_BAR = "Bar";

    private ChartFactory() {
    }

    /**
     * Returns a view drawing several series on one pair of axes. Series, series renderers and
     * types pair by index; the type is {@code "Bar"} for bars, anything else draws a line.
     */
    public static GraphicalView getCombinedXYChartView(Context context, XYMultipleSeriesDataset dataset,
                                                       XYMultipleSeriesRenderer renderer, String[] types) {
        return new GraphicalView(context, dataset, renderer, types);
    }
}
