package com.rallelix.android.weather.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

/**
 * SwipeLayout that reports a tap on its surface view to an OnClickItemListener. A swipe is not a
 * tap, so dragging a row open or closed does not call the listener. The listener gets this layout,
 * which is the row's root view in the list.
 */
public class CustomSwipeLayout extends SwipeLayout {

    private OnClickItemListener mOnClickItemListener;

    private final GestureDetector mTapDetector;

    public interface OnClickItemListener {
        void onClick(View v);
    }

    public CustomSwipeLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // onSingleTapUp only fires when the finger stayed within the touch slop.
                if (mOnClickItemListener != null && isOnSurface(e)) {
                    mOnClickItemListener.onClick(CustomSwipeLayout.this);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTapDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private boolean isOnSurface(MotionEvent e) {
        View surface = getSurfaceView();
        if (surface == null) {
            return false;
        }
        Rect hit = new Rect();
        surface.getHitRect(hit);
        return hit.contains((int) e.getX(), (int) e.getY());
    }
}
