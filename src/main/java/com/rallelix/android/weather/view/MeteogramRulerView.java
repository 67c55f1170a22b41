/*
 * Draws the fixed-width ruler column beside a meteogram, with horizontal divider lines, value
 * labels and a unit label for either the temperature or the precipitation scale. Styled attributes
 * set the sizes, colors and which scale to show. Nothing is drawn until setData supplies a
 * MeteogramViewHelper, which gives the value ranges, the temperature shift and the precipitation
 * scale. onDraw recomputes the scale on each pass from the helper, so a new helper only needs a
 * redraw, which setData requests itself.
 */
package com.rallelix.android.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.util.MeasureUnitHelper;
import com.rallelix.android.weather.util.MeteogramViewHelper;

/**
 * MeteogramRulerView creates the non-scrollable part of the meteogram
 * with the ruler legend.
 *
 */
public class MeteogramRulerView extends View {
	
	private static final String TAG = MeteogramRulerView.class.getSimpleName();
	
	private MeteogramViewHelper helper;
	
	private boolean mHorizontalDivider = true;
	
	private int mLabelTextSize = 20;
	private int mLabelPaddingLeft = 8;
	private int mLabelColor = Color.BLACK;
	private int mDividerColor = Color.LTGRAY;
	
	/**
	 * Picks the scale onDraw renders by matching POSITION_TEMPERATURE or POSITION_PRECIPITATION.
	 * Any other value draws only an empty unit label.
	 */
	private int mPosition = 0;	// temperature by default, or precipitation
	
	/**
	 * onMeasure always requests this width, and labels are right-aligned against it.
	 */
	private int mHeaderWidth = 40;
	
	private Paint mDividerPaint = new Paint();
	private Paint mLabelPaint = new Paint();
	
	private static final int POSITION_TEMPERATURE = 0;
	private static final int POSITION_PRECIPITATION = 1;
	
	public MeteogramRulerView(Context context) {
		this(context, null);
	}
	
