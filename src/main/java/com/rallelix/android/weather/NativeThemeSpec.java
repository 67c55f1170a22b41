/*
 * Declares the abstract React Native spec for the NativeTheme module; a subclass supplies
 * getSystemTheme, which JavaScript calls synchronously to get a string.
 */
package com.rallelix.android.weather;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeThemeSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * The same string keys the index 0 entry in ModuleInfoMapProvider.
   */
  public static final String NAME = "NativeTheme";

  public NativeThemeSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getSystemTheme();
}
