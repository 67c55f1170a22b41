/*
 * A cache key around one non-null string. That string is its string form, its equality and hash,
 * and the text it searches when matching a URI. Two instances are equal exactly when their strings
 * are equal.
 */
package com.facebook.cache.common;

import android.net.Uri;

/** Cache key that wraps a single string. */
public final class f_2 implements b {
  public final String a;

  public f_2(final String key) {
    // Rejects null at construction, so the other methods can use the field without a null check.
    if (key == null) {
      throw new NullPointerException();
    }
    this.a = key;
  }

  @Override
  public boolean b(final Uri uri) {
    return this.a.contains(uri.toString());
  }

  @Override
  public String a() {
    return this.a;
  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof f_2) {
      final f_2 that = (f_2) o;
      return this.a.equals(that.a);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.a.hashCode();
  }

  @Override
  public String toString() {
    return a;
  }
}
