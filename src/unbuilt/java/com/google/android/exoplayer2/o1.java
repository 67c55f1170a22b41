/*
 * Holds a media source r built from the given list and flag, plus a list and a fresh identity
 * object. a() always returns that same object, and b() returns the r's current o.
 */
package com.google.android.exoplayer2;

import java.util.ArrayList;

public final class o1 implements i1 {

  public final com.google.android.exoplayer2.source.r a;
  public final ArrayList c;
  public final Object b;
  public boolean e;
  public int d;

  public o1(com.google.android.exoplayer2.source.a mediaSourceList, boolean flag) {
    a = new com.google.android.exoplayer2.source.r(mediaSourceList, flag);
    c = new ArrayList();
    // A new Object per instance, so each holder has a unique identity token.
    b = new Object();
  }

  @Override
  public final Object a() {
    return b;
  }

  @Override
  public final m2 b() {
    return a.o;
  }
}
