package com.rallelix.widgetmodule.glance.meteogram;

import android.content.Context;

import com.rallelix.android.weather.R;

/**
 * Calculates the scale of the chart and the scaled pixel size of the chart from the given size,
 * limited by a maximum number of pixels.
 */
public final class ChartScale {

  public final Context context;

  public final float density;

  public final float baseScale;

  public final float fitScale;

  // The proportion of the chart to scale on.
  public final float scale;

  public final int width;
  public final int height;

  /**
   * Sizes are in dp: dimenInDp turns pixel dimensions into dp, and scale turns dp back into
   * pixels.
   */
  public ChartScale(Context context, float width, float height, float maxPixels, boolean fit) {
    this.context = context;
    this.density = context.getResources().getDisplayMetrics().density;

    float minWidth = dimenInDp(R.dimen.chart_width);
    float minHeight = dimenInDp(R.dimen.chart_height);

    // The smaller of the two ratios wins, so the tighter dimension sets the chart size. A 200x100
    // dp area against a 400x100 dp design gives 0.5.
    float size = Math.min(width / minWidth, height / minHeight);
    // Scale the chart but not beyond this point
    float baseScale = Math.max(0.6f, Math.min(1.25f, size));
    this.baseScale = baseScale;

    // When fit is false, fitScale equals baseScale, so fitScaledSize and baseScaledSize return the
    // same value.
    this.fitScale = fit ? Math.max(baseScale, Math.min(1f, width / minWidth)) : baseScale;

    // Calculate the currently used pixels in the chart and shrink them to the limit if needed
    float pixels = width * density * height * density;
    // Area grows with the square of the linear factor, so a square root is taken. For 300x100 dp
    // at density 2 there are 120000 pixels. A limit of 30000 gives a factor of 0.5 and a scale of
    // 1.0, which yields 300x100 pixels.
    float scale = pixels > maxPixels ? (float) Math.sqrt(maxPixels / pixels) : 1f;
    this.scale = scale * density;

    int w = (int) (width * this.scale);
    int h = (int) (height * this.scale);
    // The casts truncate, and a zero or tiny limit could give 0. Both sides are kept at 1 or more.
    this.width = w < 1 ? 1 : w;
    this.height = h < 1 ? 1 : h;
  }

  public float dimenInDp(int resId) {
    return context.getResources().getDimension(resId) / density;
  }

  public float baseScaledSize(int resId) {
    return dimenInDp(resId) * scale * baseScale;
  }

  public float fitScaledSize(int resId) {
    return dimenInDp(resId) * scale * fitScale;
  }

  /** Text sizes and offsets: they follow the chart's fit when it is small. */
  public float dimenPx(int resId) {
    return fitScaledSize(resId);
  }

  /** Line widths and lengths: they follow the chart's scale only. */
  public float lineDimenPx(int resId) {
    return baseScaledSize(resId);
  }
}
