/*
 * Stand-in for the achartengine charting library, which is not served by the package registry:
 * only the members this app calls.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * View drawing a combined bar and line chart. The plot area is the view minus the renderer
 * margins. The x range starts at the renderer's x minimum when set, otherwise at the smallest x
 * of the data, and ends at the largest x of the data; the y range spans the data, widened to
 * include 0 when a bar series is present, so bars grow from 0.
 */
public class GraphicalView extends View {

    private static final int GRID_COLOR = Color.argb(75, 200, 200, 200);
    private static final float LABEL_TEXT_SIZE_SP = 10;

    private final XYMultipleSeriesDataset mDataset;
    private final XYMultipleSeriesRenderer mRenderer;
    private final String[] mTypes;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
                  String[] types) {
        super(context);
        mDataset = dataset;
        mRenderer = renderer;
        mTypes = types;
    }

    /**
     * Draws straight from the dataset and renderer on every pass; achartengine's GraphicalView
     * instead hands drawing to a chart object and also paints the zoom buttons when they are set
     * visible, which this stub never does.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int[] margins = mRenderer.getMargins();
        float left = margins[1];
        float top = margins[0];
        float right = width - margins[3];
        float bottom = height - margins[2];

        mPaint.setStyle(Paint.Style.FILL);
        if (mRenderer.isApplyBackgroundColor()) {
            mPaint.setColor(mRenderer.getBackgroundColor());
            canvas.drawRect(0, 0, width, height, mPaint);
        }
        mPaint.setColor(mRenderer.getMarginsColor());
        fillRect(canvas, 0, 0, width, top);
        fillRect(canvas, 0, bottom, width, height);
        fillRect(canvas, 0, top, left, bottom);
        fillRect(canvas, right, top, width, bottom);

        if (right <= left || bottom <= top) {
            return;
        }

        int count = Math.min(mDataset.getSeriesCount(), Math.min(mRenderer.getSeriesRendererCount(), mTypes.length));

        // data range
        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        boolean hasBars = false;
        for (int s = 0; s < count; s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
            hasBars |= isBar(s);
        }
        if (minX > maxX) {
            // no data at all
            minX = 0;
            maxX = 1;
            minY = 0;
            maxY = 1;
        }
        if (!Double.isNaN(mRenderer.getXAxisMin())) {
            minX = mRenderer.getXAxisMin();
        }
        if (hasBars) {
            minY = Math.min(minY, 0);
            maxY = Math.max(maxY, 0);
        }
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        Axes axes = new Axes(left, top, right, bottom, minX, maxX, minY, maxY);

        if (mRenderer.isShowGrid() || mRenderer.isShowLabels()) {
            drawGridAndLabels(canvas, axes);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mRenderer.getAxesColor());
        canvas.drawLine(left, top, left, bottom, mPaint);
        canvas.drawLine(left, bottom, right, bottom, mPaint);

        for (int s = 0; s < count; s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            XYSeriesRenderer seriesRenderer = mRenderer.getSeriesRendererAt(s);
            if (series.getItemCount() == 0) {
                continue;
            }
            if (isBar(s)) {
                drawBars(canvas, axes, series, seriesRenderer);
            } else {
                drawLine(canvas, axes, series, seriesRenderer);
            }
        }
    }

    private boolean isBar(int seriesIndex) {
        return ChartFactory.TYPE_BAR.equals(mTypes[seriesIndex]);
    }

    private void fillRect(Canvas canvas, float l, float t, float r, float b) {
        if (r > l && b > t) {
            canvas.drawRect(l, t, r, b, mPaint);
        }
    }

    private void drawGridAndLabels(Canvas canvas, Axes axes) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, LABEL_TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
        int xLabels = mRenderer.getXLabels();
        for (int i = 0; i < xLabels; i++) {
            // Labels and grid lines fall at evenly spaced raw values, so with x from 0 to 10 and 5
            // labels they sit at 0, 2.5, 5, 7.5 and 10; achartengine picks rounded label values
            // instead, so its labels can differ from these.
            double x = xLabels > 1 ? axes.minX + i * (axes.maxX - axes.minX) / (xLabels - 1) : axes.minX;
            float px = axes.toPixelX(x);
            if (mRenderer.isShowGrid()) {
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(px, axes.top, px, axes.bottom, mPaint);
            }
            if (mRenderer.isShowLabels()) {
                mPaint.setColor(mRenderer.getLabelsColor());
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(format(x), px, axes.bottom + mPaint.getTextSize(), mPaint);
            }
        }
        int yLabels = mRenderer.getYLabels();
        for (int i = 0; i < yLabels; i++) {
            double y = yLabels > 1 ? axes.minY + i * (axes.maxY - axes.minY) / (yLabels - 1) : axes.minY;
            float py = axes.toPixelY(y);
            if (mRenderer.isShowGrid()) {
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(axes.left, py, axes.right, py, mPaint);
            }
            if (mRenderer.isShowLabels()) {
                mPaint.setColor(mRenderer.getLabelsColor());
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(y), axes.left - 4, py + mPaint.getTextSize() / 3, mPaint);
            }
        }
    }

    private static String format(double value) {
        if (value == Math.rint(value)) {
            return Long.toString((long) value);
        }
        return String.format("%.1f", value);
    }

    /**
     * Each bar is centred on its x value. Its width is the pixel distance between the two closest
     * x values of the series (one x unit when there is a single point), shared by the bar and the
     * gap: width / (1 + spacing) for the bar.
     */
    private void drawBars(Canvas canvas, Axes axes, XYSeries series, XYSeriesRenderer seriesRenderer) {
        double step = Double.MAX_VALUE;
        for (int i = 1; i < series.getItemCount(); i++) {
            double gap = Math.abs(series.getX(i) - series.getX(i - 1));
            if (gap > 0) {
                step = Math.min(step, gap);
            }
        }
        if (step == Double.MAX_VALUE) {
            step = 1;
        }
        float halfBar = (float) (step * axes.scaleX / (1 + Math.max(0, mRenderer.getBarSpacing())) / 2);
        float base = axes.toPixelY(Math.max(axes.minY, Math.min(axes.maxY, 0)));

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(seriesRenderer.getColor());
        for (int i = 0; i < series.getItemCount(); i++) {
            float px = axes.toPixelX(series.getX(i));
            float py = axes.toPixelY(series.getY(i));
            fillRect(canvas, px - halfBar, Math.min(py, base), px + halfBar, Math.max(py, base));
        }
    }

    private void drawLine(Canvas canvas, Axes axes, XYSeries series, XYSeriesRenderer seriesRenderer) {
        int n = series.getItemCount();
        mPath.reset();
        for (int i = 0; i < n; i++) {
            float px = axes.toPixelX(series.getX(i));
            float py = axes.toPixelY(series.getY(i));
            if (i == 0) {
                mPath.moveTo(px, py);
            } else {
                mPath.lineTo(px, py);
            }
        }

        if (seriesRenderer.isFillBelowLine()) {
            Path fill = new Path(mPath);
            fill.lineTo(axes.toPixelX(series.getX(n - 1)), axes.bottom);
            fill.lineTo(axes.toPixelX(series.getX(0)), axes.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(seriesRenderer.getFillBelowLineColor());
            canvas.drawPath(fill, mPaint);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(seriesRenderer.getLineWidth());
        mPaint.setColor(seriesRenderer.getColor());
        canvas.drawPath(mPath, mPaint);

        if (seriesRenderer.getPointStyle() == PointStyle.CIRCLE) {
            mPaint.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            float radius = mRenderer.getPointSize();
            for (int i = 0; i < n; i++) {
                canvas.drawCircle(axes.toPixelX(series.getX(i)), axes.toPixelY(series.getY(i)), radius, mPaint);
            }
        }
    }

    /** Plot area in pixels and the value range mapped onto it. */
    private static class Axes {
        final float left;
        final float top;
        final float right;
        final float bottom;
        final double minX;
        final double maxX;
        final double minY;
        final double maxY;
        final double scaleX;
        final double scaleY;

        Axes(float left, float top, float right, float bottom, double minX, double maxX, double minY, double maxY) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;
            scaleX = (right - left) / (maxX - minX);
            scaleY = (bottom - top) / (maxY - minY);
        }

        float toPixelX(double x) {
            return (float) (left + (x - minX) * scaleX);
        }

        float toPixelY(double y) {
            return (float) (bottom - (y - minY) * scaleY);
        }
    }
}
