/*
 * Declares the abstract React Native spec for the module registered as NativeSizeClass, which
 * exposes one string-returning method that a concrete subclass must supply.
 */
package com.rallelix.android.weather;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeSizeClassSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeSizeClass";

  public NativeSizeClassSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Blocking synchronous: the JavaScript caller waits for the returned string instead of getting a
   * promise.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getSizeClass();
}
