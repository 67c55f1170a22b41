/*
 * Exposes one drawable resource id as a mutable static int.
 */
package com.eightbitlab.blurview;

public abstract class a {
	public static int blue_noise = R.drawable.blue_noise;
}
