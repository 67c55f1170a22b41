/*
 * Cloud variant that sets screenType to 3 after the parent's onCreate, so the base activity takes
 * its cloud branches and "cloud" preference.
 */
package com.rallelix.android.weather.animation;

import android.os.Bundle;

import com.rallelix.android.weather.util.FileLogger;

public class CloudAnimationActivity extends AnimationActivity {

	private static FileLogger.Logger logger = FileLogger.getLogger(CloudAnimationActivity.class.getSimpleName());

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);	  
		
	    screenType = 3;
	}					
}
