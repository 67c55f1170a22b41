/*
 * Implements the theme spec by reading the app's current night-mode setting and reporting it to
 * JavaScript as "dark" or "light".
 */
package com.rallelix.android.weather;

import android.content.res.Configuration;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

public class NativeThemeModule extends NativeThemeSpec {

  public static final String NAME = "NativeTheme";

  public NativeThemeModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  @ReactMethod(isBlockingSynchronousMethod = true)
  public String getSystemTheme() {
    // Masking keeps only the night bits of uiMode, so other bits such as the UI type do not affect
    // the switch.
    int currentNightMode = getReactApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    switch (currentNightMode) {
      case Configuration.UI_MODE_NIGHT_YES:
        return "dark";
      case Configuration.UI_MODE_NIGHT_NO:
        return "light";
      // UI_MODE_NIGHT_UNDEFINED, or any other value, falls back to "light".
      default:
        return "light";
    }
  }
}
