/*
 * TextureView counterpart of SkiaSurfaceView that forwards SurfaceTexture availability, size
 * changes and destruction to pictureView. It passes the SurfaceTexture together with the sizes the
 * listener reports. logTag and pictureView are assigned from outside and must be in place before
 * the listener fires.
 */
package com.velrezo.skia;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

public final class SkiaTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public String logTag;
    public d_2 pictureView;

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t , r, b);
    }

    public SkiaTextureView(Context context) {
        super(context);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Unlike SkiaSurfaceView, the width and height come from the callback, and both flags are
        // false.
        Log.i(logTag, "onSurfaceTextureAvailable:  " + width + "x" + height);
        ((SkiaPictureView) pictureView).surfaceAvailable(texture, width, height, false, false);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        pictureView.surfaceDestroyed();
        // Returning true tells TextureView to release the SurfaceTexture after this call, so
        // pictureView must stop using it in surfaceDestroyed.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        Log.i(logTag, "onSurfaceTextureSizeChanged:  " + width + "x" + height);
        SkiaPictureView view = (SkiaPictureView) pictureView;
        // The size change is logged twice, once under logTag and once under "SkiaView".
        Log.i("SkiaView", "onSurfaceTextureSizeChanged " + width + "/" + height);
        view.surfaceSizeChanged(texture, width, height, false, false);
    }

    /**
     * Per-frame texture updates are not forwarded to pictureView.
     */
    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {}

}