	public MeteogramRulerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public MeteogramRulerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Each attribute missing from the layout falls back to the field's current default. The
		// TypedArray must be recycled once read.
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MeteogramRulerView, defStyle, 0);
		mHeaderWidth = a.getDimensionPixelSize(R.styleable.MeteogramRulerView_headerWidth, mHeaderWidth);
		mHorizontalDivider = a.getBoolean(R.styleable.MeteogramRulerView_horizontalDivider, mHorizontalDivider);
		mLabelTextSize = a.getDimensionPixelSize(R.styleable.MeteogramRulerView_labelTextSize, mLabelTextSize);
		mLabelPaddingLeft = a.getDimensionPixelSize(R.styleable.MeteogramRulerView_labelPaddingLeft, mLabelPaddingLeft);
		mLabelColor = a.getColor(R.styleable.MeteogramRulerView_labelColor, mLabelColor);
		mDividerColor = a.getColor(R.styleable.MeteogramRulerView_dividerColor, mDividerColor);
		mPosition = a.getInteger(R.styleable.MeteogramRulerView_position, POSITION_TEMPERATURE);
		a.recycle();
	}
	
	/**
	 * The labelColor passed here replaces the styled labelColor for all later draws.
	 */
	public void setData(final MeteogramViewHelper helper, int labelColor) {
		this.helper = helper;
		mLabelColor = labelColor;
		invalidate();
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {	
		// Only the height comes from the parent's spec. resolveSize then fits both values to the
		// parent's constraints.
		int w = mHeaderWidth;
		int h = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (helper == null) {	// no data yet so don't draw anything
			return;
		}
		
		// Check if precipitation scale is needed for display but not valid - abort
		if(mPosition == POSITION_PRECIPITATION && helper.getMaxPrecip() == -1000.0)
			return;
		
		// Check if temperatures are valid
		if(helper.getMinTemp() >= 1000 ||
				helper.getMaxTemp() <= -1000)
				return;

		// Both scales share one range that always includes zero. Example: max temp 12, shift 5 and
		// max precip 8 give maxTemp 17; min temp -3 plus shift 5 is 2, clamped to minTemp 0, so
		// range is 17.
		int maxTemp =Math.max( helper.getMaxTemp() + helper.getShift(), (int)helper.getMaxPrecip());
		int minTemp = Math.min(helper.getMinTemp() + helper.getShift(), 0);		
		int range = maxTemp - minTemp;
		
		int h = getHeight();
		
		mDividerPaint.setColor(mDividerColor);
		mDividerPaint.setStyle(Paint.Style.FILL);
		mDividerPaint.setStrokeWidth(3);
		
        mLabelPaint.setColor(mLabelColor);
        mLabelPaint.setTextSize(mLabelTextSize);
        mLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mLabelPaint.setAntiAlias(true);
        Paint.FontMetricsInt fm = mLabelPaint.getFontMetricsInt();
        // The ascent magnitude pushes each label down so that it sits just below its divider line.
        int labelHeight = Math.abs(fm.ascent);
        int bottomLabelHeight = labelHeight + mLabelPaddingLeft;
        
		final int r = getRight();
		String last = "";
		float lp = 0;
		
		// Add measuring units shown at the end
		// Column header label : 
		if (mPosition==POSITION_TEMPERATURE) {
			last = MeasureUnitHelper.getTemperatureUnit(getContext());
			lp = mLabelPaddingLeft;
		} else if (mPosition==POSITION_PRECIPITATION) {
			last = MeasureUnitHelper.getPrecipitationUnit(getContext());
			lp = (float)mHeaderWidth - mLabelPaint.measureText(last) - mLabelPaddingLeft;
		}
		canvas.drawText(last, 0, last.length(), lp, h-mLabelPaddingLeft*2, mLabelPaint);
		
		// Scale is 1, 2, 5, 10 or 20 degrees depending on temperature range
		int steps = 1;
		// Example: a range of 17 passes the 8 and 15 thresholds, so steps is 5.
		if (range>8) steps=2;
		if (range>15) steps=5;
		if (range>30) steps=10;
		if (range>60) steps=20;
		// rh is the pixel gap between ticks. With h=340, steps 5 and range 17, rh = 340*5/17 - 3 =
		// 97.
		int rh = h * steps / range - 3;
		
		if (mPosition==POSITION_TEMPERATURE) {
			// The loop runs over shifted values and draws a tick at each multiple of steps. Labels
			// subtract the shift again to show real degrees. Example: i=10, steps 5, rh 97, h 340
			// gives y = 340 - 2*97 - 2 = 144.
			for (int i=minTemp; i<maxTemp+1; i++) {
				if(i%steps==0) {
					String label = Integer.toString(i - helper.getShift());
					if(label.equals(last)) {					// skip duplicate labels
						continue;
					}
					last = label;
					int y = h - i/steps * rh - 2;
					canvas.drawLine(0, y, r, y, mDividerPaint);
					// The label's right edge sits mLabelPaddingLeft pixels inside the header
					// width.
					lp = (float)mHeaderWidth - mLabelPaint.measureText(last) - mLabelPaddingLeft;
					canvas.drawText(last, 0, label.length(), lp, y+bottomLabelHeight, mLabelPaint);
				}
			}
		} else if (mPosition==POSITION_PRECIPITATION) {
			// The precipitation scale always has four lines, at 25%, 50%, 75% and 100% of the
			// height plus 2px. With h=400, i=1 gives y=302.
			double parts = 4;
			double step = helper.getMaxPrecipScale() / parts;
			// Labels are whole numbers when the unit matches the unit_mm string. Otherwise they
			// use two decimals.
			boolean drawIntegers = MeasureUnitHelper.getPrecipitationUnit(getContext()).equalsIgnoreCase((getContext().getString(R.string.unit_mm)));

			if (drawIntegers) {
				for (int i=1; i<5; i++) {
					String label = String.valueOf((int)(i*step));
					int y = (int) (h - i*.25*h+2);
					canvas.drawLine(0, y, r, y, mDividerPaint);
					lp=mLabelPaddingLeft;
					canvas.drawText(label, 0, label.length(), lp, y+bottomLabelHeight, mLabelPaint);
				}
			} else {
				for (int i=1; i<5; i++) {
					// Formats in the default locale with grouping separators, e.g. 1234.5 becomes
					// "1,234.50".
					String label = String.format("%1$,.2f", i*step);
					int y = (int) (h - i*.25*h+2);
					canvas.drawLine(0, y, r, y, mDividerPaint);
					lp=mLabelPaddingLeft;
					canvas.drawText(label, 0, label.length(), lp, y+bottomLabelHeight, mLabelPaint);
				}
			}
		}
	}

	public int getHeaderWidth() {
		return mHeaderWidth;
	}
	
}
