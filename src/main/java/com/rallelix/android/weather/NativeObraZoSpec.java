/*
 * Declares the abstract React Native spec registered under NAME; a concrete subclass must
 * implement its three methods, and each method uses a different call style.
 */
package com.rallelix.android.weather;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeObraZoSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeObraZo";

  public NativeObraZoSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Async; the result reaches JavaScript only through the promise passed in.
   */
  @ReactMethod
  public abstract void eraseData(Promise promise);

  /**
   * Blocking synchronous: the JavaScript caller waits for the boolean return value.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean hasStoredData();

  /**
   * Async with neither a return value nor a promise, so JavaScript cannot await it.
   */
  @ReactMethod
  public abstract void wipeLocalData();
}
