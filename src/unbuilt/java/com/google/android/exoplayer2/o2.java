/*
 * Holds an immutable list of track groups and answers whether a given track type has a selected
 * track. Equality and hashing depend only on that list, and b is a shared instance built from an
 * empty list.
 */
package com.google.android.exoplayer2;

public final class o2 implements f_2 {

  public static final o2 b;

  public final com.google.common.collect.g0 a;

  static {
    com.google.common.collect.d0 listConstant = com.google.common.collect.g0.b;
    b = new o2(com.google.common.collect.r1.e);
    int utilConstant = com.google.android.exoplayer2.util.b0.a_3;
    Integer.toString(0, 36);
  }

  public o2(com.google.common.collect.g0 groups) {
    // The argument is copied into an immutable list through g0.r, so later changes to the caller's
    // list do not affect this object.
    this.a = com.google.common.collect.g0.r(groups);
  }

  /** Returns whether any group with a selected track has the given type. */
  public final boolean a(int trackType) {
    int index = 0;
    while (true) {
      com.google.common.collect.g0 groups = this.a;
      if (index >= groups.size()) {
        return false;
      }
      n2 group = (n2) groups.get(index);
      // Only the selected flags of a group are checked: it matches when any flag is set and the
      // group's type equals trackType.
      for (boolean selected : group.e) {
        if (selected) {
          if (group.b.c == trackType) {
            return true;
          }
        }
      }
      index++;
    }
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null) {
      Class cls = obj.getClass();
      // Requires the exact class, so subclasses never compare equal.
      if (o2.class == cls) {
        o2 other = (o2) obj;
        return this.a.equals(other.a);
      }
    }
    return false;
  }

  public final int hashCode() {
    return this.a.hashCode();
  }
}
