/*
 * Stand-in for React Native's TurboModule marker (react-android is not served by the package
 * registry).
 */
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {
}
