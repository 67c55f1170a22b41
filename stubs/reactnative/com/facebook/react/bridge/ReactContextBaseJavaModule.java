/*
 * Stand-in for React Native's bridge (com.facebook.react:react-android is not served by the package
 * registry): only the members the app's native modules call.
 */
package com.facebook.react.bridge;

/**
 * Base of a native module.
 */
public abstract class ReactContextBaseJavaModule {
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }

    /** The name JavaScript knows the module by. */
    public abstract String getName();
}
