/*
 * Holds four composable lambda singletons, each a fixed-key wrapper around ComposeLambdaDispatcher
 * case 9 through 12, and a bitmap crop helper.
 */
package com.rallelix.widgetmodule.glance.radar;

import android.graphics.Bitmap;

import com.rallelix.widgetmodule.glance.current.ComposeLambdaDispatcher;

public abstract class RadarComposables {
  public static final androidx.compose.runtime.internal.c_2 contentFirst = new androidx.compose.runtime.internal.c_2(1729014941,
    false,
    new ComposeLambdaDispatcher(9));
  public static final androidx.compose.runtime.internal.c_2 contentSecond = new androidx.compose.runtime.internal.c_2(-1833338424,
    false,
    new ComposeLambdaDispatcher(10));
  public static final androidx.compose.runtime.internal.c_2 contentThird = new androidx.compose.runtime.internal.c_2(-151777233,
    false,
    new ComposeLambdaDispatcher(11));
  public static final androidx.compose.runtime.internal.c_2 contentFourth = new androidx.compose.runtime.internal.c_2(1843463642,
    false,
    new ComposeLambdaDispatcher(12));

  /**
   * Cuts a centred region of the requested size, clamping each side to the bitmap, so it never
   * enlarges. For example, a 400x300 bitmap with w=200 and h=400 gives a 200x300 crop starting at
   * x=100, y=0. Odd leftovers round down, shifting the crop left or up by half a pixel.
   */
  public static final Bitmap cropCenter(Bitmap bitmap, int w, int h) {
    int x = (bitmap.getWidth() - Math.min(bitmap.getWidth(), w)) / 2;
    int y = (bitmap.getHeight() - Math.min(bitmap.getHeight(), h)) / 2;

    return Bitmap.createBitmap(bitmap, x, y, Math.min(bitmap.getWidth(), w),
      Math.min(bitmap.getHeight(), h));
  }
}
