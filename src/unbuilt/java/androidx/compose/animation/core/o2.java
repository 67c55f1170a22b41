/*
 * Builds one fixed map from nine members of e to float values: 0.01 for e.j, 0.4 for e.l and e.m,
 * and 1.0 for the other six.
 */
package androidx.compose.animation.core;

import java.util.Map;

import kotlin.Pair;

public abstract class o2 {
    public static final Map a = kotlin.collections.z.K(new Pair[]{new Pair(e.k, Float.valueOf(1.0f)), new Pair(e.q, Float.valueOf(1.0f)), new Pair(e.p, Float.valueOf(1.0f)), new Pair(e.j, Float.valueOf(0.01f)), new Pair(e.r_2, Float.valueOf(1.0f)), new Pair(e.n, Float.valueOf(1.0f)), new Pair(e.o, Float.valueOf(1.0f)), new Pair(e.l, Float.valueOf(0.4f)), new Pair(e.m, Float.valueOf(0.4f))});
}
