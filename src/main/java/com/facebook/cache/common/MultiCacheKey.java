/*
 * A composite cache key that wraps an ordered list of child keys. It matches a URI if any child
 * matches, and takes its string form from the first child. Equality and hash come from the list,
 * so the order of children counts.
 */
package com.facebook.cache.common;

import android.net.Uri;

import java.util.ArrayList;

public final class MultiCacheKey implements b {

  /**
   * The list passed to the constructor is stored as is, and children are read from it in order.
   */
  public final ArrayList<b> a;

  public MultiCacheKey(final ArrayList<b> cacheKeys) {
    a = cacheKeys;
  }

  @Override
  public boolean b(final Uri uri) {
    // Returns true at the first child that matches. An empty list matches nothing and returns
    // false.
    for (int i = 0; i < a.size(); i++) {
      if (a.get(i).b(uri)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String a() {
    // Only the first child's string is used. With an empty list, get(0) throws
    // IndexOutOfBoundsException.
    return a.get(0).a();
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
    if (o instanceof MultiCacheKey) {
      final MultiCacheKey that = (MultiCacheKey) o;
      // ArrayList equality compares elements in order, so the same keys in a different order are
      // not equal.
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
    return "MultiCacheKey:" + a.toString();
  }
}
