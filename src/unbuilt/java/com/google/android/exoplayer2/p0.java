/*
 * Value object holding a single Uri, read from the b_2 of an o0 builder. Equality and hashing
 * depend only on that Uri.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

public final class p0 implements f_2 {
  public static final String b;
  public static final com.facebook.react.shell.a c;
  public final Uri a;

  static {
    int utilConstant = com.google.android.exoplayer2.util.b0.a_3;
    b = Integer.toString(0, 36);
    c = new com.facebook.react.shell.a(26);
  }

  public p0(o0 builder) {
    // Casts the builder's b_2, so a builder holding a non-Uri throws ClassCastException here.
    this.a = (Uri) builder.b_2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof p0) {
      p0 other = (p0) obj;
      if (this.a.equals(other.a)) {
        int i = com.google.android.exoplayer2.util.b0.a_3;
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses only the Uri, like equals, so equal objects always have equal hashes.
    return this.a.hashCode() * 31;
  }
}
