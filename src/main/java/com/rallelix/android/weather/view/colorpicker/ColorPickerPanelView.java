/*
 * Draws in three layers on each onDraw: the whole view filled with the border colour, then the
 * checkerboard over all but the outer pixel, then the colour over the checkerboard. A translucent
 * colour therefore blends with the squares.
 */
package com.rallelix.android.weather.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one colour inside a 1 px border, over a checkerboard so that transparency shows.
 */
public class ColorPickerPanelView extends View {

    /**
     * Not scaled by density, so the border stays one physical pixel wide on every screen.
     */
    private static final float BORDER_WIDTH_PX = 1;

    private int mBorderColor = 0xff6e6e6e;
    private int mColor = 0xff000000;

    private final Paint mBorderPaint = new Paint();
    private final Paint mColorPaint = new Paint();
    private final Rect mColorRect = new Rect();
    private AlphaPatternDrawable mAlphaPattern;

    public ColorPickerPanelView(Context context) {
        this(context, null);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Squares are 5 dp, which is 10 px at a density of 2.
        mAlphaPattern = new AlphaPatternDrawable((int) (5 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBorderPaint.setColor(mBorderColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBorderPaint);

        int border = (int) BORDER_WIDTH_PX;
        // Insets by the border on each side; for example, a 100 by 40 view gets an inner rect from
        // (1,1) to (99,39).
        mColorRect.set(border, border, getWidth() - border, getHeight() - border);
        mAlphaPattern.setBounds(mColorRect);
        mAlphaPattern.draw(canvas);

        mColorPaint.setColor(mColor);
        canvas.drawRect(mColorRect, mColorPaint);
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }
}
