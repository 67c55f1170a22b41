/*
 * Stand-in for React Native's NativeModule (react-android is not served by the package registry):
 * a module the JavaScript side finds by its name.
 */
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
