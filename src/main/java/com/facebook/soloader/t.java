/*
 * Declares an interface whose single method, a, returns a y for a given Context.
 */
package com.facebook.soloader;

import android.content.Context;

public interface t {
    y a(Context context);
}
