/*
 * Abstract base: subclasses supply c (short name, flags, StrictMode thread policy to int) and b,
 * whose string toString returns; d defaults to doing nothing.
 */
package com.facebook.soloader;

import android.os.StrictMode;

public abstract class y {

  public abstract int c(final String shortName, int loadFlags,
                        final StrictMode.ThreadPolicy threadPolicy);


  public void d(final int flags) {
    // do nothing
  }

  public abstract String b();

  @Override
  public String toString() {
    return b();
  }
}
