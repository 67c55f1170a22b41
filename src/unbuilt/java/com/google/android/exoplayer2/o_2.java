/*
 * Supplies a value that depends on kind: 0 creates a new i_2, 1 creates a random string, and any
 * other kind throws IllegalStateException.
 */
package com.google.android.exoplayer2;

import android.util.Base64;

public final class o_2 implements com.google.common.base.q {
  public final int a;

  public o_2(int kind) {
    this.a = kind;
  }

  @Override
  public final Object get() {
    switch (this.a) {
      case 0:
        return new i_2();
      case 1:
        byte[] bytes = new byte[12];
        com.google.android.exoplayer2.analytics.h_2.i.nextBytes(bytes);
        // Flags 10 are Base64.URL_SAFE plus NO_WRAP, so the 12 random bytes become a 16-character
        // string without padding or line breaks.
        return Base64.encodeToString(bytes, 10);
      default:
        throw new IllegalStateException();
    }
  }
}
