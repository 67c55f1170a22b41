/*
 * Declares the abstract React Native spec for the module registered as NativeWidgetUpdate; a
 * concrete subclass must supply its one method, updateAllWidgets.
 */
package com.rallelix.android.weather;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeWidgetUpdateSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeWidgetUpdate";

  public NativeWidgetUpdateSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Async with no promise, so the JavaScript side cannot await completion.
   */
  @ReactMethod
  public abstract void updateAllWidgets();
}
