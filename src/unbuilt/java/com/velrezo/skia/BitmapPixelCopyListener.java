/*
 * Pixel-copy callback that paints a bitmap onto a canvas and then signals a latch, so a thread
 * waiting on that latch continues only after drawing. All six inputs are fixed at construction and
 * used on each callback.
 */
package com.velrezo.skia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.PixelCopy;
import android.view.SurfaceView;

import com.google.common.util.concurrent.d0;

import java.util.concurrent.CountDownLatch;

public final class BitmapPixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Canvas canvas;
    public final SurfaceView surfaceView;
    public final Paint paint;
    public final float alpha;
    public final Bitmap bitmap;
    public final CountDownLatch latch;

    public BitmapPixelCopyListener(Canvas canvas, SurfaceView surfaceView, Paint paint, float alpha,
                                   Bitmap bitmap, CountDownLatch latch) {
        this.canvas = canvas;
        this.surfaceView = surfaceView;
        this.paint = paint;
        this.alpha = alpha;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // save and restore bracket the d0.e call, so canvas state changes made between them are
        // undone afterwards.
        canvas.save();
        d0.e(canvas, surfaceView);
        // An alpha of 0.5 gives Math.round(127.5) = 128.
        paint.setAlpha(Math.round(alpha * 255));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        // The latch is counted down last, after restore, so a waiter resumes only once the bitmap
        // is drawn.
        latch.countDown();
    }
}
