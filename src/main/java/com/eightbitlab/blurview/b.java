/*
 * Exposes one shared static int array that holds a single constant value.
 */
package com.eightbitlab.blurview;

public abstract class b {
	public static final int[] a = {2130968726};
}
