package com.facebook.cache.common;

import android.net.Uri;

public interface b {

  /**
   * Check if this cache key matches to an uri.
   *
   * @param uri uri as universal identifier
   * @return true if this cache key matches the given uri
   */
  boolean b(Uri uri);

  /**
   * Returns a <b>String</b> representation of this key.
   *
   * @return String representation of this key
   */
  String a();

  /**
   * Both implementations shown here, MultiCacheKey and f_2, always return false.
   */
  boolean c();
}
