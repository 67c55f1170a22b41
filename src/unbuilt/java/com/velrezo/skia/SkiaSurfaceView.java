/*
 * SurfaceView that forwards its holder's surface lifecycle to pictureView. Creation and size
 * changes go to SkiaPictureView with the Surface and this view's own size. Destruction, and
 * detaching from the window, are reported as surfaceDestroyed. pictureView must be set before any
 * callback, and the creation and size callbacks need it to be a SkiaPictureView.
 */
package com.velrezo.skia;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class SkiaSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public d_2 pictureView;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destruction is also reported by surfaceDestroyed, so pictureView.surfaceDestroyed can
        // run twice for one view.
        pictureView.surfaceDestroyed();
    }

    public SkiaSurfaceView(Context context) {
        super(context);
    }

    public void setOpaque(boolean opaque) {
        // OPAQUE lets the surface drop alpha, while TRANSLUCENT keeps it for see-through content.
        if (opaque) {
            getHolder().setFormat(PixelFormat.OPAQUE);
        } else {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int surfaceWidth, int surfaceHeight) {
        Surface surface = holder.getSurface();
        // The view's laid-out size is used, not the surfaceWidth and surfaceHeight passed in.
        int width = getWidth();
        int height = getHeight();
        SkiaPictureView view = (SkiaPictureView) pictureView;
        Log.i("SkiaView", "onSurfaceChanged " + width + "/" + height);
        // Passes true and view.h, where SkiaTextureView passes false and false.
        view.surfaceSizeChanged(surface, width, height, true, view.h);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Surface surface = holder.getSurface();
        int width = getWidth();
        int height = getHeight();
        SkiaPictureView view = (SkiaPictureView) pictureView;
        view.surfaceAvailable(surface, width, height, true, view.h);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        pictureView.surfaceDestroyed();
    }
}
