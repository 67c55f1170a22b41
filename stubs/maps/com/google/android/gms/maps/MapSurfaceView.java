/*
 * Stand-in for Google Maps v2 of Play services on the support library (the served maps library
 * needs AndroidX Fragments): only the members this app calls. It draws no real map.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Plain coloured area standing in for the map. The visible area is a linear projection around
 * the camera target: the view width spans {@link #VISIBLE_LONGITUDE_SPAN} degrees and a pixel
 * covers the same number of degrees in both directions. Markers are drawn with their icon, the
 * bottom centre on their position; the info window sits above the marker shown.
 */
class MapSurfaceView extends FrameLayout {

    static final double VISIBLE_LONGITUDE_SPAN = 10;

    private static final int SURFACE_COLOR = Color.rgb(0xE5, 0xE3, 0xDF);
    private static final int DEFAULT_MARKER_COLOR = Color.RED;
    private static final int DEFAULT_MARKER_RADIUS_DP = 8;

    private final GoogleMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final int mDefaultMarkerRadius;

    private View mInfoWindow;
    private Marker mInfoWindowMarker;
    private float mDownX;
    private float mDownY;

    MapSurfaceView(Context context) {
        super(context);
        mMap = new GoogleMap(this);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultMarkerRadius = (int) (DEFAULT_MARKER_RADIUS_DP * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(SURFACE_COLOR);
        setWillNotDraw(false);
    }

    GoogleMap getMap() {
        return mMap;
    }

    void showInfoWindow(View window, Marker marker) {
        hideInfoWindow();
        mInfoWindow = window;
        mInfoWindowMarker = marker;
        addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow() {
        if (mInfoWindow != null) {
            removeView(mInfoWindow);
            mInfoWindow = null;
            mInfoWindowMarker = null;
        }
    }

    private double degreesPerPixel() {
        return VISIBLE_LONGITUDE_SPAN / Math.max(1, getWidth());
    }

    LatLng fromScreen(float x, float y) {
        LatLng target = mMap.getCameraTarget();
        double degrees = degreesPerPixel();
        return new LatLng(target.latitude - (y - getHeight() / 2f) * degrees,
                target.longitude + (x - getWidth() / 2f) * degrees);
    }

    PointF toScreen(LatLng point) {
        LatLng target = mMap.getCameraTarget();
        double degrees = degreesPerPixel();
        // the shorter way round the globe
        double longitude = point.longitude - target.longitude;
        if (longitude >= 180) {
            longitude -= 360;
        } else if (longitude < -180) {
            longitude += 360;
        }
        return new PointF((float) (getWidth() / 2f + longitude / degrees),
                (float) (getHeight() / 2f - (point.latitude - target.latitude) / degrees));
    }

    private Drawable getIcon(Marker marker) {
        if (marker.getIcon() == null) {
            return null;
        }
        return ContextCompat.getDrawable(getContext(), marker.getIcon().getResourceId());
    }

    /** Height of the marker drawn for the given icon, which may be null. */
    private int getMarkerHeight(Drawable icon) {
        if (icon != null && icon.getIntrinsicHeight() > 0) {
            return icon.getIntrinsicHeight();
        }
        return 2 * mDefaultMarkerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : mMap.getMarkers()) {
            PointF p = toScreen(marker.getPosition());
            Drawable icon = getIcon(marker);
            if (icon != null && icon.getIntrinsicWidth() > 0 && icon.getIntrinsicHeight() > 0) {
                int w = icon.getIntrinsicWidth();
                int h = icon.getIntrinsicHeight();
                icon.setBounds((int) (p.x - w / 2f), (int) (p.y - h), (int) (p.x + w / 2f), (int) p.y);
                icon.draw(canvas);
            } else {
                mPaint.setColor(DEFAULT_MARKER_COLOR);
                canvas.drawCircle(p.x, p.y - mDefaultMarkerRadius, mDefaultMarkerRadius, mPaint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mInfoWindow != null) {
            PointF p = toScreen(mInfoWindowMarker.getPosition());
            int w = mInfoWindow.getMeasuredWidth();
            int h = mInfoWindow.getMeasuredHeight();
            int l = (int) (p.x - w / 2f);
            int t = (int) (p.y - getMarkerHeight(getIcon(mInfoWindowMarker))) - h;
            mInfoWindow.layout(l, t, l + w, t + h);
        }
    }

    /** A tap that does not move further than the touch slop is a map click. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    mMap.onMapTap(fromScreen(event.getX(), event.getY()));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
