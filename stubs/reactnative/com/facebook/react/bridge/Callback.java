/*
 * Stand-in for React Native's bridge (com.facebook.react:react-android is not served by the package
 * registry): only the members the app's native modules call.
 */
package com.facebook.react.bridge;

/**
 * A JavaScript function handed to a native method; called at most once with the results.
 */
public interface Callback {

    void invoke(Object... args);
}
