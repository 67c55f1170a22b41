/*
 * Holds one shared h_2 constant, built with a null value.
 */
package coil3.svg;

import androidx.core.view.accessibility.h_2;

public abstract class b {
    public static final h_2 a = new h_2(null);
}
