/*
 * Rain variant that sets screenType to 2 after the parent's onCreate, so the base activity takes
 * its rain and radar branches and its "rain" preference.
 */
package com.rallelix.android.weather.animation;

import android.os.Bundle;

import com.rallelix.android.weather.util.FileLogger;

public class RainAnimationActivity extends AnimationActivity {

	private static FileLogger.Logger logger = FileLogger.getLogger(RainAnimationActivity.class.getSimpleName());

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);		    	    
	    
	    screenType = 2;
	}					
}
