/*
 * Paints the pattern square by square from the top-left corner of its bounds. The colour flips
 * along each row, and the starting colour flips from one row to the next.
 */
package com.rallelix.android.weather.view.colorpicker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A checkerboard of white and light grey squares, drawn behind colours so that their transparency
 * shows.
 */
public class AlphaPatternDrawable extends Drawable {

    private final int mRectangleSize;

    private final Paint mPaintWhite = new Paint();
    private final Paint mPaintGray = new Paint();

    /**
     * @param rectangleSize side of one square in px
     */
    public AlphaPatternDrawable(int rectangleSize) {
        // At least 1 px, because a size of 0 would keep the loops in draw from ever advancing.
        mRectangleSize = Math.max(1, rectangleSize);
        mPaintWhite.setColor(0xffffffff);
        mPaintGray.setColor(0xffcbcbcb);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Rect r = new Rect();
        boolean rowStartsWhite = true;
        for (int top = bounds.top; top < bounds.bottom; top += mRectangleSize) {
            boolean white = rowStartsWhite;
            for (int left = bounds.left; left < bounds.right; left += mRectangleSize) {
                // Edge squares are clipped to the bounds: with a width of 12 and a size of 5, the
                // row has squares 5, 5 and 2 px wide.
                r.set(left, top, Math.min(left + mRectangleSize, bounds.right),
                        Math.min(top + mRectangleSize, bounds.bottom));
                canvas.drawRect(r, white ? mPaintWhite : mPaintGray);
                white = !white;
            }
            rowStartsWhite = !rowStartsWhite;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // the pattern is always opaque
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Every square is filled with an opaque colour and setAlpha is ignored, so nothing behind
        // the drawing shows through.
        return PixelFormat.OPAQUE;
    }
}
