/*
 * Abstract bridge contract for querying a vector source's features; subclasses implement
 * querySourceFeatures, and getName registers the module under NAME.
 */
package org.maplibre.reactnative;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeVectorSourceModuleSpec extends ReactContextBaseJavaModule
    implements TurboModule {
  /**
   * JavaScript finds the module by this string.
   */
  public static final String NAME = "MLRNVectorSourceModule";

  public NativeVectorSourceModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Results return through the promise; viewId is a double because JavaScript numbers arrive as
   * doubles.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void querySourceFeatures(
      double viewId, String sourceId, ReadableArray args, Promise promise);
}
