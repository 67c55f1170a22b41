/*
 * Registers RNBannerManager with React Native so JavaScript can render the RNBanner view. Each
 * call creates a new manager bound to the given application context, and the package supplies no
 * native modules.
 */
package com.rallelix.android.weather.util;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNBannerPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new RNBannerManager(reactContext));
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The package exposes only a view, so its module list is empty.
        return Collections.emptyList();
    }
}
