package com.facebook.cache.common;

/** Why an entry was removed from the cache. */
public enum a {
  /**
   * Declaration order sets ordinal() and values() order, so reordering changes both.
   */
  CACHE_FULL,
  CONTENT_STALE,
  USER_FORCED,
  CACHE_MANAGER_TRIMMED,
  TRIM_EXPIRED;
}
